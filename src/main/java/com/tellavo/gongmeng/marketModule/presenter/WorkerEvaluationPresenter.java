/*
 * Pages through the evaluations of one worker, filtered either by an evaluation type or by one of
 * the worker's professions. The constructor reads the worker id and profession data from the
 * Bundle and requests the first page. Filter changes go back to page 1 through onRefresh, while
 * loadMore advances mCurPage before requesting. getEvaluation sends the current filters and
 * appends each page to mEvaluationBeanList, the list the view received in the constructor. It also
 * rolls mCurPage back when a later page fails.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.WorkerEvaluationContract;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerEvaluationBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerEvaluationPresenter implements WorkerEvaluationContract.Presenter {

    private WorkerEvaluationContract.View mView;
    private RxFragment mRxFragment;
    private MarketApi mApi;
    private String mWorkerId;
    /**
     * Page of the next or pending request; page 1 replaces the list instead of appending to it.
     */
    private int mCurPage = 1;
    private String mProfessionId = "";
    /**
     * Starts at 0, so the first request sends state 0. Setting it to -1 leaves the state parameter
     * out.
     */
    private int mEvaluationType;
    private List<WorkerInfoBean.SkillsBean> mSkillList = new ArrayList<>();
    private List<WorkerEvaluationBean.EvaluateListBean> mEvaluationBeanList = new ArrayList<>();

    public WorkerEvaluationPresenter(WorkerEvaluationContract.View view, RxFragment rxFragment, Bundle bundle) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(MarketApi.class);
        mWorkerId = bundle.getString("workerId");
        mView.initAdapterData(mEvaluationBeanList);
        ArrayList<String> professionList = bundle.getStringArrayList("professionList");
        // onSelectProfession indexes this list by the position the view reports.
        mSkillList = (List<WorkerInfoBean.SkillsBean>) bundle.getSerializable("professionInfo");
        onRefresh();
        mView.initHeadView(professionList);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and onError undoes this if the page fails.
        mCurPage ++;
        getEvaluation();
    }

    @Override
    public void setData(List<String> professionList, List<WorkerInfoBean.SkillsBean> professionInfo) {
        mView.initHeadView(professionList);
        // Adds to the existing skill list rather than replacing it.
        mSkillList.addAll(professionInfo);
    }

    @Override
    public void selectEvaluationType(int type) {
        mEvaluationType = type;
        // The two filters exclude each other: choosing a type clears the profession id.
        mProfessionId = "";
        onRefresh();
    }

    @Override
    public void onSelectProfession(int position) {
        // Choosing a profession sets the type to -1, so only workerTypeId filters the next
        // request.
        mEvaluationType = -1;
        mProfessionId = mSkillList.get(position).getWorkTypeId();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        getEvaluation();
    }

    private void getEvaluation(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("workerUserId", mWorkerId);
        map.put("page", mCurPage + "");
        if (mEvaluationType != -1) {
            map.put("state", mEvaluationType + "");
        }
        if (!TextUtils.isEmpty(mProfessionId)){
            map.put("workerTypeId", mProfessionId);
        }
        mApi.getWorkerEvaluation(map).compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<WorkerEvaluationBean>(mView) {
                    @Override
                    protected void onNextX(WorkerEvaluationBean bean) {
                        bean.parse();
                        // Only the first page clears the list and passes the whole response to
                        // updateView; later pages just append.
                        if (mCurPage == 1){
                            mEvaluationBeanList.clear();
                            mView.updateView(bean);
                        }
                        mEvaluationBeanList.addAll(bean.getEvaluateList());
                        mView.notifyView();
                        // Load-more ends once the accumulated count reaches the total in the
                        // response. Example: 20 loaded of a total of 20.
                        if (mEvaluationBeanList.size() >= bean.getTotal()){
                            mView.loadMoreEnd();
                        }
                        if (Tools.listIsEmpty(mEvaluationBeanList)){
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The page is captured before the rollback. Example: a failed page 3 sets
                        // mCurPage back to 2, so the next loadMore asks for page 3 again.
                        boolean isFirstPage = mCurPage == 1;
                        if (mCurPage != 1) {
                            mCurPage --;
                        }
                        // Only codes 65537 and 65539 get extra handling here: a first-page failure
                        // shows the full network error view, while a later-page failure marks
                        // load-more failed and shows a toast. Other errors go only through
                        // BaseObserver.
                        if (throwable instanceof ServiceException && isFirstPage
                                && (((ServiceException) throwable).getCode() == 65537
                                || ((ServiceException) throwable).getCode() == 65539)) {
                            mView.showNetworkErrorView(throwable.getMessage());
                        }
                        if (throwable instanceof ServiceException && !isFirstPage
                                && (((ServiceException) throwable).getCode() == 65537
                                || ((ServiceException) throwable).getCode() == 65539)) {
                            mView.loadFail();
                            mView.showToast(throwable.getMessage());
                        }
                    }
                });
    }
}
