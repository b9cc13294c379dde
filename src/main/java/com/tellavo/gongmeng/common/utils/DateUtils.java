/*
 * Formats and compares millisecond timestamps for display, using the SimpleDateFormat patterns
 * declared at the top and Calendar in the device's default time zone. The relative-label methods
 * choose between a day word, a clock time and a full date. The duration methods turn a length in
 * milliseconds into text by integer division, and the day helpers move both ends to local midnight
 * before comparing them. Only convertLongToUTCTime fixes a zone of its own.
 */
package com.tellavo.gongmeng.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static final String HH_MM            = "HH:mm";
    public static final String HH_MM_SS         = "HH : mm : ss";
    public static final String HH_MM_SS2        = "HH:mm:ss";
    public static final String H_MM_SS          = "H:mm:ss";
    public static final String YY_MM_DD         = "yy/MM/dd";
    public static final String MM_DD            = "MM-dd";
    public static final String MM_DD2           = "M月d日";
    public static final String MM_DD3           = "MM月dd日";
    public static final String YYYY_MM_DD       = "yyyy-MM-dd";
    public static final String YYYY_MM_DD2      = "yyyy/MM/dd";
    public static final String YYYY_MM_DD3      = "yyyy年M月d日";
    public static final String YYYY_MM_DD4      = "yyyyMMdd";
    public static final String YYYY_MM_DD5      = "yyyy年MM月dd日";
    public static final String YY_MM_DD_HH_MM   = "yy/MM/dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM2= "yyyy/MM/dd  HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss SSS";
    public static final String YYYYMMDDHHMMSS   = "yyyyMMddHHmmss";
    public static final String MSG_TIME         = "M月d日 HH:mm";
    public static final String YYYY_MM          = "yyyy年MM月";
    public static final String YYYY_MM2         = "yyyy年M月";
    public static final String YYYY_MM3         = "yyyy/MM";
    /**
     * Both products fit in int before widening to long: 3,600,000 and 86,400,000.
     */
    public static final long HOUR               = 3600 * 1000;
    public static final long DAY                = 1000 * 60 * 60 * 24;
    /**
     * Starts from Sunday, matching Calendar.DAY_OF_WEEK values 1–7 once one is subtracted.
     */
    public static final String[] WEEKS          = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Builds a new formatter on every call, so no formatter state is shared between threads; it
     * uses the default locale and zone. An invalid pattern throws IllegalArgumentException.
     */
    public static String parse(String pattern, long timeStamp){
        return new SimpleDateFormat(pattern).format(timeStamp);
    }

    /**
     * Compares day-of-year only when both instants fall in the same calendar year. So a message
     * from the last day of one year, read on the first day of the next, shows MM-dd instead of the
     * yesterday label. A future day never matches the yesterday label, because the difference
     * would be negative.
     */
    public static String getTimeTxt(long timeStamp){
        String timeTxt = "";
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timeStamp);
        Calendar curCal = Calendar.getInstance();
        if(curCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR)){
            if(curCal.get(Calendar.DAY_OF_YEAR) == msgCal.get(Calendar.DAY_OF_YEAR)){
                timeTxt = "今天";
            }else if(curCal.get(Calendar.DAY_OF_YEAR) - msgCal.get(Calendar.DAY_OF_YEAR) == 1){
                timeTxt = "昨天";
            }else {
                timeTxt = parse(MM_DD, timeStamp);
            }
        }else {
            timeTxt = parse(MM_DD, timeStamp);
        }
        return timeTxt;
    }

    /**
     * UTC时间转成毫秒
     * @param UTCTime
     * @return
     */
    public static long convertUTCTimeToLong(String UTCTime) {

        // Null or empty input returns 0 without parsing.
        if(TextUtils.isEmpty(UTCTime)) {
            return 0;
        }

        // Turns every 'Z' into ' UTC' so the pattern's space and Z letter can parse it as a zone;
        // a value ending '.678Z' becomes '.678 UTC'.
        UTCTime = UTCTime.replace("Z", " UTC");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");

        try {
            simpleDateFormat.parse(UTCTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        // The result is read from the formatter's own calendar rather than from parse's return
        // value. When parsing fails, the exception is printed and the method returns 0.
        Calendar cal = simpleDateFormat.getCalendar();

        return cal.getTimeInMillis();

    }

    public static String convertLongToUTCTime(long timeStamp){
        // The zone is fixed to Asia/Shanghai and Z has no leading space, so the output ends in
        // '+0800'; midnight UTC prints as 08:00:00.000+0800.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * Mutates the passed Calendar and returns that same instance, so the caller's object is
     * cleared to midnight.
     */
    public static Calendar setZeroTimeStamp(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Does the same on a fresh Calendar in the default zone and returns the millis of that local
     * midnight.
     */
    public static long setZeroTimeStamp2(long timeStamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Below an hour, second % 3600 is the whole seconds: under 60 they print as seconds, otherwise
     * as whole minutes, so 90000 ms gives '1min'. From an hour on, 3725000 ms gives second 3725,
     * hour 1 and minutes 125/60 = 2, so '1h02min'. Non-positive input returns '0s'.
     */
    public static String getHHMMTime(long duration){
        if(duration <= 0){
            return "0s";
        }
        long second = duration / 1000;
        long hour = second / 3600;
        String hourStr = "0min";
        if(hour <= 0){
            long minute = second % 3600;
            if(minute < 60){
                hourStr = minute + "s";
            }else {
                hourStr = minute / 60 + "min";
            }
        }else{
            DecimalFormat df = new DecimalFormat("00");
            hourStr = hour + "h" + df.format(second % 3600 / 60) + "min";
        }
        return hourStr;
    }

    /**
     * Minutes are not capped at 59, so 3725000 ms gives '62:05'; the '00' format only pads to at
     * least two digits.
     */
    public static String getMMSSTime(long duration){
        long second = duration / 1000;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(second / 60) + ":" + df.format(second % 60);
    }

    /**
     * 125000 ms gives '2分钟5秒'; under a minute only seconds appear, so 45000 ms gives '45秒'.
     */
    public static String getMMSSTime2(long duration){
        long second = duration / 1000;
        long minute = second / 60;
        if(minute <= 0){
            return second % 60 + "秒";
        }else {
            return minute + "分钟" + second % 60 + "秒";
        }
    }

    /**
     * Seconds are dropped: 3725000 ms gives '01:02'.
     */
    public static String getHHMMTime2(long duration){
        long second = duration / 1000;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(second / 3600) + ":" + df.format(second % 3600 / 60);
    }

    /**
     * Works like getHHMMTime, but under a minute the answer is '0分' rather than a second count;
     * 3725000 ms gives '1小时02分'.
     */
    public static String getHHMMTime3(long duration){
        if(duration <= 0){
            return "0分";
        }
        long second = duration / 1000;
        long hour = second / 3600;
        String hourStr = "0分";
        if(hour <= 0){
            long minute = second % 3600;
            if(minute < 60){
                hourStr = "0分";
            }else {
                hourStr = minute / 60 + "分";
            }
        }else{
            DecimalFormat df = new DecimalFormat("00");
            hourStr = hour + "小时" + df.format(second % 3600 / 60) + "分";
        }
        return hourStr;
    }

    /**
     * minute holds total minutes, which is below 60 whenever hour is 0, so it can be padded
     * directly. 125000 ms gives '00:02:05' and 3725000 ms gives '01:02:05'.
     */
    public static String getHHMMSSTime(long duration){
        DecimalFormat df = new DecimalFormat("00");
        long second = duration / 1000;
        long hour = second / 3600;
        long minute = second / 60;
        if(hour <= 0){
            if(minute <= 0){
                return "00:00:" + df.format(second % 60);
            }
            return "00:" + df.format(minute) + ":" +df.format(second % 60);
        }else {
            return df.format(hour) + ":" + df.format(second % 3600 / 60) + ":" + df.format(second % 3600 % 60);
        }
    }

    /**
     * Counts calendar days inclusively after moving both ends to local midnight; Math.abs makes
     * the argument order irrelevant. The same day gives 1, and Monday to Wednesday gives a
     * difference of 2, plus 1, so 3.
     */
    public static int getDays(long startTimeStamp, long endTimeStamp){
        startTimeStamp = setZeroTimeStamp2(startTimeStamp);
        endTimeStamp = setZeroTimeStamp2(endTimeStamp);
        return (int) Math.round((double) Math.abs(endTimeStamp - startTimeStamp) / DAY) + 1;
    }

    /**
     * Compares local midnights, so any two instants within the same local day match.
     */
    public static boolean isToday(long timeStamp) {
        return setZeroTimeStamp2(timeStamp) == setZeroTimeStamp2(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Counts whole 365-day spans since birthDate, ignoring leap days and truncating toward zero. A
     * birthDate in the future gives zero or a negative result.
     */
    public static int getAge(long birthDate){
        long currentDate = Calendar.getInstance().getTimeInMillis();
        return (int) ((currentDate - birthDate) / (DAY * 365));
    }
    /**
     * 获取消息时间
     * @param timeStamp
     * @return
     */
    public static String parseMsgTime(long timeStamp){
        String timeTxt = "";
        // Today shows only HH:mm. Yesterday is found with Calendar.add, which rolls back across
        // month and year ends, then moved to midnight for an exact match. Anything else, future
        // days included, shows the full date and time.
        if(isToday(timeStamp)){
            timeTxt = parse(HH_MM, timeStamp);
        }else {
            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
            long yesterday = setZeroTimeStamp2(yesterdayCal.getTimeInMillis());
            if(setZeroTimeStamp2(timeStamp) == yesterday){
                timeTxt = "昨天 " + parse(HH_MM, timeStamp);
            }else {
                timeTxt = parse(YYYY_MM_DD_HH_MM2, timeStamp);
            }
        }
        return timeTxt;
    }

    /**
     * Year and month must both match in the default zone, so the same month of last year is not
     * current.
     */
    public static boolean isCurMonth(long timeMills) {
        Calendar createCal = Calendar.getInstance();
        createCal.setTimeInMillis(timeMills);
        Calendar curCal = Calendar.getInstance();
        return createCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)
                && createCal.get(Calendar.MONTH) == curCal.get(Calendar.MONTH);
    }

    /**
     * Gives the same output as getMMSSTime, for an int length in milliseconds.
     */
    public static String getMusicDuration(int duration){
        int second = duration / 1000;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(second / 60) + ":" + df.format(second % 60);
    }

    /**
     * Applies the same year-and-month test as isCurMonth, but between two given instants.
     */
    public static boolean monthSame(long timeMills1,long timeMills2){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timeMills1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timeMills2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

}
