/*
 * Response for one page of credit point changes. Unlike the balance and point details, the rows
 * come as a flat typed list rather than grouped by month in a JSON object. The page number and
 * page count are stored exactly as received.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 信用分明细
 */
public class CreditPointRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页数据
     */
    public static class DataBean {

        /**
         * Null until set; each row is one change, in the order it was received.
         */
        private List<RowsBean> rows;
        /**
         * The number of this page as received; nothing here checks it against pageCount.
         */
        private int current;
        /**
         * The total number of pages, which a caller can compare with current to decide whether to
         * load more.
         */
        private int pageCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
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

        /**
         * 信用分变动
         */
        public static class RowsBean {

            /**
             * A date string, stored as sent and not parsed here.
             */
            private String date;
            private String title;
            /** 信用分变动 */
            private int changePointX;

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
             * A signed int; the sign, if any, comes from the server as sent.
             */
            public int getChangePointX() {
                return changePointX;
            }

            public void setChangePointX(int changePointX) {
                this.changePointX = changePointX;
            }
        }
    }
}
