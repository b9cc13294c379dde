/*
 * Routes the loading screen to login or main. The constructor starts a status check, either after
 * a 200 ms timer or at once. The check reads the stored user: with a token, it refreshes that
 * user's info from the server, saves it, then opens main; without one, it opens login. Both paths
 * need a stored user, and mView and mRxAppCompatActivity must be set before the check runs.
 */
package com.tellavo.gongmeng.mainModule.presenter;

import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.contract.LoadingContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LoadingPresenter implements LoadingContract.Presenter {

    private LoadingContract.View mView;

    private RxAppCompatActivity mRxAppCompatActivity;

    public LoadingPresenter(LoadingContract.View mView, RxAppCompatActivity rxAppCompatActivity) {
        this.mView = mView;
        mRxAppCompatActivity = rxAppCompatActivity;
        // When Tools.timingEnds() returns 0, checkStatus runs after a 200 ms timer under
        // RxUtils.rxSchedulerHelper(); any other value runs it at once on the constructor's
        // thread.
        if (Tools.timingEnds() == 0) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(aLong -> checkStatus());
        } else {
            checkStatus();
        }

    }


    private void checkStatus() {
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // A stored user with a null or empty token goes to login; there is no network call in that
        // case.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            RetrofitHelper.getClient().create(UserInfoApi.class).getUserInfo(MyApplication.getInstance().getUserId_2())
                    .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<UserInfoBean>(mView) {
                        @Override
                        protected void onNextX(UserInfoBean bean) {
                            // Only info, real name and credit points are copied from the response
                            // into the stored user, so its other fields, including the token, keep
                            // their stored values. startMain is reached only after a response
                            // passes ServiceErrorHandler.handlerCode and arrives here.
                            user.setInfo(bean.getInfo());
                            user.setRealName(bean.getRealName());
                            user.setCreditPoint(bean.getCreditPoint());
                            SharedPreferencesManager.getInstance().saveUser(user);
                            mView.startMain();
                        }
                    });

        } else {
            mView.startLogin();
        }
    }
}
