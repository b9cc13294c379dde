/*
 * Screen size and unit conversions from display metrics. Overloads without a Context use the
 * system resources, and the others use the given context's. dp conversions round to the nearest
 * pixel, while sp conversions return a float.
 */
package com.tellavo.gongmeng.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 描述：屏幕尺寸与单位换算
 */
public class DisplayUtil {

    /**
     * 屏幕宽高（像素）
     */
    public static int SCREEN_W = metrics().widthPixels;
    /**
     * Both sizes are read once, at class load, and do not change after a later rotation.
     */
    public static int SCREEN_H = metrics().heightPixels;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static float sp2px(float spValue) {
        return spValue * metrics().scaledDensity;
    }

    public static float sp2px(Context context, float spValue) {
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 24 dp when the system defines no status_bar_height dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : dip2px(context, 24);
    }
}
