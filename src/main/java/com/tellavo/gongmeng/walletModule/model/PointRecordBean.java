/*
 * Response for one page of point changes, grouped by month. It reuses the shared month-grouped
 * page and adds an integer point change to each record.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 积分明细
 */
public class PointRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inherits the month-to-records JSON object and the paging numbers from the shared page type.
     */
    public static class DataBean extends MonthRecordBean.Page {

        public static class RecordBean extends MonthRecordBean.Record {
            /** 积分变动 */
            private int changePoint;

            /**
             * Building a record with a month alone produces a month header item, through the
             * parent constructor.
             */
            public RecordBean(String month) {
                super(month);
            }

            public int getChangePoint() {
                return changePoint;
            }

            public void setChangePoint(int changePoint) {
                this.changePoint = changePoint;
            }
        }
    }
}
