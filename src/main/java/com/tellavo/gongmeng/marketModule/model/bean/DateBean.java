/*
 * One cell of a calendar grid shown by a multi-type list adapter. getItemType tells the adapter
 * which cell layout to use, text is the label shown, state marks the cell's place in a selected
 * range, and date is the day the cell stands for.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 选择工期的日历格子
 * itemType：1001 不可选（占位或忙碌），1002 月份标题，1003 可选日期
 * state：2000 未选，2001 开始，2002 中间，2003 结束，2004 开始/结束同一天，2005 已选开始待选结束，2006 工人忙碌
 */
public class DateBean implements MultiItemEntity {

    private int itemType;
    private String text;
    /**
     * New cells start unselected; state changes only through setState.
     */
    private int state = 2000;
    /** 当天零点的时间戳（毫秒），占位格子为 0 */
    private long date;

    public DateBean(int itemType) {
        this.itemType = itemType;
    }

    public DateBean(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
