/*
 * Gives the uppercase pinyin initial of a string's first character, for grouping text under A to Z
 * or #. A few place-name characters are looked up in a fixed table before pinyin4j is asked.
 */
package com.tellavo.gongmeng.common.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 描述：汉字拼音（pinyin4j）
 */
public class PinyinUtils {

    /**
     * 词库读不准的地名首字：长(沙/春/治)、朝(阳)、漯(河)
     */
    private static final String PLACE_CHARS = "长朝漯";
    /**
     * Paired with PLACE_CHARS by position: the character at index i maps to the letter at index i.
     */
    private static final String PLACE_INITIALS = "CCL";

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 首字的拼音首字母（A-Z），不是字母时返回 #
     */
    public static String getFirstUppercase(String text) {
        if (TextUtils.isEmpty(text)) return "#";
        int place = PLACE_CHARS.indexOf(text.charAt(0));
        // This table check runs before pinyin4j, so these characters always get the fixed letter.
        if (place >= 0) return String.valueOf(PLACE_INITIALS.charAt(place));
        char first;
        try {
            // The output format is uppercase with no tone numbers. The final true keeps characters
            // that have no pinyin, so for Latin text the first letter itself is used.
            String pinyin = PinyinHelper.toHanYuPinyinString(text, FORMAT, " ", true);
            first = TextUtils.isEmpty(pinyin) ? text.charAt(0) : pinyin.charAt(0);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            first = text.charAt(0);
        }
        first = Character.toUpperCase(first);
        // Lowercase input was already uppercased, so "abc" gives "A". Digits, symbols and anything
        // else outside A to Z give "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
