/*
 * Loads a worker's order list page by page for one page type, keeps every loaded row in mDataList,
 * and for page types 0 and 3 runs countdown timers over those rows. onRefresh, loadMore and
 * onChangePage set mCurPage and call getOrderList, whose handler ignores replies for a page that
 * is no longer current, replaces or appends rows, and then restarts timing. Timing pairs a
 * one-second interval that asks the view to redraw rows in state 2 or 3 with one-shot timers that
 * call onRefresh when an order's remaining time runs out. The order actions each send at most one
 * request and pass its result to the view.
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
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.orderModule.contract.OrderListWorkerContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterWorkerBean;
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

public class OrderListWorkerPresenter implements OrderListWorkerContract.Presenter {
    private OrderCenterApi mApi;
    private OrderListWorkerContract.View mView;
    private RxFragment mRxFragment;

    /**
     * Read from the bundle key "pageType"; Bundle.getInt gives 0 when the key is absent, which
     * also turns timing on.
     */
    private int mPageType;
    /**
     * One-based page being shown or requested; each request keeps its own copy so late replies can
     * be recognised.
     */
    private int mCurPage;
    /**
     * Rows from every loaded page in display order; its indices are what notifyPosition receives.
     */
    private List<OrderCenterWorkerBean.ResultBean> mDataList;

    /**
     * Handle of the one-second interval, kept so the next handlerTiming or disposeTiming can stop
     * it.
     */
    private Disposable mDisposable;
    /**
     * Handles of the one-shot expiry timers, added by getRefreshObserver and cleared in
     * disposeTiming.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();
    private Observer<Long> mTimingObserver;
    private List<Integer> mUpdatePosList = new ArrayList<>();

    /**
     * Set by onChangePage so that the next onRefresh only settles the refresh indicator instead of
     * loading again.
     */
    private boolean mIsChangePage = false;
    private boolean mIsChangePageSucceed = false;
    private boolean mIsLoadMoreEnd = false;


    public OrderListWorkerPresenter(OrderListWorkerContract.View view, RxFragment rxFragment, Bundle bundle){
        mDataList=new ArrayList<>();

        mView=view;
        mRxFragment=rxFragment;
        mApi= RetrofitHelper.getClient().create(OrderCenterApi.class);

        mPageType=bundle.getInt("pageType");
        // The observer exists only for page types 0 and 3; handlerTiming and disposeTiming return
        // early for other types, so it is never subscribed while null.
        if(mPageType==0||mPageType==3) {
            // ticks every second to redraw the countdown rows
            mTimingObserver = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    // Every tick sends the whole position list, so all countdown rows redraw
                    // together.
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
    public void onRefresh() {
        // The page-1 load was already started by onChangePage, so this path only finishes the
        // indicator, and only once that load has answered; the loadMoreEnd flag from that load is
        // applied again here.
        if (mIsChangePage) {
            mIsChangePage = false;
            if (mIsChangePageSucceed) {
                ((BaseRefreshFragment) mView).finishRefresh();
                if (mIsLoadMoreEnd)
                    ((BaseRefreshFragment) mView).loadMoreEnd();
            }
        } else {
            mCurPage=1;
            getOrderList();
        }
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; onError steps it back if the request fails.
        mCurPage++;
        getOrderList();
    }

    @Override
    public void onChangePage() {
        mIsChangePage = true;
        mIsChangePageSucceed = false;
        mIsLoadMoreEnd = false;
        mCurPage = 1;
        getOrderList();
    }

    /**
     * Loads mCurPage; both ServiceErrorHandler filters can drop a reply before onNextX, and then
     * no rows, paging or timing change.
     */
    private void getOrderList(){
        final int page=mCurPage;
        mApi.getWorkerOrder(MyApplication.getInstance().getUserId_2(),mPageType,page)
            .compose(RxUtils.commonSettingF(mView,mRxFragment,false))
            .filter(ServiceErrorHandler::handlerCode)
            .filter(bean->ServiceErrorHandler.handlerEmptyList(bean.getResult()))
            .subscribe(new BaseObserver<OrderCenterWorkerBean>(mView) {
                @Override
                protected void onNextX(OrderCenterWorkerBean orderCenterWorkerBean) {
                    // For example, page 3 is requested and a refresh then sets mCurPage to 1; the
                    // page-3 reply has page 3 ≠ 1 and is dropped.
                    if(page!=mCurPage)
                        return;
                    mIsChangePageSucceed=true;
                    orderCenterWorkerBean.parser(mPageType);
                        // Page 1 replaces the list in the view and in mDataList, and later pages
                        // append to both.
                        if(mCurPage==1) {
                        mDataList.clear();
                        mView.updateList(orderCenterWorkerBean.getResult());
                    }
                    else
                        mView.addDate(orderCenterWorkerBean.getResult());

                    mDataList.addAll(orderCenterWorkerBean.getResult());
                    // A nextPage of 0 means no further pages; the flag lets onRefresh show the end
                    // state again after a change-page load.
                    if(orderCenterWorkerBean.getNextPage()==0) {
                        ((BaseRefreshFragment)mView).loadMoreEnd();
                        mIsLoadMoreEnd=true;
                    }
                    // Runs after mDataList is updated, so the countdown positions cover rows from
                    // every page.
                    handlerTiming(orderCenterWorkerBean.getResult());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(page!=mCurPage)
                        return;
                    mIsChangePageSucceed=true;
                    // Undoes the increment made by loadMore so that the next loadMore asks for the
                    // same page again; page 1 stays at 1.
                    if(mCurPage!=1)
                        mCurPage--;
                    // A ServiceException with code 65538 stops the timers, but disposeTiming acts
                    // only while mCurPage is 1.
                    if (e instanceof ServiceException)
                        if(((ServiceException)e).getCode()==65538)
                            disposeTiming();
                }
            });
    }

    /**
     * Starts one expiry timer for each order in state 2 or 3 that has time left, rebuilds the list
     * of rows to redraw, and restarts the one-second tick.
     */
    private void handlerTiming(List<OrderCenterWorkerBean.ResultBean> list){
        if(mPageType!=0&&mPageType!=3)
            return;
        // Old timers are cleared only on page 1; when a later page loads, the existing expiry
        // timers stay and new ones are added.
        disposeTiming();
        // refresh the list once an order's remaining time runs out
        for(OrderCenterWorkerBean.ResultBean bean:list)    {
            // overTime is used as a delay in milliseconds, so a value of 90000 calls onRefresh 90
            // seconds later.
            if((bean.getState()==2||bean.getState()==3)&&bean.getOverTime()>0)
                Observable
                    .timer(bean.getOverTime(),TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(getRefreshObserver())
                ;
        }
        // Positions are recomputed over all of mDataList, not only the page just loaded.
        mUpdatePosList.clear();
        for (int i=0; i<mDataList.size(); i++)
            if(mDataList.get(i).getState()==2||mDataList.get(i).getState()==3)
                mUpdatePosList.add(i);
        // The earlier interval is disposed first so that only one tick stream drives
        // notifyPosition.
        if (mDisposable != null)
            mDisposable.dispose();
        Observable
            .interval(1, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(mTimingObserver)
        ;
    }

    /**
     * Stops the tick and all expiry timers, but only for page types 0 and 3 and only while page 1
     * is current.
     */
    private void disposeTiming(){
        if(mPageType!=0&&mPageType!=3)
            return;
        if(mCurPage==1) {
            if (mDisposable != null)
                mDisposable.dispose();
            if(!Tools.listIsEmpty(mDisposableList)) {
                for (Disposable disposable : mDisposableList)
                    disposable.dispose();
                mDisposableList.clear();
            }
        }
    }

    /**
     * Each call returns a new observer that registers its handle in mDisposableList, so
     * disposeTiming can cancel the timer before it fires.
     */
    private Observer<Long> getRefreshObserver(){
        return new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableList.add(d);
            }

            @Override
            public void onNext(Long aLong) {

                // If a change-page is pending, this call only finishes the indicator rather than
                // reloading.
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

    @Override
    public void confirmOrder(OrderCenterWorkerBean.ResultBean orderBean){
        mApi.confirmOrder(MyApplication.getInstance().getUserId_2(),orderBean.getOrderId())
            .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
            .filter(ServiceErrorHandler::handlerCode)
            .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                @Override
                protected void onNextX(PaymentInfoBean o) {
                    // An empty paymentId means no payment is needed, so the list reloads;
                    // otherwise payment opens with request code 1032 and a deadline taken from the
                    // order's remaining confirm time.
                    if(TextUtils.isEmpty(o.getPaymentId())) {
                        mView.refresh();
                        mView.showToast("确认成功!请注意出工哦");
                    }
                    else {
                        o.setPayEndTime(orderBean.getRemainConfirmTime());
                        mView.startPayment(o, 1032);
                    }
                }
            });
    }

    @Override
    public void onFinishWork(OrderCenterWorkerBean.ResultBean bean){
        // The end time is in seconds; 1000L makes the product a long. Only the hour is set to 17,
        // so an end time at 09:30 on some day gives a limit of 17:30 that day.
        Calendar calendarEnd=Calendar.getInstance();
        calendarEnd.setTimeInMillis(bean.getEndTime()*1000L);
        calendarEnd.set(Calendar.HOUR_OF_DAY,17);
        // Before that limit the view only shows a tip and no request is sent.
        if(Calendar.getInstance().getTimeInMillis()<calendarEnd.getTimeInMillis()) {
            mView.showTips("请在结束日期下午5点之后进行确认，超时未确认系统将自动确认完工");
            return;
        }

        mApi.finishWork(MyApplication.getInstance().getUserId_2(),bean.getOrderId())
            .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
            .filter(ServiceErrorHandler::handlerCode)
            .subscribe(new BaseObserver<BaseResponse>(mView) {
                @Override
                protected void onNextX(BaseResponse baseResponse) {
                    mView.refresh();
                }
            });
    }

    @Override
    public void contactBoss(OrderCenterWorkerBean.ResultBean bean){
        mApi.getBossPhone(MyApplication.getInstance().getUserId_2(),bean.getOrderId())
            .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
            .filter(ServiceErrorHandler::handlerCode)
            .subscribe(new BaseObserver<TeamLeaderPhoneBean>(mView) {
                @Override
                protected void onNextX(TeamLeaderPhoneBean teamLeaderPhoneBean) {
                    mView.showBossPhone(teamLeaderPhoneBean);
                }
            });
    }

    @Override
    public void getOrderDetails(OrderCenterWorkerBean.ResultBean bean){
        // Uses MarketApi, created for each call, instead of mApi; the parsed order goes to the
        // view to open its details.
        RetrofitHelper.getClient().create(MarketApi.class).getOrderDetail(MyApplication.getInstance().getUserId_2(),bean.getOrderId())
            .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
            .filter(ServiceErrorHandler::handlerCode)
            .subscribe(new BaseObserver<OrderDetailBean>(mView) {
                @Override
                protected void onNextX(OrderDetailBean orderDetailBean) {
                    orderDetailBean.parser();
                    mView.startOrderDetails(orderDetailBean.getOrder());
                }
            });
    }

}
