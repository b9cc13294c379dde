/*
 * Presenter for a paged list of the user's evaluations, which loads page 1 as soon as it is built.
 * Rows go into mDataList, the list given to the view's adapter, so notifyView redraws in place.
 * onRefresh resets to page 1, loadMore advances mCurPage, and a failed page is stepped back so it
 * can be retried.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.MineEvaluationContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class MineEvaluationPresenter implements MineEvaluationContract.Presenter {
    private MineEvaluationContract.View mView;
    private RxFragment mRxFragment;
    private UserInfoApi mApi;
    private int mCurPage = 1;
    private List<MyEvaluationBean.DataBean.RowsBean> mDataList = new ArrayList<>();

    public MineEvaluationPresenter(MineEvaluationContract.View mView, RxFragment rxFragment) {
        this.mView = mView;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        this.mView.initAdapterData(mDataList);
        // Only this first load passes true as isShowLoading; refresh and load-more pass false.
        getEvaluationList(true);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mCurPage = 1;
        getEvaluationList(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        mCurPage++;
        getEvaluationList(false);
    }

    /**
     * 获取评价列表
     */
    private void getEvaluationList(boolean isShowLoading) {
        // mCurPage is sent as a string, for example "2".
        mApi.getMineEvaluation(MyApplication.getInstance().getUserId_2(), "" + mCurPage)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, isShowLoading))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(myEvaluationBean -> ServiceErrorHandler.handlerEmptyList(myEvaluationBean.getData().getRows()))
                .subscribe(new BaseObserver<MyEvaluationBean>(mView) {
                    @Override
                    protected void onNextX(MyEvaluationBean listBean) {
                        listBean.parse();
                        // Page 1 replaces earlier rows, so a refresh does not duplicate them.
                        if (mCurPage == 1)
                            mDataList.clear();
                        mDataList.addAll(listBean.getData().getRows());
                        mView.notifyView();
                        // When current reaches pageCount, for example 4 of 4, load-more is ended.
                        // The cast requires the view to also implement IBaseRefreshView, otherwise
                        // a ClassCastException is thrown.
                        if (listBean.getData().getCurrent() >= listBean.getData().getPageCount())
                            ((IBaseRefreshView) mView).loadMoreEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more undoes its increment: if page 3 fails, mCurPage
                        // returns to 2, so the next loadMore asks for page 3 again.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }
}
