/*
 * Static helpers for network state, a single stopwatch, reflection, file URIs and folders,
 * encoding, the bundled city asset, money and salary text, region lookup, and masking of personal
 * text. Many helpers reach the application context through MyApplication.getInstance(), so the
 * application must exist before they run. The stopwatch keeps its start time in one static field
 * shared by every caller.
 */
package com.tellavo.gongmeng.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：公用方法
 */
public class Tools {

    /**
     * Zero means no timing is running. All callers share this field, so overlapping timings
     * overwrite each other's start.
     */
    private static long timeStart;

    /**
     * list == null || list.size() == 0
     * return boolean
     */
    public static boolean listIsEmpty(List list) {
        return list == null || list.size() == 0;
    }


    /**
     * 检测是否有网络
     */
    public static boolean checkNetworkIsOpened() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as disconnected.
        return net != null && net.isConnected();
    }

    /**
     * wifi网络是否可用
     *
     * @return is wifi network available
     */
    public static boolean isWifiAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork and NetworkCapabilities exist from API 23, so older systems fall back
        // to the NetworkInfo type.
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            // With no capabilities reported, the device is treated as not on WiFi.
            if (networkCapabilities == null) {
                return false;
            }

            // Any WiFi transport returns true, even when other transports are present. Whether the
            // network actually reaches the internet is not checked.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }

        return false;
    }


    //计时开始
    public static void timingBegins() {
        timeStart = System.currentTimeMillis();
        LogUtils.e(true, "计时开始");
    }

    //计时结束
    public static long timingEnds() {
        long timeEnd = 0L;
        // Calling this without timingBegins returns 0. Because the start is reset afterwards, a
        // second call in a row also returns 0.
        if (timeStart != 0) {
            timeEnd = System.currentTimeMillis();
            timeEnd = timeEnd - timeStart;
        }
        LogUtils.e(true, "计时结束，耗时：" + timeEnd + "毫秒");
        timeStart = 0L;
        return timeEnd;
    }

    //通过反射获取值
    public static Object getFieldValue(String name, String field) {
        Object o = null;
        try {
            Class cls = Class.forName(name);
            Field filed = cls.getDeclaredField(field);
            filed.setAccessible(true);
            // The Class object is passed as the instance argument, which Field.get ignores for
            // static fields. A non-static field throws here and the method returns null.
            o = filed.get(cls);
        } catch (Exception e) {
            // Any failure, such as a missing class or field, is swallowed and yields null.
            e.printStackTrace();
        }
        return o;
    }

    //创建文件对应的Uri
    public static Uri getUriForFile(String path) {
        File cameraFile = new File(path);
        Uri uri;
        // From API 24 the URI comes from FileProvider, with the package name as authority, which
        // must match a provider declared in the manifest. Older systems get a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName(), cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        return uri;
    }

    //通过传入的路径，自动创建文件夹
    public static void createPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A last segment containing a dot is treated as a file name and stripped, so
        // "/sdcard/app/img/a.jpg" creates "/sdcard/app/img". A path with no separator makes
        // substring(0, -1) throw.
        if (path.substring(path.lastIndexOf(File.separator) + 1).contains(".")) {
            path = path.substring(0, path.lastIndexOf(File.separator));
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    //url编码
    public static String UrlEncode(String str) {
        try {
            // URLEncoder writes spaces as "+" and escapes non-ASCII characters as UTF-8 percent
            // sequences.
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取assets中的json
    public static String getCityJson() {
        StringBuffer sb = new StringBuffer();
        try {
            // Line breaks are dropped while joining the lines. On an IOException, whatever was
            // read so far is returned, possibly an empty string.
            InputStream open = MyApplication.getInstance().getResources().getAssets().open("city.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(open));
            for (String s; (s = reader.readLine()) != null; ) {
                sb.append(s);
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // number 保留2位小数
    public static String formatMoney(Number number) {
        // Always prints two decimals, so 3 becomes "3.00" and 1.5 becomes "1.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(number);
    }

    // 数字转换，小数点前后字号不同
    public static SpannableString formatMoney2(Number number, int size1, int size2) {
        DecimalFormat df = new DecimalFormat("0.00");
        String formatMoney = df.format(number);
        SpannableString spannableString = new SpannableString(formatMoney);
        //设置绝对大小（像素）
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) DisplayUtil.sp2px(size1)),
                0, formatMoney.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last three characters are the point and two decimals, so "128.50" shows "128" at
        // size1 and ".50" at size2. Both sizes are sp converted to pixels.
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) DisplayUtil.sp2px(size2)),
                formatMoney.length() - 3, formatMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //给文字添加颜色
    public static SpannableString textMultiColor(String str, int index, int color1, int color2) {
        // index must lie between 0 and str.length(), or setSpan throws.
        SpannableString spannableString = new SpannableString(str);
        // 开始设置颜色
        spannableString.setSpan(
                new ForegroundColorSpan(color1),
                0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //（Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 这一选项表现为：“在字符串头部和尾部的新加字符，都不属于新加样式的区域。”）
        // 设置剩余部分颜色
        spannableString.setSpan(
                new ForegroundColorSpan(color2),
                index, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //根据省份编号找到对应的省份名称
    public static String getProvinceName(String code, List<CityJsonBean> list) {
        String name = "";
        // Parsing drops leading zeros, and a non-numeric code throws NumberFormatException. With
        // no match the result is an empty string.
        int codeInt = Integer.valueOf(code);
        for (CityJsonBean bean : list) {
            if (codeInt == bean.getCode()) {
                name = bean.getName();
                break;
            }
        }
        return name;
    }

    //根据城市编号找到对应的城市名称
    public static String getCityName(String code, List<CityJsonBean> list) {
        // The first two digits name the province, so "4403" finds the province coded 44 and then
        // the child coded 4403. Codes shorter than two characters throw.
        String province = code.substring(0, 2);
        String name = "";
        int provinceInt = Integer.valueOf(province);
        int codeInt = Integer.valueOf(code);
        outer:
        for (CityJsonBean bean : list) {
            if (provinceInt == bean.getCode()) {
                for (CityJsonBean bean1 : bean.getChildren()) {
                    if (codeInt == bean1.getCode()) {
                        name = bean1.getName();
                        break outer;
                    }
                }
            }
        }
        return name;
    }

    //文字加密（保留首尾两个文字）
    public static String textEncryption(String text) {
        // Keeps the first and last characters: "abcd" becomes "a**d" and "ab" becomes "a*", while
        // null, empty or single-character text becomes "*".
        if (TextUtils.isEmpty(text) || text.length() == 1) {
            return "*";
        } else if (text.length() == 2) {
            return text.substring(0, 1) + "*";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(text.substring(0, 1));
        for (int i = 0; i < text.length() - 2; i++) {
            sb.append("*");
        }
        sb.append(text.substring(text.length() - 1));
        return sb.toString();
    }

    //手机号加密（保留前3位和后4位数字）
    public static String phoneEncryption(String text) {
        // Only 11-character text is masked, so "13812345678" becomes "138****5678". Anything else
        // becomes "*".
        if (TextUtils.isEmpty(text) || text.length() != 11) {
            return "*";
        }
        return text.substring(0, 3) + "****" + text.substring(7, 11);
    }

    // 格式化月工资区间
    public static String formatMonthlySalary(int min, int max) {
        DecimalFormat df = new DecimalFormat("0.#");
        String str;
        // max picks the unit and "0.#" keeps at most one decimal: 8000 to 12000 gives
        // "0.8-1.2万/月", 3000 to 5000 gives "3-5千/月", and below 1000 the raw numbers are used.
        if (max >= 10000) {
            str = df.format(min / 10000f) + "-" + df.format(max / 10000f) + "万/" + "月";
        } else if (max >= 1000) {
            str = df.format(min / 1000f) + "-" + df.format(max / 1000f) + "千/" + "月";
        } else {
            str = min + "-" + max + "/" + "月";
        }
        return str;
    }
}
