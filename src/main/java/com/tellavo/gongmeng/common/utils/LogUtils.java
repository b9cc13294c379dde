/*
 * Writes error-level log lines under one fixed tag.
 */
package com.tellavo.gongmeng.common.utils;

import android.util.Log;

/**
 * 描述：日志工具
 */
public class LogUtils {

    private static final String TAG = "gongmeng";

    /**
     * 打印错误级日志，多个参数以空格相连
     */
    public static void e(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            // Arguments are joined with single spaces through String.valueOf, so e("code", 404,
            // null) logs "code 404 null". Calling it with no arguments logs an empty message.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(object);
        }
        Log.e(TAG, builder.toString());
    }
}
