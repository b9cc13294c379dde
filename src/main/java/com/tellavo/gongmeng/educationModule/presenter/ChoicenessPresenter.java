/*
 * Loads the selected-course list for a fragment screen and feeds it to the view's adapter. The
 * constructor hands the view one list instance, which this presenter later clears and refills so
 * the adapter shows the latest response. onFirstLoad makes the first request, onRefresh skips its
 * first call, and each later onRefresh requests the list again.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.contract.ChoicenessContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.ChoicenessListBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessPresenter implements ChoicenessContract.Presenter {
    private ChoicenessContract.View mView;
    private RxFragment mRxFragment;
    private EducationApi mApi;

    /**
     * Starts true so that the first onRefresh call does not repeat the request already made by
     * onFirstLoad.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set when the request delivers data or fails; if a filter drops the response, it stays false.
     */
    private boolean mIsFirstLoadSucceed = false;
    private List<CourseItemBean> mDataList = new ArrayList<>();

    public ChoicenessPresenter(ChoicenessContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        // The adapter gets this exact instance, so mDataList must be refilled in place and never
        // reassigned, or the adapter would keep showing the old list.
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onFirstLoad() {
        getListData();
    }

    @Override
    public void onRefresh() {
        // On the first call no request is sent, and the refresh indicator is closed only if the
        // first request has already reported. For example, after onFirstLoad fails, the flag is
        // true, so the first onRefresh runs finishRefresh without fetching.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
            }
        } else {
            getListData();
        }
    }

    /**
     * Both filters must pass before onNextX runs; a failing response code or an empty data list
     * ends the chain without calling onNextX or onError, so the old entries stay shown.
     */
    private void getListData() {
        mApi.getChoiceness(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData()))
                .subscribe(new BaseObserver<ChoicenessListBean>(mView) {
                    @Override
                    protected void onNextX(ChoicenessListBean bean) {
                        mIsFirstLoadSucceed = true;
                        mDataList.clear();
                        mDataList.addAll(bean.getData());
                        mView.notifyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Set after super.onError so that a later first onRefresh still closes the
                        // indicator.
                        mIsFirstLoadSucceed = true;
                    }
                });
    }
}
