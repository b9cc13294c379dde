/*
 * Switches the cached user's identity to a chosen role through the login API, then routes the user
 * onward. Picking the current role just goes back with no request. On success, an EventMsg of type
 * 1009 is posted and the new role is saved. Role 2 with no city in the response leads to city
 * selection; any other case leads to the main screen.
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
import com.tellavo.gongmeng.userModule.contract.SelectRoleContract;
import com.tellavo.gongmeng.userModule.model.LoginApi;
import com.tellavo.gongmeng.userModule.model.bean.SetRoleBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SelectRolePresenter implements SelectRoleContract.Presenter {

    private SelectRoleContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    public SelectRolePresenter(SelectRoleContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
    }

    @Override
    public void selectRole(int role) {
        final UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        // This expects a cached user. An unchanged role leaves both the server and the cache
        // untouched.
        if(role == userInfoBean.getIdentity()) {
            mView.back();
            return;
        }
        RetrofitHelper.getClient().
                create(LoginApi.class)
                .selectRole(
                        userInfoBean.getUserId(),
                        role)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<SetRoleBean>(mView) {
                    @Override
                    protected void onNextX(SetRoleBean baseBean) {
                        RxBus.get().post(new EventMsg(1009, ""));
                        // The same bean read before the request is updated and saved, so the cache
                        // changes only after the server accepts the role.
                        userInfoBean.setIdentity(role);
                        SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                        // Only role 2 checks the returned city. An empty or null city sends the
                        // user to pick one first.
                        if (role == 2 && TextUtils.isEmpty(baseBean.getCity())){
                            mView.startSelectCity();
                        } else {
                            mView.startMain();
                        }
                    }
                });
    }
}
