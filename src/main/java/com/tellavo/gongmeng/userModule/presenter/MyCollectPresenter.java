/*
 * Loads the user's collected entries page by page into one list that the view's adapter also
 * holds, and removes entries one at a time or in batches. It also keeps the title count in step
 * with the server total. onFirstLoad, loadMore and onRefresh all go through getListData, and
 * mCurPage decides whether a response replaces the list or is appended to it. An EventMsg of type
 * 1011 on the bus calls onRefresh. The first onRefresh after construction sends no request,
 * because onFirstLoad is expected to have started the first page; that call only replays the
 * refresh and load-more state.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.BaseRefreshActivity;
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
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.userModule.contract.MyCollectContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.CollectListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPresenter implements MyCollectContract.Presenter {

    private MyCollectContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;

    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;

    private int mCurPage;
    private int mCollectTotal;
    private boolean mIsLoadMoreEnd = false;
    /**
     * The view receives this exact instance in the constructor, so it is only changed in place
     * (clear, addAll, remove) and never reassigned, keeping the adapter and the presenter on the
     * same rows.
     */
    private List<CollectListBean.DataBean.RowsBean> mDataList = new ArrayList<>();
    /**
     * Holds the beans picked by the latest batchDelete. It is filled before the request and read
     * again in the success callback, so it has to outlive the method call.
     */
    List<CollectListBean.DataBean.RowsBean> mRemoveList = new ArrayList<>();

    public MyCollectPresenter(MyCollectContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        mView.initAdapterData(mDataList);
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class)
                .subscribe(
                eventMsg -> {
                    int msgType = eventMsg.getMsgType();
                    // Any message type other than 1011 is ignored.
                    if(msgType != 1011) {
                        return;
                    }
                    onRefresh();
                });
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
        // Only the first onRefresh takes this branch. mIsFirstLoadSucceed tells whether the
        // initial page has already answered (with data or with an error), and only then are
        // finishRefresh and a remembered loadMoreEnd applied to the view.
        if(mIsFirstLoad) {
            mIsFirstLoad = false;
            // 首次数据由onFirstLoad加载，这里只恢复刷新和加载更多的状态
            if(mIsFirstLoadSucceed) {
                ((BaseRefreshActivity)mView).finishRefresh();
                if(mIsLoadMoreEnd) {
                    ((BaseRefreshActivity)mView).loadMoreEnd();
                }
            }
            return;
        }
        mCurPage = 1;
        getListData();
    }

    @Override
    public void cancelCollect(int adapterPosition) {
        // The entry's userId is sent to collectWorker with "-1". On success, the row at the
        // captured adapterPosition is removed and the count drops by one.
        RetrofitHelper.getClient()
                .create(MarketApi.class)
                .collectWorker(
                        MyApplication.getInstance().getUserId_2(),
                        mDataList.get(adapterPosition).getUserId(),
                        "-1")
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mDataList.remove(adapterPosition);
                        mView.deleteCompleted();

                        if(Tools.listIsEmpty(mDataList)) { mView.showEmptyView(); }

                        // The local total stays in step without a reload. For example, a total of
                        // 3 becomes 2 and the title shows "我的收藏(2)"; at 0 updateTitle falls back
                        // to the plain title.
                        mCollectTotal--;
                        updateTitle();
                    }
                });
    }

    @Override
    public void batchDelete() {
        // The selected ids are joined with a leading comma that substring(1) strips, so ids 5 and
        // 9 become ",5,9" and then "5,9". If nothing is selected, the method returns before
        // substring runs.
        StringBuffer sb = new StringBuffer();
        mRemoveList.clear();
        for(CollectListBean.DataBean.RowsBean bean : mDataList) {
            if(bean.isSelected()) {
                sb.append(",");sb.append(bean.getUserId());
                mRemoveList.add(bean);
            }
        }
        if(Tools.listIsEmpty(mRemoveList)) {
            mView.showToast("还没有选择哦！");
            return;
        }
        RetrofitHelper.getClient()
                .create(MarketApi.class)
                .batchCancelCollect(
                        MyApplication.getInstance().getUserId_2(),
                        sb.toString().substring(1))
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // removeAll matches the exact beans collected in mRemoveList before the
                        // request.
                        mDataList.removeAll(mRemoveList);
                        mView.batchDeleteCompleted();
                    }
                });
    }

    private void getListData() {
        // The page number is sent as a string. Only responses that pass both handlerCode and
        // handlerEmptyList on their rows reach onNextX.
        mApi.getCollectList(
                MyApplication.getInstance().getUserId_2(),
                ""+ mCurPage)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(workerListBean -> ServiceErrorHandler.handlerEmptyList(workerListBean.getData().getRows()))
                .subscribe(new BaseObserver<CollectListBean>(mView) {
                    @Override
                    protected void onNextX(CollectListBean baseBean) {
                        mIsFirstLoadSucceed = true;
                        baseBean.parser();
                        // Page 1 replaces the list and later pages append to it. The scroll
                        // position is reset only after the page-1 data has been pushed to the
                        // view.
                        if(mCurPage == 1) { mDataList.clear(); }
                        mDataList.addAll(baseBean.getData().getRows());
                        mView.notifyView();
                        if(mCurPage == 1) { mView.resetScroll(); }

                        mCollectTotal = baseBean.getData().getTotal();
                        updateTitle();

                        // When current reaches pageCount there is nothing more to load.
                        // mIsLoadMoreEnd records this so that the first-call path in onRefresh can
                        // apply it again.
                        if(baseBean.getData().getCurrent() >= baseBean.getData().getPageCount()) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;

                        // Error code 65538 is treated as an empty collection, so the total is
                        // zeroed and the title drops its count.
                        if(e instanceof ServiceException && ((ServiceException)e).getCode() == 65538) {
                        // 没有收藏
                            mCollectTotal = 0;
                            updateTitle();
                        }

                        // Undoes the increment made by loadMore so that the next attempt asks for
                        // the same page. For example, if page 3 fails, mCurPage returns to 2 and
                        // the next loadMore requests 3 again.
                        if(mCurPage != 1) { mCurPage--; }
                    }
                });
    }

    private void updateTitle() {
        // A zero or negative total shows the title without a count.
        if(mCollectTotal <= 0) {
            mView.updateTitle("我的收藏");
        } else {
            mView.updateTitle("我的收藏("+ mCollectTotal +")");
        }
    }

}
