/*
 * Carries one page of the reward-withdrawal history: the BaseResponse status fields plus a
 * DataBean with the page's rows and its paging numbers. Each RowsBean is one withdrawal with its
 * date text and amount.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 奖励提现记录
 */
public class WithdrawRecordBean extends BaseResponse {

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
         * Null until setRows is called, so a caller that iterates it must handle null.
         */
        private List<RowsBean> rows;
        /**
         * current and pageCount are stored as given; nothing checks that current lies within
         * pageCount.
         */
        private int current;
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
         * 一次提现
         */
        public static class RowsBean {

            /**
             * Kept as the received text; nothing here parses it into a date.
             */
            private String date;
            /** 提现金额 */
            private int totalAward;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getTotalAward() {
                return totalAward;
            }

            public void setTotalAward(int totalAward) {
                this.totalAward = totalAward;
            }
        }
    }
}
