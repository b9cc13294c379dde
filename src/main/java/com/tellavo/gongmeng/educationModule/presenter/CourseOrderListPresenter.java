/*
 * Loads a user's course orders page by page into a list shared with the view, optionally filtered
 * by order state, and keeps the countdowns of unpaid orders live. After each page arrives,
 * handlerTiming recomputes which positions are unpaid and restarts a one-second ticker that asks
 * the view to redraw those positions. It also schedules one-shot timers that refresh the list when
 * an unpaid order's time runs out. A page 1 load discards the earlier timers, while later pages
 * add to them. Timers run only on the all and unpaid tabs, and they are bound to the fragment's
 * destroy event.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import android.os.Bundle;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.contract.CourseOrderListContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderListBean;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CourseOrderListPresenter implements CourseOrderListContract.Presenter {

    /**
     * PAGE_ALL sends no state parameter; the other three values are sent as the state filter.
     */
    public static final int PAGE_ALL = 1001;
    public static final int PAGE_UNPAID = 0;
    public static final int PAGE_COMPLETED = 1;
    public static final int PAGE_CANCELED = 2;

    private CourseOrderListContract.View mView;
    private RxFragment mRxFragment;
    private EducationApi mApi;

    private int mPageType;
    private int mCurPage = 1;
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    private List<CourseOrderListBean.DataBean.RowsBean> mDataList = new ArrayList<>();

    /**
     * Created only for the all and unpaid tabs; the same instance is resubscribed after each page,
     * and each new subscription replaces mDisposable.
     */
    private Observer<Long> mTimingObserver;
    private Disposable mDisposable;
    /**
     * Disposables of the expiry timers, cleared when page 1 reloads.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();
    /**
     * Positions in mDataList of rows with state 0, recomputed after every page.
     */
    private List<Integer> mUpdatePosList = new ArrayList<>();

    public CourseOrderListPresenter(CourseOrderListContract.View view, RxFragment rxFragment, Bundle bundle) {
        this.mView = view;
        this.mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        mPageType = bundle.getInt("pageType");
        mView.initAdapterData(mDataList);
        if (mPageType == PAGE_ALL || mPageType == PAGE_UNPAID) {
            // Ticks once per second to refresh the countdown of unpaid orders
            mTimingObserver = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Long value) {
                    mView.notifyPosition(mUpdatePosList);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
        }
    }

    @Override
    public void onFirstLoad() {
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
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd) {
                    mView.loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getListData();
        }
    }

    @Override
    public void onCancel(int position) {
        // position indexes the shared list, so it must match the row the view shows.
        mApi.cancelCourseOrder(MyApplication.getInstance().getUserId_2(), mDataList.get(position).getCourseOrderId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        mView.showToast("取消订单成功");
                        // The view's refresh drives the reload, so the cancelled order's new state
                        // comes from the server.
                        mView.refresh();
                    }
                });
    }

    private void getListData() {
        // Captures the requested page so that a response arriving after mCurPage has moved on is
        // ignored, e.g. page 2 returning after a refresh reset the counter to 1.
        final int page = mCurPage;
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", "" + page);
        // On the unpaid tab the state is sent as 0.
        if (mPageType != PAGE_ALL) {
            map.put("state", "" + mPageType);
        }
        mApi.getOrderList(map)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(data -> ServiceErrorHandler.handlerEmptyList(data.getData().getRows()))
                .subscribe(new BaseObserver<CourseOrderListBean>(mView) {
                    @Override
                    protected void onNextX(CourseOrderListBean data) {
                        if (page != mCurPage) {
                            return;
                        }
                        data.parse();
                        mIsFirstLoadSucceed = true;
                        if (mCurPage == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(data.getData().getRows());
                        mView.notifyView();

                        // A current page at or above pageCount ends load-more.
                        if (data.getData().getCurrent() >= data.getData().getPageCount()) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                        // Timers are built from this page's rows only, while the unpaid positions
                        // cover the whole list.
                        handlerTiming(data.getData().getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stale failure leaves the counter alone, because the counter no longer
                        // tracks this request.
                        if (page != mCurPage) {
                            return;
                        }
                        mIsFirstLoadSucceed = true;
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

    /**
     * Runs only for the all and unpaid tabs, where mTimingObserver exists.
     */
    private void handlerTiming(List<CourseOrderListBean.DataBean.RowsBean> rowsBeanList) {
        if (!(mPageType == PAGE_ALL|| mPageType == PAGE_UNPAID)) {
            return;
        }
        disposeTiming();
        // Refresh the list once an unpaid order runs out of time
        for (CourseOrderListBean.DataBean.RowsBean rowsBean : rowsBeanList) {
            // Each unpaid row with time left gets a timer of overTime milliseconds, e.g. 30000
            // refreshes the list after 30 seconds; rows at zero or below get none.
            if (rowsBean.getState() == 0 && rowsBean.getOverTime() > 0 ) {
                Observable.timer(rowsBean.getOverTime(), TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(getRefreshObserver());
            }
        }
        mUpdatePosList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getState() == 0) {
                mUpdatePosList.add(i);
            }
        }
        // Ends the previous ticker before the shared observer is resubscribed, so only one ticker
        // drives notifyPosition.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(mTimingObserver);
    }

    /**
     * Disposes the ticker and every expiry timer only when page 1 is being loaded; on later pages
     * the timers from earlier pages keep running.
     */
    private void disposeTiming(){
        if (!(mPageType == PAGE_ALL|| mPageType == PAGE_UNPAID)) {
            return;
        }
        if (mCurPage == 1) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }

            if (!Tools.listIsEmpty(mDisposableList)) {
                for (Disposable disposable : mDisposableList) {
                    disposable.dispose();
                }
                mDisposableList.clear();
            }
        }
    }

    /**
     * Each call makes a new observer that records its disposable for disposeTiming and, when it
     * fires, calls onRefresh, which reloads page 1 once the first refresh has been absorbed.
     */
    private Observer<Long> getRefreshObserver() {
        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableList.add(d);
            }

            @Override
            public void onNext(Long value) {
                onRefresh();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
