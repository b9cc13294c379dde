/*
 * Looks up the user whose phone number came in the intent and decides whether that user can be
 * invited. An unregistered user or a user without identity verification gets a tip message;
 * otherwise the view shows the user's info. onSubmit sends the invite with the looked-up user's
 * worker id and the team id from the intent, and closes the screen on success.
 */
package com.tellavo.gongmeng.teamModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.teamModule.contract.TeamInvitedContract;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.FindUserBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class TeamInvitedPresenter implements TeamInvitedContract.Presenter {

    private TeamInvitedContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private TeamApi mApi;

    private String mPhone;
    private String mTeamId;
    /**
     * Stored by the lookup in the constructor; onSubmit reads the worker id from it.
     */
    private FindUserBean mFindUserBean;

    public TeamInvitedPresenter(TeamInvitedContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(TeamApi.class);

        mPhone = intent.getStringExtra("invitedPhone");
        mTeamId = intent.getStringExtra("teamId");

        mApi.findUser(MyApplication.getInstance().getUserId_2(), mPhone)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<FindUserBean>(mView) {
                    @Override
                    protected void onNextX(FindUserBean findUserBean) {
                        mFindUserBean = findUserBean;
                        // Registration is checked first, so a user with both flags at 0 sees only
                        // the registration tip.
                        if (findUserBean.getHasRegistered() == 0) {
                            mView.showNoInviteTips("该用户尚未注册，赶快喊工友来注册吧！");
                        } else if (findUserBean.getHasAuthenticate() == 0) {
                            mView.showNoInviteTips("该用户还没有实名认证，赶快喊工友认证吧！");
                        } else {
                            // Only a registered and verified user is shown here as someone who can
                            // be invited.
                            mView.updateInfo(findUserBean);
                        }
                    }
                });
    }

    @Override
    public void onSubmit() {
        // Sends the inviter's user id, the invitee's worker id and the team id taken from the
        // intent.
        mApi.sendInvite(MyApplication.getInstance().getUserId_2(), mFindUserBean.getWorkerUserId(), mTeamId)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // The screen closes only after the server accepts the invite; on failure
                        // it stays open.
                        mView.back();
                    }
                });
    }
}
