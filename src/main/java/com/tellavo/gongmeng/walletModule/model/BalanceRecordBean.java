/*
 * Response for one page of balance changes, grouped by month. It reuses the shared month-grouped
 * page layout and adds a money amount to each record.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 余额明细
 */
public class BalanceRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inherits the month-to-records JSON object and the paging numbers, so the page carries no
     * typed record list of its own.
     */
    public static class DataBean extends MonthRecordBean.Page {

        public static class RecordBean extends MonthRecordBean.Record {
            /** 金额变动 */
            private double changeAmount;

            /**
             * Building a record with a month alone produces a month header item, through the
             * parent constructor.
             */
            public RecordBean(String month) {
                super(month);
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            /**
             * A double amount; a negative value would be an outgoing change, but only if the
             * server sends it that way.
             */
            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }
        }
    }
}
