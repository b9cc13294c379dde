/*
 * Drives a paged list of the user's teams. onFirstLoad, loadMore and onRefresh each set mCurPage
 * and call the shared getListData. A successful result clears mDataList when the page is 1,
 * appends the rows and tells the view to redraw. mDataList is the same list handed to the view's
 * adapter at construction, so the adapter sees every change in place. An RxBus event of type 1017,
 * which TeamInfoPresenter posts after an avatar change, a breakup or a quit, makes the view
 * refresh.
 */
package com.tellavo.gongmeng.teamModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.teamModule.contract.MyTeamContract;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.TeamListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTeamPresenter implements MyTeamContract.Presenter {

    private MyTeamContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private TeamApi mApi;

    private int mCurPage;
    /**
     * The first onRefresh is not a real refresh: it only replays the result of the initial load,
     * using mIsFirstLoadSucceed and mIsLoadMoreEnd.
     */
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;

    private List<TeamListBean.ResultBean> mDataList = new ArrayList<>();

    public MyTeamPresenter(MyTeamContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(TeamApi.class);

        // The adapter keeps this exact list, so mDataList must only be cleared and filled, never
        // reassigned.
        mView.initAdapterData(mDataList);

        // 1017: team data changed
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class).subscribe(eventMsg -> {
                    if (eventMsg.getMsgType() == 1017) {
                        mView.refresh();
                    }
                }
        );
    }

    @Override
    public void onFirstLoad() {
        mCurPage = 1;
        getListData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. onError steps it back, so after page 3 fails
        // the next loadMore asks for page 3 again.
        mCurPage++;
        getListData();
    }

    @Override
    public void onClickItem(int position) {
        mView.startInfo(mDataList.get(position));
    }

    @Override
    public void onRefresh() {
        // On the first call nothing is fetched. If the initial load has already finished, its
        // result is replayed by stopping the refresh indicator and re-applying loadMoreEnd. If the
        // load is still running, the call does nothing. Every later call reloads from page 1.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd) {
                    mView.loadMoreEnd();
                }
            }
        } else {
            // Page 1 makes onNextX clear the old rows before adding the new ones.
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {

        mApi.getTeamList(MyApplication.getInstance().getUserId_2(), mCurPage)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(teamListBean -> {
                    // This runs before the empty-list check, so the create option is updated even
                    // when that check stops the emission.
                    mView.createVisible(teamListBean.getCreateTeamNum() == 0);
                    return ServiceErrorHandler.handlerEmptyList(teamListBean.getResult());
                })
                .subscribe(new BaseObserver<TeamListBean>(mView) {
                    @Override
                    protected void onNextX(TeamListBean teamListBean) {
                        mIsFirstLoadSucceed = true;
                        if (mCurPage == 1) {
                            // Only page 1 replaces the rows; higher pages append to them.
                            mDataList.clear();
                        }
                        mDataList.addAll(teamListBean.getResult());
                        mView.notifyView();

                        // A nextPage of 0 means there is no further page. The flag is kept so that
                        // the first onRefresh can replay it.
                        if (teamListBean.getNextPage() == 0) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error also counts as a finished initial load for the first-refresh
                        // replay.
                        mIsFirstLoadSucceed = true;
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }
}
