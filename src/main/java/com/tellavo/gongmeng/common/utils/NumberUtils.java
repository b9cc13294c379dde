/*
 * Wraps BigDecimal division and multiplication, applies DecimalFormat patterns, and tidies numeric
 * text that a user has typed.
 */
package com.tellavo.gongmeng.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 描述：数字计算与格式化
 */
public class NumberUtils {

    /**
     * 除法，保留两位小数，四舍五入
     */
    public static BigDecimal divide(double a, double b) {
        return divide(a, b, 2);
    }

    /**
     * 除法，保留 scale 位小数，四舍五入
     */
    public static BigDecimal divide(double a, double b, int scale) {
        // Rounds half up at the given scale, so divide(2, 3) gives 0.67 and divide(1, 3) gives
        // 0.33. A b of 0 makes BigDecimal throw ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 精确乘法
     */
    public static BigDecimal multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
    }

    /**
     * 按格式输出数字，如 "0.00"
     */
    public static String numberFormat(String pattern, double number) {
        return new DecimalFormat(pattern).format(number);
    }

    /**
     * 整理输入的数字：去掉多余的前导 0，小数最多两位
     */
    public static String checkInput(String input) {
        String result = input;
        // Strips leading zeros except the one before a point. "007.125" becomes "7.125" and "00.5"
        // becomes "0.5", while "0" stays "0".
        while (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            result = result.substring(1);
        }
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int point = result.indexOf('.');
        // Extra decimals are cut, not rounded, so "7.125" becomes "7.12". A leading point is
        // filled first, so ".5" becomes "0.5".
        if (point >= 0 && result.length() > point + 3) {
            result = result.substring(0, point + 3);
        }
        return result;
    }
}
