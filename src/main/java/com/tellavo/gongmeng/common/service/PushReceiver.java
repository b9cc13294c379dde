/*
 * On a push tap, starts MainActivity with the push's extra string passed as "startInfo". NEW_TASK
 * is needed because a receiver's context is not an activity.
 */
package com.tellavo.gongmeng.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 点开推送通知：打开主页面，由主页面按消息跳转
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("startInfo", intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
    }
}
