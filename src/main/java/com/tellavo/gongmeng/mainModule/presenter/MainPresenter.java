/*
 * Runs the main screen's start-up work and back-press handling. The constructor subscribes to
 * EventMsg on RxBus and reads the package info. With a stored user, it then loads user info or the
 * Rong token and checks the app version. A successful version check uploads the JPush registration
 * ID. getUserInfo saves the refreshed user and then calls getRongImToken. The token is cached in
 * SharedPreferences and reused before any request is made. mLastBackTime carries state between
 * back presses.
 */
package com.tellavo.gongmeng.mainModule.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.contract.MainContract;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.RongIMToken;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.rong.imlib.RongIMClient;

public class MainPresenter implements MainContract.Presenter {

    private MainContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;
    /**
     * Starts at 0, so the first back press is always far more than 1500 ms after it and shows the
     * toast.
     */
    private long mLastBackTime;
    private PackageInfo mPackageInfo;

    public MainPresenter(MainContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);

        // The subscription is bound to the activity passed in. The three handled types call close,
        // fetch the Rong token, or toggle message tips; all other types are ignored.
        RxBus.get().toObservable(rxAppCompatActivity, EventMsg.class).subscribe(msg -> {
            if (msg.getMsgType() == EventMsg.TYPE_CHANGE_ROLE) {
                mView.close();
            } else if (msg.getMsgType() == EventMsg.TYPE_REAL_NAME) {
                getRongImToken();
            } else if (msg.getMsgType() == EventMsg.TYPE_CHANGE_MSG_TIPS) {
                // The cast and unboxing require the event's object to be a non-null Boolean.
                mView.changeMsgTips((Boolean) msg.getObject());
            }
        });
        try {
            mPackageInfo = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With no stored user, the constructor stops here, so neither the user info, the Rong
        // token, the version check nor the push ID upload runs.
        if (SharedPreferencesManager.getInstance().getUser() == null) return;
        // A stored user without info gets it refreshed first; getUserInfo then calls
        // getRongImToken itself once the response is saved.
        if (SharedPreferencesManager.getInstance().getUser().getInfo() == null) {
            getUserInfo();
        } else {
            getRongImToken();
        }
        getVersion();
    }

    /**
     * 版本更新
     */
    private void getVersion() {
        mApi.getVersion("android")
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<VersionBean>(mView) {
                    @Override
                    protected void onNextX(VersionBean bean) {
                        // The dialog is considered only when the installed versionCode is below
                        // the server's private version. For example, with versionCode 10 and
                        // privateVersion 12, type 0 and a postponeUpdate timestamp from today, no
                        // dialog appears. With type 1, or an empty or older postponeUpdate, it
                        // does. postponeUpdate must hold a parsable long.
                        if (mPackageInfo.versionCode < bean.getResult().getPrivateVersion()) {
                            String postponeTime = SharedPreferencesManager.getInstance().read("postponeUpdate");
                            //强制更新或不在稍后更新时间内，弹出更新提示框
                            if (bean.getResult().getType() == 1 || TextUtils.isEmpty(postponeTime)
                                    || !DateUtils.isToday(Long.parseLong(postponeTime))) {
                                mView.showVersionDialog(bean.getResult());
                            }
                        }
                        // The push ID upload runs after every successful version response, whether
                        // or not an update is offered.
                        updateJpushId();
                    }
                });
    }

    /**
     * 上传极光设备ID
     */
    private void updateJpushId() {
        // The upload needs both a non-empty registration ID and a stored user; otherwise nothing
        // is sent.
        String rid = JPushInterface.getRegistrationID(MyApplication.getInstance());
        if (!TextUtils.isEmpty(rid)) {
            if (SharedPreferencesManager.getInstance().getUser() != null) {
                // Any exception thrown while building or subscribing to the upload request is
                // swallowed, and the response body is ignored.
                try {
                    mApi.uploadPushId(MyApplication.getInstance().getUserId_2(),
                            rid, "android", mPackageInfo.versionName)
                            .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<VersionBean>(mView) {
                                @Override
                                protected void onNextX(VersionBean bean) {
                                }
                            });
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 获取融云Token
     */
    private void getRongImToken() {
        final UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // A cached token skips every check below, including the real-name check, and connects at
        // once.
        String token = SharedPreferencesManager.getInstance().read("rongImToken" + MyApplication.getInstance().getUserId_2());
        if (!TextUtils.isEmpty(token)) {
            rongImConnect(token);
            return;
        }
        //未认证用户 不请求融云Token
        if (user == null || user.getInfo().getRealNameStatus() != 1) return;

        // An empty icon is sent as "", so the URL prefix is only added when there is an icon path
        // to join.
        String icon = TextUtils.isEmpty(user.getInfo().getIcon())
                ? "" : user.getUrlPrefix() + user.getInfo().getIcon();
        // Enterprise users are registered under their company name and other users under their
        // personal real name.
        String name = user.isEnterprise() ? user.getRealName().getCompanyName() : user.getRealName().getName();

        mApi.getRongToken(user.getUserId(), name, icon)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RongIMToken>(mView) {
                    @Override
                    protected void onNextX(RongIMToken bean) {
                        if (!TextUtils.isEmpty(bean.getToken())) {
                            // An empty token from the server is neither cached nor used to
                            // connect.
                            SharedPreferencesManager.getInstance().save("rongImToken" + user.getUserId(),
                                    bean.getToken());
                            rongImConnect(bean.getToken());
                        }
                    }
                });
    }

    private void rongImConnect(String token) {
        // A successful connection is logged and broadcast as TYPE_RONG_CONNECT. An error is only
        // logged, and onTokenIncorrect does nothing.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e("连接成功:" + s);
                RxBus.get().post(new EventMsg(EventMsg.TYPE_RONG_CONNECT, ""));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("连接融云失败：" + errorCode.getMessage());
            }
        });
    }

    private void getUserInfo() {
        final UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        RetrofitHelper.getClient().create(UserInfoApi.class).getUserInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(mView) {
                    @Override
                    protected void onNextX(UserInfoBean bean) {
                        // Merges the response into the user read at the start of this call, saves
                        // it, and then requests the Rong token, which needs this refreshed info.
                        user.setInfo(bean.getInfo());
                        user.setRealName(bean.getRealName());
                        user.setCreditPoint(bean.getCreditPoint());
                        SharedPreferencesManager.getInstance().saveUser(user);
                        getRongImToken();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1500 ms apart close the view. For example, a press at t=10000 with
        // mLastBackTime 0 shows the toast and stores 10000; a press at t=11000 gives 1000 < 1500
        // and closes.
        if ((System.currentTimeMillis() - mLastBackTime) < 1500) {
            //双击退出
            mView.close();
        } else {
            mView.showToast("再按一次退出APP");
            mLastBackTime = System.currentTimeMillis();
        }
    }
}
