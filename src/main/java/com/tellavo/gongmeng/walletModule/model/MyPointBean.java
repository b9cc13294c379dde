/*
 * Response giving the user's remaining points and the points earned today. It is a plain holder
 * with no logic.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 我的积分
 */
public class MyPointBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 积分概况
     */
    public static class DataBean {

        /**
         * The current point balance; it is 0 when absent.
         */
        private int remainPoint;
        /** 今天获得的积分 */
        private int todayPoint;

        public int getRemainPoint() {
            return remainPoint;
        }

        public void setRemainPoint(int remainPoint) {
            this.remainPoint = remainPoint;
        }

        /**
         * The points earned today; it is 0 both when none were earned and when the field is
         * absent.
         */
        public int getTodayPoint() {
            return todayPoint;
        }

        public void setTodayPoint(int todayPoint) {
            this.todayPoint = todayPoint;
        }
    }
}
