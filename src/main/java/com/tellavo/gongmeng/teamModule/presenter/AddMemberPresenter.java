/*
 * Loads a team's invitation records page by page for the add-member screen and checks the phone
 * number entered for a new invite. The view receives the shared mDataList once in the constructor
 * and is told to redraw after each page is merged into it. mCurPage is the only paging cursor:
 * first load and later refreshes reset it to 1, loadMore raises it and a failed page lowers it
 * again. The first onRefresh after creation sends no request and only ends the refresh indicator,
 * provided the first load has already finished.
 */
package com.tellavo.gongmeng.teamModule.presenter;

import android.content.Intent;
import android.view.View;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.teamModule.contract.AddMemberContract;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AddMemberPresenter implements AddMemberContract.Presenter {

    private AddMemberContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private TeamApi mApi;

    private String mTeamId;
    /**
     * Holds the page currently being requested or last loaded, starting at 1.
     */
    private int mCurPage = 1;
    /**
     * Stays true until the first onRefresh; that call skips the request and relies on the one
     * onFirstLoad already made.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set on both success and error, so it means the first request has finished rather than that
     * it succeeded.
     */
    private boolean mIsFirstLoadSucceed = false;
    /**
     * Remembers that the last page was reached so the first onRefresh can restore the end-of-list
     * state.
     */
    private boolean mIsLoadMoreEnd = false;

    /**
     * Shared by reference with the view's adapter, so it is only changed in place with clear and
     * addAll, never replaced.
     */
    private List<InvitedBean.ResultBean> mDataList;

    public AddMemberPresenter(AddMemberContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mDataList = new ArrayList<>();
        this.mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(TeamApi.class);
        // getStringExtra yields null if the launching intent carries no teamId, and that null is
        // then sent with every request.
        mTeamId = intent.getStringExtra("teamId");
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onFirstLoad() {
        mCurPage = 1;
        getListData();
    }

    @Override
    public void onRefresh() {
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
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
        // Unlike InvitedRecordPresenter, this chain has no handlerEmptyList filter, so an empty
        // page still reaches onNextX and hides the records area.
        mApi.getInvitedRecord(MyApplication.getInstance().getUserId_2(), mTeamId, mCurPage)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<InvitedBean>(mView) {
                    @Override
                    protected void onNextX(InvitedBean bean) {
                        mIsFirstLoadSucceed = true;
                        bean.parse();
                        // Page 1 replaces the rows and later pages append; for example, a refresh
                        // after pages 1 to 3 resets the cursor to 1, so the reply clears all old
                        // rows first.
                        if (mCurPage == 1) mDataList.clear();
                        mDataList.addAll(bean.getResult());
                        mView.notifyView();
                        if (bean.getNextPage() == 0) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                        // Shows the records area only when at least one record is present.
                        mView.recordVisibility(Tools.listIsEmpty(mDataList) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Reverts loadMore's increment so the same page is asked for next time;
                        // for example, a failure on page 3 leaves the cursor at 2, and the next
                        // loadMore requests page 3 again.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }

    @Override
    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onSubmit(String string) {
        // Any text that ValidationUtils rejects as a mobile number stops here with a toast, and
        // the invite screen is not opened.
        if (!ValidationUtils.verifyMobile(string)) {
            mView.showToast("请输入正确的手机号");
            return;
        }
        mView.startInvited(string, mTeamId);
    }
}
