/*
 * Runs the boss-side order list: loads pages of orders for one page type, totals the prices of
 * selected orders, and starts acceptance, payment, phone lookup and detail requests. getOrderList
 * fetches the page held in mCurPage, which onRefresh, loadMore and onChangePage set beforehand;
 * responses for a page that is no longer current are dropped. For page types 0, 2 and 3, each
 * loaded page also restarts a one-second ticker that redraws countdown rows, plus one-shot timers
 * that reload the list when an order times out. The flags shared with onRefresh let a page change
 * finish the pull-to-refresh indicator without loading a second time.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.contract.OrderListBossContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderListBossPresenter implements OrderListBossContract.Presenter {

    private OrderListBossContract.View mView;
    private RxFragment mRxFragment;
    private OrderCenterApi mApi;
    /**
     * Orders picked by the last onSelectItem or batchPayment pass; batchPayment's response handler
     * reads the shortest payment deadline from it.
     */
    private List<OrderCenterBossBean.ListBean> mCheckedList = new ArrayList<>();
    /**
     * Handle of the current one-second ticker, set in mTimingObserver.onSubscribe and replaced on
     * each new subscription.
     */
    private Disposable mDisposable;
    /**
     * Handles of the one-shot timeout timers, cleared together only when page 1 is reloaded.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();
    /**
     * Indexes into mDataList of rows in state 2 or 3, passed to the view on every tick.
     */
    private List<Integer> mUpdatePosList = new ArrayList<>();
    /**
     * All rows loaded so far across pages, so the indexes in mUpdatePosList match the adapter's
     * positions.
     */
    private List<OrderCenterBossBean.ListBean> mDataList = new ArrayList<>();
    private Observer<Long> mTimingObserver;

    /**
     * Set by onChangePage so that the next onRefresh only closes the indicator instead of loading
     * again.
     */
    private boolean mIsChangePage = false;
    private boolean mIsChangePageSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    private int mPageType;
    /**
     * Page sent with the next request; it is changed before the request and rolled back in
     * onError.
     */
    private int mCurPage;

    public OrderListBossPresenter(OrderListBossContract.View view, RxFragment rxFragment, Bundle bundle) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
        mPageType = bundle.getInt("pageType");
        // Only page types 0, 2 and 3 show countdowns
        if (mPageType == 0 || mPageType == 2
                || mPageType == 3) {
            // One observer is reused for every ticker subscription, so each subscription
            // overwrites mDisposable.
            mTimingObserver = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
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
        // On message types 1026 or 1005, only page types 0 and 1 reload from page 1.
        RxBus.get().toObservable(mRxFragment, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1026 || eventMsg.getMsgType() == 1005) {
                if (mPageType == 0 || mPageType == 1) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pending page change consumes this refresh: the flag is cleared, and the indicator is
        // closed only if the page-change load has already returned, in success or error. Otherwise
        // nothing is finished here.
        if (mIsChangePage) {
            mIsChangePage = false;
            if (mIsChangePageSucceed) {
                ((BaseRefreshFragment) mView).finishRefresh();
                if (mIsLoadMoreEnd) {
                    ((BaseRefreshFragment) mView).loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getOrderList();
        }
    }

    @Override
    public void loadMore() {
        // Incremented before the request; onError decrements it again if the load fails.
        mCurPage++;
        getOrderList();
    }

    @Override
    public void onSelectItem(List<OrderCenterBossBean.ListBean> dataList, int position) {
        // Rebuilt from scratch on every tap, so the totals always come from the current selection
        // flags.
        mCheckedList.clear();
        double workerPrice = 0;
        double commission = 0;
        double totalPrice = 0;
        for (OrderCenterBossBean.ListBean bean : dataList) {
            if (bean.isSelected()) {
                // Order type 3 adds no worker price and counts its commission as its total.
                // Example: selected A (type 1, worker 100, commission 10, total 110) and B (type
                // 3, commission 20) give worker 100, commission 30, total 130.
                workerPrice += (bean.getOrderType() == 3 ? 0 : bean.getTotalWorkerPrice());
                commission += bean.getCommission();
                totalPrice += (bean.getOrderType() == 3 ? bean.getCommission() : bean.getTotalPrice());
                mCheckedList.add(bean);
            }
        }
        mView.showPrice(workerPrice, commission, totalPrice, mCheckedList.size());
        // 8 = GONE, 0 = VISIBLE
        final int visible = mCheckedList.size() == 0 ? 8 : 0;
        // The second argument is true when every row is selected.
        mView.showSubmitLayout(visible, mCheckedList.size() == dataList.size());
        final int lastIndex = dataList.size();
        // Scrolls only when the tapped row is the last one and it has just been selected.
        if (position == lastIndex - 1 && dataList.get(position).isSelected()) {
            mView.scrollBottom(position);
        }
    }

    @Override
    public void onCheckAll(List<OrderCenterBossBean.ListBean> dataList, boolean isSelect) {
        double workerPrice = 0;
        double commission = 0;
        double totalPrice = 0;
        for (OrderCenterBossBean.ListBean bean : dataList) {
            // Flags are set on all rows first so the adapter redraws checkboxes before the totals
            // are shown.
            bean.setSelected(isSelect);
        }
        mView.notifyDataSetChanged();
        if (isSelect) {
            for (OrderCenterBossBean.ListBean bean : dataList) {
                workerPrice += (bean.getOrderType() == 3 ? 0 : bean.getTotalWorkerPrice());
                commission += bean.getCommission();
                totalPrice += (bean.getOrderType() == 3 ? bean.getCommission() : bean.getTotalPrice());
            }
            mView.showPrice(workerPrice, commission, totalPrice, dataList.size());
        } else {
            // Deselecting all shows zero totals and hides the submit bar.
            mView.showPrice(workerPrice, commission, totalPrice, 0);
            mView.showSubmitLayout(8, false);
        }
    }

    @Override
    public void generateOrder(OrderCenterBossBean.ListBean item) {
        // Type 3 orders are assigned to a team, and all others to a worker; each gets its own list
        // of grab candidates.
        if (item.getOrderType() == 3) {
            mView.startSelectTeam(item.getOrderId(), item.getGrabTeamInfo());
        } else {
            mView.startSelectWorker(item.getOrderId(), item.getGrabWorkerInfo());
        }
    }

    @Override
    public void acceptance(final OrderCenterBossBean.ListBean item) {
        final Calendar current = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // The end time comes in seconds. Setting only the hour keeps minutes and seconds, so an
        // end time of 09:30 on a date gives a cutoff of 17:30 that day.
        endTime.setTimeInMillis(item.getEndTime() * 1000L);
        endTime.set(Calendar.HOUR_OF_DAY, 17);
        // Before the cutoff, a tip is shown and no request is sent.
        if (current.getTimeInMillis() < endTime.getTimeInMillis()) {
            mView.showTips("请在结束日期下午5点之后进行确认，超时未确认系统将自动确认完工");
            return;
        }
        mApi.bossConfirmOrder(MyApplication.getInstance().getUserId_2(), item.getOrderId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        mView.showToast("完工验收成功");
                        // The list is reloaded before the evaluation screen opens.
                        onRefresh();
                        mView.startEvaluation(item);
                    }
                });
    }

    @Override
    public void batchPayment(List<OrderCenterBossBean.ListBean> dataList) {
        StringBuffer buffer = new StringBuffer();
        mCheckedList.clear();
        for (OrderCenterBossBean.ListBean bean : dataList) {
            if (bean.isSelected()) {
                mCheckedList.add(bean);
                // Each id is prefixed with a comma, so ids 12 and 34 give ",12,34"; substring(1)
                // below turns it into "12,34".
                buffer.append(",");
                buffer.append(bean.getOrderId());
            }
        }
        String result = buffer.toString();
        // An empty buffer means nothing is selected, so no request is made.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A non-empty result means mCheckedList has at least one entry, which get(0) below relies
        // on.
        result = result.substring(1);
        mApi.orderPayment(MyApplication.getInstance().getUserId_2(), result)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                    @Override
                    protected void onNextX(PaymentInfoBean data) {
                        // The combined payment gets the shortest remaining paying time among the
                        // selected orders.
                        long endTime = mCheckedList.get(0).getRemainPayingTime();
                        for (OrderCenterBossBean.ListBean listBean : mCheckedList) {
                            endTime = Math.min(listBean.getRemainPayingTime(), endTime);
                        }
                        data.setPayEndTime(endTime);
                        mView.startPayment(data, 1027);
                    }
                });
    }

    @Override
    public void onCall(OrderCenterBossBean.ListBean bean) {
        mApi.getTeamPhone(MyApplication.getInstance().getUserId_2(), bean.getOrderId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TeamLeaderPhoneBean>(mView) {
                    @Override
                    protected void onNextX(TeamLeaderPhoneBean data) {
                        mView.showTeamLeaderPhone(data);
                    }
                });
    }

    @Override
    public void getOrderDetail(OrderCenterBossBean.ListBean bean) {
        // The service is built here rather than taken from mApi, but the request chain is the same
        // as the other calls.
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .getOrderDetail(MyApplication.getInstance().getUserId_2(), bean.getOrderId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<OrderDetailBossBean>(mView) {
                    @Override
                    protected void onNextX(OrderDetailBossBean data) {
                        data.parser();
                        // parser() must run before getOrderArray; only the first entry is opened.
                        mView.startOrderDetails(data.getOrderArray().get(0));
                    }
                });
    }

    @Override
    public void onChangePage() {
        // The flags are reset before the load so that onRefresh sees this page change as pending
        // and not yet finished.
        mIsChangePage = true;
        mIsChangePageSucceed = false;
        mIsLoadMoreEnd = false;
        mCurPage = 1;
        getOrderList();
    }

    @Override
    public void getOrderList() {
        // The requested page is captured so both callbacks can tell whether a newer request has
        // replaced this one.
        final int page = mCurPage;
        mApi.getBossOrder(MyApplication.getInstance().getUserId_2(), mPageType, page)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(listBean -> ServiceErrorHandler.handlerEmptyList(listBean.getList()))
                .subscribe(new BaseObserver<OrderCenterBossBean>(mView) {
                    @Override
                    protected void onNextX(OrderCenterBossBean data) {
                        if (page != mCurPage) {
                            return;
                        }
                        mIsChangePageSucceed = true;
                        data.parse(mPageType);
                        // Page 1 replaces the adapter list and mDataList; later pages append to
                        // both.
                        if (mCurPage == 1) {
                            mDataList.clear();
                            mView.updateList(data.getList());
                        } else {
                            mView.addDate(data.getList());
                        }
                        mDataList.addAll(data.getList());
                        // A next page of 0 means this was the last page, so further loading is
                        // turned off and the flag is kept for onRefresh.
                        if (data.getNextPage() == 0) {
                            ((BaseRefreshFragment) mView).loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                        handlerTiming(data.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs even for stale responses; only the state updates
                        // below are skipped.
                        super.onError(e);
                        if (page != mCurPage) {
                            return;
                        }
                        mIsChangePageSucceed = true;
                        // A failed load of a later page steps back so the next loadMore asks for
                        // the same page again.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                        // On error code 65538 the timers are stopped; disposeTiming acts only when
                        // the current page is 1.
                        if (e instanceof ServiceException
                                && ((ServiceException) e).getCode() == 65538) {
                            disposeTiming();
                        }
                    }
                });
    }

    private void handlerTiming(List<OrderCenterBossBean.ListBean> dataList) {
        if (mPageType != 0 && mPageType != 2
                && mPageType != 3) {
            return;
        }
        // Old timers are cleared only on page 1, so timers from earlier pages keep running while
        // more pages load.
        disposeTiming();
        // Refresh the list when an order in state 2 or 3 times out
        for (OrderCenterBossBean.ListBean bean : dataList) {
            // Each row in state 2 or 3 with time left gets a one-shot timer of that many
            // milliseconds, which reloads page 1 when it fires.
            if ((bean.getState() == 2
                    || bean.getState() == 3)
                    && bean.getOverTime() > 0) {
                Observable.timer(bean.getOverTime(), TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(getRefreshObserver());
            }
        }
        mUpdatePosList.clear();
        // Indexes are taken over the whole accumulated list, not just this page, since ticks
        // redraw every visible countdown row.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getState() == 2
                    || mDataList.get(i).getState() == 3) {
                mUpdatePosList.add(i);
            }
        }
        // The old ticker is disposed first so that only one ticker runs at a time.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The ticker is bound to the fragment's DESTROY event, as are the timeout timers.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(mTimingObserver);
    }

    private void disposeTiming() {
        // Other page types never start timers, so there is nothing to dispose.
        if (mPageType != 0 && mPageType != 2
                && mPageType != 3) {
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

    private Observer<Long> getRefreshObserver() {
        // A new observer for each timer, so that each handle is added to mDisposableList and can
        // be disposed on the next page 1 load.
        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableList.add(d);
            }

            @Override
            public void onNext(Long aLong) {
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
