/*
 * Serves as the process-wide entry point. A static block installs a default pull-to-refresh
 * header, and attachBaseContext enables multidex. onCreate records the singleton, then sets up
 * analytics, a download notification channel, push and instant-messaging listeners. Incoming
 * messages and read receipts are passed on to the rest of the app as EventMsg posts on RxBus. The
 * URL prefix and user id are loaded lazily from the stored user in SharedPreferencesManager, and
 * quit empties both caches so the next read loads them again.
 */
package com.tellavo.gongmeng.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before that; the SharedPreferencesManager
     * constructor reads it.
     */
    private static MyApplication instance;

    //Api请求的url前缀
    private String mUrlPrefix;
    //userId
    private String mUserId;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    static {
        // Registered in a static initializer so the creator is in place before any
        // SmartRefreshLayout builds its header. Every such layout gets the theme color, has
        // load-more disabled and uses a 150 ms rebound.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColors(context.getResources().getColor(R.color.theme_color));
            layout.setEnableLoadMore(false);
            layout.setReboundDuration(150);
            MaterialHeader header = new MaterialHeader(context);
            header.setColorSchemeColors(context.getResources().getColor(R.color.theme_color));
            return header;
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
        Tools.timingBegins();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the SharedPreferencesManager call below builds its
        // preferences from getInstance().
        instance = this;

        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //下载版本更新通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older devices skip this; low
            // importance keeps the download notification from making sound.
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "notificationDownload", "下载更新", NotificationManager.IMPORTANCE_LOW));
        }

        // read returns "" for a missing key, so push is initialized here only once isFirstOpen has
        // been stored as "true"; initJpush performs the same initialization on demand.
        if (SharedPreferencesManager.getInstance().read("isFirstOpen").equals("true")) {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
        }

        if (android.os.Build.VERSION.SDK_INT >= 28) {
            // Runs only on API 28 and later.
            closeAndroidPDialog();
        }

        RongIMClient.init(this, "YOUR_RONG_APP_KEY");
        // Each received message vibrates the device for 180 ms and is reposted on RxBus as an
        // EventMsg with code 1012.
        RongIMClient.setOnReceiveMessageListener((message, i) -> {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(180);
            RxBus.get().post(new EventMsg(1012, message));
            return false;
        });
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                // Read receipts are forwarded on RxBus with code 1024. The receipt request and
                // response callbacks below are empty, so those events are dropped.
                RxBus.get().post(new EventMsg(1024, message));
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {

            }
        });
    }

    public void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Uses reflection to get the current ActivityThread and set its mHiddenApiWarningShown field
     * to true. Each lookup has its own try block, so a failure in the first one does not skip the
     * second.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口请求的url前缀
     */
    public String getUrlPrefix() {
        // TextUtils.isEmpty covers both null and "", so after quit the prefix is reloaded from the
        // stored user. With no stored user it caches "" and tries again on the next call.
        if (TextUtils.isEmpty(mUrlPrefix)) {
            UserInfoBean userBean = SharedPreferencesManager.getInstance().getUser();
            mUrlPrefix = userBean == null ? "" : userBean.getUrlPrefix();
        }
        return mUrlPrefix;
    }

    /**
     * 获取userId
     */
    public String getUserId_2() {
        // Uses the same lazy load as getUrlPrefix: an empty id triggers a fresh read of the stored
        // user.
        if (TextUtils.isEmpty(mUserId)) {
            UserInfoBean userBean = SharedPreferencesManager.getInstance().getUser();
            mUserId = userBean == null ? "" : userBean.getUserId();
        }

        return mUserId;
    }

    /**
     * Clears only these in-memory caches. The stored user is left in SharedPreferencesManager, so
     * unless it is cleared there too, the next getter call reloads the same values.
     */
    public void quit() {
        this.mUserId = "";
        this.mUrlPrefix = "";
    }

}
