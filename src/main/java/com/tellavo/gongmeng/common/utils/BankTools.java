/*
 * Maps a bank name to display data: a logo drawable resource, a pair of color ints and a pair of
 * quota values. Each method tests the name against a fixed chain of exact Chinese names, plus one
 * prefix test for names starting with 邮政. When nothing matches, each method falls through to a
 * default. The name must not be null, since every test calls a method on it.
 */
package com.tellavo.gongmeng.common.utils;

import com.tellavo.gongmeng.R;

public class BankTools {

    /**
     * Returns a mipmap resource id; names must match exactly, with no trimming, so a name with
     * extra spaces gets the default icon.
     */
    public static int getLogo(String bankName) {
        int logo;
        if (bankName.equals("农业银行")) {
            logo = R.mipmap.abc_logo;
        } else if (bankName.equals("工商银行")) {
            logo = R.mipmap.icbc_logo;
        } else if (bankName.equals("中国银行")) {
            logo = R.mipmap.boc_logo;
        } else if (bankName.equals("建设银行")) {
            logo = R.mipmap.ccb_logo;
        } else if (bankName.equals("交通银行")) {
            logo = R.mipmap.jiaotong_logo;
        } else if (bankName.equals("招商银行")) {
            logo = R.mipmap.cmb_logo;
        } else if (bankName.equals("中信银行")) {
            logo = R.mipmap.citic_logo;
        } else if (bankName.equals("光大银行")) {
            logo = R.mipmap.ceb_logo;
        } else if (bankName.equals("华夏银行")) {
            logo = R.mipmap.hx_logo;
        } else if (bankName.equals("民生银行")) {
            logo = R.mipmap.cmbc_logo;
        } else if (bankName.equals("兴业银行")) {
            logo = R.mipmap.cib_logo;
        } else if (bankName.equals("广发银行")) {
            logo = R.mipmap.gdb_logo;
        } else if (bankName.equals("平安银行")) {
            logo = R.mipmap.spa_logo;
        } else if (bankName.equals("浦发银行")) {
            logo = R.mipmap.spdb_logo;
        } else if (bankName.equals("北京银行")) {
            logo = R.mipmap.bj_logo;
        } else if (bankName.equals("上海银行")) {
            logo = R.mipmap.sh_logo;
        } else if (bankName.startsWith("邮政")) {
            logo = R.mipmap.psbc_logo;
        } else {
            // Unmatched names show the app launcher icon rather than failing.
            logo = R.mipmap.ic_launcher;
        }
        return logo;
    }

    /**
     * Sorts banks into four color groups; each call returns a new two-element array, so a caller
     * can change it without affecting later results.
     */
    public static int[] getBankColor(String bankName) {
        if (bankName.equals("工商银行") || bankName.equals("中国银行") || bankName.equals("招商银行") || bankName.equals("华夏银行")
                || bankName.equals("北京银行") || bankName.equals("中信银行") || bankName.equals("广发银行")) {
            return new int[]{-35994, -109982};
        } else if (bankName.equals("农业银行") || bankName.startsWith("邮政") || bankName.equals("民生银行")) {
            return new int[]{-16667740, -16413526};
        } else if (bankName.equals("建设银行") || bankName.equals("浦发银行") || bankName.equals("交通银行") || bankName.equals("兴业银行")) {
            return new int[]{-13857322, -13737008};
        } else if (bankName.equals("上海银行") || bankName.equals("平安银行") || bankName.equals("光大银行")) {
            return new int[]{-19628, -93404};
        } else {
            // The default pair equals the first group's pair, so an unknown bank is colored like
            // those banks.
            return new int[]{-35994, -109982};
        }
    }

    /**
     * Returns two values per bank, equal for every exact-name match; only the 邮政 prefix case
     * returns two different values (10000 then 20000), and unknown names get {0, 0}.
     */
    public static int[] getQuota(String bankName) {
        if (bankName.equals("农业银行")) {
            return new int[]{10000, 10000};
        } else if (bankName.equals("工商银行")) {
            return new int[]{50000, 50000};
        } else if (bankName.equals("中国银行")) {
            return new int[]{30000, 30000};
        } else if (bankName.equals("建设银行")) {
            return new int[]{50000, 50000};
        } else if (bankName.equals("交通银行")) {
            return new int[]{10000, 10000};
        } else if (bankName.equals("招商银行")) {
            return new int[]{30000, 30000};
        } else if (bankName.equals("中信银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("光大银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("华夏银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("民生银行")) {
            return new int[]{50000, 50000};
        } else if (bankName.equals("兴业银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("广发银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("平安银行")) {
            return new int[]{50000, 50000};
        } else if (bankName.equals("浦发银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("北京银行")) {
            return new int[]{20000, 20000};
        } else if (bankName.equals("上海银行")) {
            return new int[]{10000, 10000};
        } else if (bankName.startsWith("邮政")) {
            return new int[]{10000, 20000};
        } else return new int[]{0, 0};
    }
}
