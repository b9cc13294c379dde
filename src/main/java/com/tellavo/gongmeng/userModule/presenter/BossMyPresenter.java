/*
 * Presenter for a boss profile screen: it shows the user cached by SharedPreferencesManager and
 * refreshes that user from the server through UserInfoApi. The constructor draws the cached user
 * at once, then listens on RxBus for EventMsg. It redraws from the cache on type 1001 and
 * refetches on type 1002 or 1003. getUserInfo merges the server reply into the cached user, saves
 * it back and redraws, so the stored copy and the screen stay in step.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.TextUtils;

import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.BossMyContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BossMyPresenter implements BossMyContract.Presenter {

    private RxFragment mRxFragment;
    private BossMyContract.View mView;
    private UserInfoApi mApi;

    public BossMyPresenter(BossMyContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // The cached user is shown only when it has info with a non-empty nickname; otherwise
        // nothing is drawn until an event arrives.
        if (user != null && user.getInfo() != null && !TextUtils.isEmpty(user.getInfo().getNickName()))
            mView.showUserInfo(user);
        RxBus.get().toObservable(mRxFragment, EventMsg.class).subscribe((EventMsg s) -> {
            if (s.getMsgType() == 1001)
                mView.showUserInfo(SharedPreferencesManager.getInstance().getUser());
            else if (s.getMsgType() == 1002)
                getUserInfo();
            else if (s.getMsgType() == 1003)
                getUserInfo();
        });
    }

    private void getUserInfo() {
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // With no cached user there is no id to ask for, so no request is made.
        if (user == null) return;
        mApi.getUserInfo(user.getUserId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(mView) {
                    @Override
                    protected void onNextX(UserInfoBean userInfoBean) {
                        // Only info and real name are copied onto the cached user, and its other
                        // fields such as the id are kept. The merged object is saved before the
                        // view is redrawn.
                        user.setInfo(userInfoBean.getInfo());
                        user.setRealName(userInfoBean.getRealName());
                        SharedPreferencesManager.getInstance().saveUser(user);
                        mView.showUserInfo(user);
                    }
                });
    }
}
