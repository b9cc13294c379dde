/*
 * Decides where the app goes after launch. It sends the user to the login screen when no token is
 * stored. Otherwise it refreshes the stored profile from the server and then opens the main
 * screen. Every path that leaves this screen goes through the overridden finish, which plays the
 * custom transition.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.text.TextUtils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 跳转界面，根据登录状态判断跳转至哪个页面
 */
public class WebStartActivity extends BaseActivity {

    @Override
    protected void initData() {
        getIntent().getData();

        // When Tools.timingEnds() returns 0, the check waits 200 ms on the schedulers set by
        // RxUtils. Any other value runs the check at once.
        if (Tools.timingEnds() == 0) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> checkStatus());
        } else {
            checkStatus();
        }

    }

    /**
     * A user counts as logged in only when a stored user exists and its token is non-empty. A null
     * user or an empty token leads to the login screen.
     */
    private void checkStatus() {
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
            RetrofitHelper.getClient().create(UserInfoApi.class)
                    .getUserInfo(MyApplication.getInstance().getUserId_2())
                    .compose(RxUtils.commonSettingA(this, this, false))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<UserInfoBean>(this) {
                        @Override
                        protected void onNextX(UserInfoBean bean) {
                            // Only the info, real name and credit point are copied from the
                            // server. The token and the other stored fields stay as they were
                            // before the bean is saved back.
                            userInfoBean.setInfo(bean.getInfo());
                            userInfoBean.setRealName(bean.getRealName());
                            userInfoBean.setCreditPoint(bean.getCreditPoint());
                            SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                            BaseActivity.startActivity(WebStartActivity.this.mContext, MainActivity.class);
                            finish();
                        }
                    });
        } else {
            startActivity(mContext, LoginActivity.class);
            finish();
        }
    }

    /**
     * Both finish calls in checkStatus pass through here, so every exit plays the in/out animation
     * pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loading;
    }
}
