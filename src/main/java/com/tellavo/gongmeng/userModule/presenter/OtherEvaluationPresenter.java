/*
 * Loads evaluations addressed to the current user, page by page, into a list shared with the
 * view's adapter. The constructor starts page 1 right away with a progress indicator. onRefresh
 * resets to page 1 and loadMore moves to the next page, both without progress. A failed later page
 * rolls mCurPage back so the same page is requested again.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.OtherEvaluationContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class OtherEvaluationPresenter implements OtherEvaluationContract.Presenter {

    private OtherEvaluationContract.View mView;
    private RxFragment mRxFragment;
    private UserInfoApi mApi;

    /**
     * Starts at 1 so that the constructor's first request fetches the first page.
     */
    private int mCurPage = 1;
    private List<MyEvaluationBean.DataBean.RowsBean> mDataList = new ArrayList<>();

    public OtherEvaluationPresenter(OtherEvaluationContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        mView.initAdapterData(mDataList);
        getEvaluationList(true);
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        getEvaluationList(false);
    }

    @Override
    public void loadMore() {
        mCurPage++;
        getEvaluationList(false);
    }

    private void getEvaluationList(boolean isShowProgress) {
        mApi.getToMeEvaluation(
                MyApplication.getInstance().getUserId_2(),
                ""+mCurPage)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, isShowProgress))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(myEvaluationBean -> ServiceErrorHandler.handlerEmptyList(myEvaluationBean.getData().getRows()))
                .subscribe(new BaseObserver<MyEvaluationBean>(mView) {
                    @Override
                    protected void onNextX(MyEvaluationBean baseBean) {
                        baseBean.parse();
                        // Page 1 clears the old rows and scrolls to the top before the new rows
                        // are added; later pages only append.
                        if(mCurPage == 1) {
                            mDataList.clear();
                            mView.scrollToTop();
                        }
                        mDataList.addAll(baseBean.getData().getRows());
                        mView.notifyView();
                        // Once current reaches pageCount, the view is told there is nothing more
                        // to load. The view must also implement IBaseRefreshView for this cast.
                        if(baseBean.getData().getCurrent() >= baseBean.getData().getPageCount()) {
                            ((IBaseRefreshView)mView).loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For example, if page 4 fails, mCurPage goes back to 3 and the next
                        // loadMore asks for 4 again. A failed page 1 leaves it at 1.
                        if(mCurPage != 1) { mCurPage--; }
                    }
                });
    }

}
