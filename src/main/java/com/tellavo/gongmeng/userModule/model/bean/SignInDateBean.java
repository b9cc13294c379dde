/*
 * One calendar cell for the sign-in view. It holds a millisecond timestamp, the day text to show,
 * whether the user signed in, and monthType, which marks the cell as belonging to the previous,
 * current or next month.
 */
package com.tellavo.gongmeng.userModule.model.bean;

public class SignInDateBean {
    /**
     * monthType : 0 月份的标识 0上个月  1当月  2下个月
     */

    private long date; // 毫秒时间戳
    private boolean isSignIn;
    private String day;
    private int monthType;

    public SignInDateBean(){

    }

    /**
     * Leaves isSignIn false, so a cell counts as not signed in until setSignIn is called.
     */
    public SignInDateBean(long date, String day,int monthType){
        this.date = date;
        this.day = day;
        this.monthType = monthType;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
