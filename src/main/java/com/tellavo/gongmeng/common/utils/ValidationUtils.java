/*
 * Input checks for mobile numbers, landlines, passwords and coordinates. The three text checks
 * return false on null or empty input instead of throwing.
 */
package com.tellavo.gongmeng.common.utils;

import android.text.TextUtils;

/**
 * 描述：判断输入的内容是否符合规则
 */
public class ValidationUtils {

    //验证手机号
    public static boolean verifyMobile(String mobile) {
        // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9, such as
        // "13812345678".
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3456789]\\d{9}$");
    }

    //验证座机
    public static boolean verifyPhone(String phone) {
        // Accepts an optional area code with a dash, a local number of 7 or 8 digits starting with
        // 2 to 9, and an optional extension, such as "010-23456789-123".
        return !TextUtils.isEmpty(phone) && phone.matches("^$|(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$");
    }

    //验证密码规则
    public static boolean verifyPassword(String s) {
        //6-16位，只含字母和数字，且必须同时包含字母和数字
        String secondary = "[a-zA-Z0-9]{6,16}";
        // The text must be 6 to 16 letters or digits and not all digits or all letters, so
        // "abc123" passes while "123456" and "abcdef" fail.
        if (!TextUtils.isEmpty(s) && s.matches(secondary) && !s.matches("[0-9]{6,16}") && !s.matches("[a-zA-Z]{6,16}")) {
            return true;
        }
        return false;
    }

    public static boolean validateLatLng(double latitude, double longitude) {
        // Only 0 to 90 latitude and 0 to 180 longitude pass, so southern or western coordinates
        // return false.
        if (latitude > 90 || latitude < 0) {
            return false;
        }
        if (longitude > 180 || longitude < 0) {
            return false;
        }
        return true;
    }
}
