/*
 * Shared types for details grouped by month, used by both the balance and the point records. Page
 * holds the raw JSON object that maps each month to its records. Record is one item in a
 * multi-type list adapter and reports its view type through getItemType.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;

/**
 * 按月份分组的明细（余额明细、积分明细共用）
 */
public class MonthRecordBean {

    /**
     * 按月份分组的一页明细
     */
    public static class Page {
        /** 月份 -> 该月的记录数组 */
        private JsonObject rows;
        /**
         * The current page number, as received.
         */
        private int current;
        /**
         * The total number of pages, as received.
         */
        private int pageCount;

        public JsonObject getRows() {
            return rows;
        }

        public void setRows(JsonObject rows) {
            this.rows = rows;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }

    /**
     * 明细记录；用月份构造的是月份标题（类型 1001），接口返回的记录类型为 0
     */
    public static class Record implements MultiItemEntity {
        /**
         * There is no setter, so the only value ever stored here is the one set by the
         * constructor.
         */
        private int itemType;
        /** 所在月份（记录也带，悬浮的月份从记录读） */
        private String month;
        private String date;
        private String title;

        /**
         * This is the only constructor. It always sets the type to 1001, so any subclass built
         * through it also starts as a header item.
         */
        public Record(String month) {
            this.month = month;
            this.itemType = 1001;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The adapter uses this value to choose the layout for each row.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
