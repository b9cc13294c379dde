/*
 * Presenter for a paged complaint list: it fetches pages through UserInfoApi and puts their rows
 * into mDataList, the same list handed to the view's adapter in the constructor, so notifyView
 * redraws in place. onFirstLoad and a later onRefresh start at page 1, loadMore advances mCurPage,
 * and a failed request steps the page back. The flags mIsFirstLoad, mIsFirstLoadSucceed and
 * mIsLoadMoreEnd let the first pull-to-refresh reuse the initial load instead of requesting again.
 * An RxBus EventMsg of type 1016 asks the view to refresh.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.ComplaintListContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListPresenter implements ComplaintListContract.Presenter {
    private ComplaintListContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;
    private int mCurPage;
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    /**
     * Shared with the adapter, so the list is cleared and filled in place rather than replaced.
     */
    private List<ComplaintListBean.DataBean.RowsBean> mDataList = new ArrayList<>();

    public ComplaintListPresenter(ComplaintListContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        mView.initAdapterData(mDataList);
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class).subscribe((EventMsg s) -> {
            if (s.getMsgType() == 1016)
                mView.refresh();
        });
    }

    @Override
    public void onFirstLoad() {
        mCurPage = 1;
        getListData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; onError moves it back if that page fails.
        mCurPage++;
        getListData();
    }

    @Override
    public void onClickItem(int position) {
        // position indexes mDataList directly, so it must fall within the rows currently held.
        mView.startInfo(mDataList.get(position).getAbsentComplaintId());
    }

    @Override
    public void onRefresh() {
        // The first refresh starts no request of its own. It only closes the indicator, and
        // restores the end-of-list state, once the initial load has answered.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd)
                    mView.loadMoreEnd();
            }
        } else {
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        mApi.getComplaintList(MyApplication.getInstance().getUserId_2(), "" + mCurPage)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(complaintListBeanBaseResponse -> ServiceErrorHandler.handlerEmptyList(complaintListBeanBaseResponse.getData().getRows()))
                .subscribe(new BaseObserver<ComplaintListBean>(mView) {
                    @Override
                    protected void onNextX(ComplaintListBean listBean) {
                        mIsFirstLoadSucceed = true;
                        listBean.parser();
                        // Page 1 replaces the held rows and later pages append to them.
                        if (mCurPage == 1)
                            mDataList.clear();
                        mDataList.addAll(listBean.getData().getRows());
                        mView.notifyView();
                        // Reaching the last page, for example current 3 of pageCount 3, ends
                        // further loading and records that for the first refresh.
                        if (listBean.getData().getCurrent() >= listBean.getData().getPageCount()) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Stepping back makes loadMore retry the same page: if page 3 fails,
                        // mCurPage returns to 2, so the next loadMore asks for page 3 again.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }
}
