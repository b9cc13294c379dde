/*
 * Pages through the courses the current user owns into one list that the view's adapter holds.
 * onFirstLoad and later refreshes fetch page 1 and replace the list, while loadMore fetches the
 * next page and appends to it. The first refresh after the initial load does no fetch and only
 * syncs the refresh and end-of-list UI. On a failed fetch the page counter is moved back.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.contract.MyCourseListContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListPresenter implements MyCourseListContract.Presenter {

    private MyCourseListContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private EducationApi mApi;

    /**
     * Starts at 1, and a failed fetch moves it back so that page is requested again.
     */
    private int mCurPage = 1;
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;

    /**
     * Shared by reference with the adapter through initAdapterData, so it is only cleared and
     * refilled here.
     */
    private List<MyCourseBean.DataBean.RowsBean> mDataList = new ArrayList<>();

    public MyCourseListPresenter(MyCourseListContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onFirstLoad() {
        // 第一次加载数据
        mCurPage = 1;
        getListData();
    }

    @Override
    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // The first refresh arrives after onFirstLoad has already fetched, so it skips the request
        // and only closes the refresh state.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                // 如果第一次加载就已经成功了，就执行下面的代码
                mView.finishRefresh();
                if (mIsLoadMoreEnd) {
                    // 设置加载更多为结束状态
                    mView.loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        mApi.getMyCourseList(MyApplication.getInstance().getUserId_2(), mCurPage)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
                .subscribe(new BaseObserver<MyCourseBean>(mView) {
                    @Override
                    protected void onNextX(MyCourseBean response) {
                        mIsFirstLoadSucceed = true;
                        // A refresh or first load replaces the rows instead of appending a
                        // duplicate first page.
                        if (mCurPage == 1) {
                            // 第一页时先清空旧数据
                            mDataList.clear();
                        }

                        mDataList.addAll(response.getData().getRows());
                        mView.notifyView();

                        // Reaching the server's pageCount, for example page 2 of 2, stops further
                        // load-more requests.
                        if (mCurPage >= response.getData().getPageCount()) {
                            // 没有数据了,就加载更多结束
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Set on failure too, so the first refresh still stops the refresh
                        // indicator.
                        mIsFirstLoadSucceed = true;
                        // 把页码减回去
                        if (mCurPage != 1) {
                            // For example, a failed load of page 4 resets the counter to 3, so the
                            // next loadMore retries page 4.
                            mCurPage--;
                        }
                    }
                });
    }

}
