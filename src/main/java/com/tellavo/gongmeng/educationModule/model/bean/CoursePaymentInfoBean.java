/*
 * Holds a payment waiting to be made: a payment id, the total price and the moment paying started,
 * in seconds. It is data only. Unlike CourseOrderListBean there is no parse step, so payingTime
 * stays in seconds and any millisecond conversion falls to the reader.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 待支付的订单（课程订单、简历电话）
 */
public class CoursePaymentInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 支付信息
     */
    public static class DataBean {

        private String paymentId;
        /**
         * Total as a double, stored as sent with no rounding.
         */
        private double totalPrice;
        /** 开始支付的时刻（秒） */
        private long payingTime;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public long getPayingTime() {
            return payingTime;
        }

        public void setPayingTime(long payingTime) {
            this.payingTime = payingTime;
        }
    }
}
