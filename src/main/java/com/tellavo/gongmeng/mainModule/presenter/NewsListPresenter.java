/*
 * Loads the paged news list into one list that is shared with the view's adapter. onFirstLoad and
 * onRefresh request page 1, and loadMore requests the next page. getListData clears the list on
 * page 1, appends each page's results, and marks the end of paging. The flags decide whether the
 * view's first refresh call fetches at all. mCurPage is rolled back when a later page fails.
 */
package com.tellavo.gongmeng.mainModule.presenter;

import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.contract.NewsListContract;
import com.tellavo.gongmeng.mainModule.model.HomeApi;
import com.tellavo.gongmeng.mainModule.model.bean.NewsListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter implements NewsListContract.Presenter {

    /**
     * Holds the page the last request asked for, starting at 1.
     */
    private int mCurPage = 1;
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    private NewsListContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private HomeApi mApi;
    private List<NewsListBean.ResultBean> mDataList = new ArrayList<>();

    public NewsListPresenter(NewsListContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(HomeApi.class);
        // The view keeps this same list instance, so later clear and addAll calls show up after
        // notifyView.
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onFirstLoad() {
        mCurPage = 1;
        getListData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request and is rolled back in onError if that page
        // fails.
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // The first onRefresh call sends no request; it only clears mIsFirstLoad. If the first
        // load has already succeeded, it ends the refresh indicator and re-applies loadMoreEnd
        // when paging had finished. Every later call reloads page 1.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            //如果第一次请求成功了 再刷新
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd) mView.loadMoreEnd();
            }
        } else {
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        mApi.getNewsList(mCurPage).compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<NewsListBean>(mView) {
                    @Override
                    protected void onNextX(NewsListBean bean) {
                        mIsFirstLoadSucceed = true;
                        // Page 1 replaces the whole list, and later pages append to it. getResult
                        // must be non-null for addAll.
                        if (mCurPage == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(bean.getResult());
                        mView.notifyView();
                        // A nextPage of 0 marks the last page, and mIsLoadMoreEnd stays true after
                        // that.
                        if (bean.getNextPage() == 0) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // A failed page other than page 1 steps mCurPage back. For example, if
                        // page 3 fails, mCurPage returns to 2, so the next loadMore asks for page
                        // 3 again.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }
}
