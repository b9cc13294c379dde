/*
 * Presenter for an enterprise profile screen: it shows the cached user from
 * SharedPreferencesManager at once and, in the same constructor, fetches fresh user info from the
 * server. RxBus events of type 1002 or 1003 trigger another fetch. Each reply's info and real name
 * are merged into the cached user, saved back and shown.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.EnterpriseMyContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class EnterpriseMyPresenter implements EnterpriseMyContract.Presenter {

    private EnterpriseMyContract.View mView;
    private RxFragment mRxFragment;
    private UserInfoApi mApi;

    public EnterpriseMyPresenter(EnterpriseMyContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Any cached user with non-null info is shown before the network answers, even if it has
        // no nickname.
        if (user != null && user.getInfo() != null) mView.showUserInfo(user);
        getUserInfo();
        RxBus.get().toObservable(mRxFragment, EventMsg.class).subscribe((EventMsg s) -> {
            int msgType = s.getMsgType();
            if (msgType == 1002 || msgType == 1003)
                getUserInfo();
        });
    }

    private void getUserInfo() {
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Without a cached user there is no id to query, so no request is made.
        if (user == null) return;
        mApi.getUserInfo(user.getUserId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(mView) {
                    @Override
                    protected void onNextX(UserInfoBean userInfoBean) {
                        // Other fields of the cached user stay as they were. Saving before showing
                        // keeps the stored copy equal to what is on screen.
                        user.setInfo(userInfoBean.getInfo());
                        user.setRealName(userInfoBean.getRealName());
                        SharedPreferencesManager.getInstance().saveUser(user);
                        mView.showUserInfo(user);
                    }
                });
    }
}
