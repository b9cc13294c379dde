/*
 * Loads the user's reservation cart, lets the user tick entries, shows the running total, and
 * deletes or submits the ticked entries. getListData fills mReserveList with state-1 entries
 * first. If any other entries exist, it then adds a type-1003 header row followed by them.
 * setTitleText, lumpSum and deleteItem all depend on that order and on the header. Selection is
 * stored on the entries themselves through setCheck, and mSelectList is rebuilt by each method
 * that uses it. Each server change is applied to the local list only inside its success callback,
 * followed by view, total and title updates.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.text.TextUtils;

import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.contract.ShoppingTrolleyContract;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyPresenter implements ShoppingTrolleyContract.Presenter {

    private ShoppingTrolleyContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private MarketApi mMarketApi;
    /**
     * The ordered list behind the cart view. It is passed to the view once in the constructor and
     * is never reassigned afterwards, only cleared, refilled and trimmed in place.
     */
    List<ShoppingTrolleyBean.ReservesBean> mReserveList = new ArrayList<>();
    /**
     * Scratch list for the current selection. lumpSum, onSubmit, batchDelete and clearInvalid each
     * clear and refill it, so it only reflects whichever of them ran last.
     */
    List<ShoppingTrolleyBean.ReservesBean> mSelectList = new ArrayList<>();
    /**
     * True from onFirstLoad until the next onRefresh, which then skips its own request.
     */
    private boolean mIsFirstLoad;
    /**
     * Set when the first request comes back, whether it succeeded or failed, so the skipped
     * refresh knows it can close its indicator.
     */
    private boolean mIsFirstLoadSucceed = false;

    public ShoppingTrolleyPresenter(ShoppingTrolleyContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        // Any bus event of type 1005 reloads the cart through the view's refresh.
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class)
                .subscribe(eventMsg -> {
                    if (eventMsg.getMsgType() == 1005) {
                        mView.refresh();
                    }
                });
        mView.initAdapterData(mReserveList);
    }

    @Override
    public void onFirstLoad() {
        // Both flags are reset so that the next onRefresh treats this as a fresh first load.
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        getListData();
    }

    @Override
    public void onRefresh() {
        // The first refresh after onFirstLoad sends no request, because getListData is already
        // running. It only closes the refresh indicator if that load has already returned, and
        // this requires the view to be a BaseRefreshActivity.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                ((BaseRefreshActivity)mView).finishRefresh();
            }
            return;
        }
        getListData();
    }

    private void getListData() {
        // The two filters drop any response that ServiceErrorHandler.handlerCode or
        // handlerEmptyList rejects, so onNextX only sees responses both accept.
        mMarketApi.getShoppingTrolleyList(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(t -> ServiceErrorHandler.handlerEmptyList(t.getReserves()))
                .subscribe(new BaseObserver<ShoppingTrolleyBean>(mView) {

                    @Override
                    protected void onNextX(ShoppingTrolleyBean bean) {
                        mIsFirstLoadSucceed = true;
                        bean.parse();
                        mReserveList.clear();
                        List<ShoppingTrolleyBean.ReservesBean> reservesList = new ArrayList<>();
                        // Example: entries A (state 1), B (state 0) and C (state 1) become [A, C,
                        // header, B]. When every entry has state 1, no header is added.
                        for (ShoppingTrolleyBean.ReservesBean item : bean.getReserves()){
                            if (item.getState() == 1){
                                mReserveList.add(item);
                            } else {
                                reservesList.add(item);
                            }
                        }
                        if (!Tools.listIsEmpty(reservesList)){
                            // header row placed before the invalid reservations
                            mReserveList.add(new ShoppingTrolleyBean.ReservesBean(1003));
                            mReserveList.addAll(reservesList);
                        }
                        mView.refreshView();
                        // The title is computed only after the list has been rebuilt, so the
                        // header row can be detected.
                        setTitleText();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // For a ServiceException with code 65538 the list is not refilled, so the
                        // total is recomputed over the current list and the title is set to 0.
                        if (throwable instanceof ServiceException && ((ServiceException)throwable).getCode() == 65538) {
                            lumpSum();
                            mView.setTitleText(0);
                        }
                        // Marked done even on failure, so the deferred first refresh can still
                        // close its indicator.
                        mIsFirstLoadSucceed = true;
                    }
                });
    }

    private void setTitleText() {
        // The title counts entries, not the header. Example: 3 state-1 entries plus 2 others fill
        // 6 rows, and the title shows 5.
        if (mReserveList.size() == 0) {
            mView.setTitleText(0);
            return;
        }
        if (isHaveInvalid()){
            mView.setTitleText(mReserveList.size() - 1);
            return;
        }
        mView.setTitleText(mReserveList.size());
    }

    /**
     * The only place a header row is added is getListData, and deleteItem and clearInvalid can
     * remove it again.
     */
    private boolean isHaveInvalid() {
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            if (item.getItemType() == 1003) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkAll(boolean checkAll) {
        // Only type-1001 rows are ticked or unticked; the header and any other rows keep their
        // check state.
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            if (item.getItemType() == 1001){
                item.setCheck(checkAll);
            }
        }
        mView.notifyView();
        lumpSum();
    }

    @Override
    public void onCheckItem(int position) {
        ShoppingTrolleyBean.ReservesBean item = mReserveList.get(position);
        // Toggles whichever row sits at the position, without checking its type.
        item.setCheck(!item.isCheck());
        mView.notifyView();
        lumpSum();
    }

    @Override
    public void lumpSum() {
        // Rebuilds the selection from type-1001 rows only. For each ticked row it adds the day
        // count DateUtils.getDays returns for its start and end times (scaled by 1000 to
        // milliseconds) times its price. Example: 3 days at price 200 adds 600.
        double lumpSum = 0;
        mSelectList.clear();
        boolean isCheckedAll = true;
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            if (item.getItemType() == 1001){
                if (item.isCheck()){
                    mSelectList.add(item);
                    lumpSum += DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) * item.getPrice();
                } else {
                    isCheckedAll = false;
                }
            }
        }
        // An empty cart never reports select-all, even though no row was found unticked.
        if (mReserveList.size() == 0) {
            isCheckedAll = false;
        }

        mView.updateStatusBar(isCheckedAll, lumpSum, mSelectList.size());
    }

    @Override
    public void modifyType(ShoppingTrolleyBean.ReservesBean item) {
        // Worker details and schedule are fetched once per entry and cached on it, so later calls
        // open the dialog straight away.
        if (item.getWorkerInfoBean() == null){
            // zip waits for both requests and runs the combiner once per pair. If handlerCode
            // filters out the schedule response, nothing is emitted and no dialog opens.
            Observable.zip(
                    mMarketApi.getWorkerInfo(
                            MyApplication.getInstance().getUserId_2(),
                            item.getWorkerUserId())
                            .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                            .filter(t -> {
                                // Any result code other than 10000 is turned into a
                                // ServiceException, which reaches the observer's onError instead
                                // of being dropped silently.
                                if (t.getResultCode() != 10000) {
                                    throw new ServiceException(t.getResultCode(), t.getResultInfo());
                                }
                                return true;
                            }),
                    mMarketApi.getWorkerTime(item.getWorkerUserId())
                            .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                            .filter(ServiceErrorHandler::handlerCode),
                    (workerInfoBean, workerTimeBean) ->{
                        // The info bean is given the entry's worker id before both beans are
                        // cached on the entry for the dialog.
                        workerInfoBean.setWorkerUserId(item.getWorkerUserId());
                        item.setWorkerInfoBean(workerInfoBean);
                        item.setWorkerTime(workerTimeBean);
                        // The emitted empty string carries no data; it only signals that both
                        // beans are stored.
                        return "";
                    })
                    .subscribe(new BaseObserver<String>(mView) {
                        @Override
                        protected void onNextX(String s) {
                            mView.initSelectWorkerDialog(item);
                        }
                    });
            return;
        }
        mView.initSelectWorkerDialog(item);
    }

    @Override
    public void onSubmit() {
        // Unlike lumpSum, submission picks ticked rows by state 1 rather than by item type.
        mSelectList.clear();
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            if (item.isCheck() && item.getState() == 1){
                mSelectList.add(item);
            }
        }
        if (mSelectList.size() == 0){
            mView.showToast("您还没有选择工人哦！");
            return;
        }
        mView.startPlaceOrder(mSelectList);
    }

    @Override
    public void batchDelete() {
        mSelectList.clear();
        // Ids are joined with a leading comma that is cut off later. Example: ids 7 and 9 give
        // ",7,9", which becomes "7,9".
        StringBuffer sb = new StringBuffer();
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            // Any ticked row is included, whatever its type or state.
            if (item.isCheck()){
                mSelectList.add(item);
                sb.append(",");
                sb.append(item.getId());
            }
        }
        String str = sb.toString();
        // An empty string means no row was ticked.
        if (TextUtils.isEmpty(str)) {
            mView.showToast("还没有选择工人哦！");
            return;
        }

        str = str.substring(1);
        mMarketApi.deleteReservation(
                MyApplication.getInstance().getUserId_2(),
                str)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {

                        // Rows are removed locally only after the server accepts the deletion, and
                        // removeAll matches rows by equals.
                        mReserveList.removeAll(mSelectList);
                        mView.deleteCompleted();
                        // The total, title and empty view are updated after the list has shrunk,
                        // so they see the remaining rows.
                        lumpSum();
                        setTitleText();
                        checkEmpty();
                    }
                });
    }

    private void checkEmpty(){
        if (Tools.listIsEmpty(mReserveList)){
            ((IBaseRefreshView)mView).showEmptyView();
        }
    }

    @Override
    public void clearInvalid() {
        // The header row is collected for local removal but is never sent, because only type-1002
        // ids go into the request string.
        mSelectList.clear();
        StringBuffer sb = new StringBuffer();
        for (ShoppingTrolleyBean.ReservesBean item : mReserveList){
            if (item.getItemType() == 1003){
                mSelectList.add(item);
            }
            if (item.getItemType() == 1002){
                mSelectList.add(item);
                sb.append(",");
                sb.append(item.getId());
            }
        }
        String str = sb.toString();
        str = str.substring(1);
        mMarketApi.deleteReservation(
                MyApplication.getInstance().getUserId_2(),
                str)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {

                        // Once the server confirms, both the type-1002 rows and the header are
                        // removed locally.
                        mReserveList.removeAll(mSelectList);
                        mView.notifyView();
                        setTitleText();
                        checkEmpty();
                    }
                });
    }

    @Override
    public void deleteItem(final int adapterPosition) {
        // The id is read when the request is built, but the row is removed by index when the
        // response arrives, so adapterPosition must still point at the same row then.
        mMarketApi.deleteReservation(
                MyApplication.getInstance().getUserId_2(),
                mReserveList.get(adapterPosition).getId())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mReserveList.remove(adapterPosition);
                        // drop the invalid-items header when no invalid item is left
                        boolean isDeleteHead = true;
                        // The scan stops at the first type-1002 row, so the header is removed only
                        // when no such row remains. Example: [A, header, X] becomes [A, header]
                        // after X at index 2 is deleted; no 1002 row is found, so the header at
                        // index 1 is removed too, leaving [A].
                        int position = -1;
                        for(int i = 0, size = mReserveList.size(); i < size; i++){
                            if (mReserveList.get(i).getItemType() == 1003){
                                position = i;
                            }
                            if (mReserveList.get(i).getItemType() == 1002){
                                isDeleteHead = false;
                                break;
                            }
                        }

                        if (isDeleteHead && position != -1){
                            mReserveList.remove(position);
                        }
                        // The view is told which position was removed before the full notify.
                        mView.deleteItemCompleted(adapterPosition);
                        mView.notifyView();
                        lumpSum();
                        setTitleText();
                        // Shows the empty view if the deletion left no rows.
                        checkEmpty();
                    }
                });
    }
}
