/*
 * Result of placing a recharge order. It carries a payment id at the top level and the platform
 * order number inside data. The two values are read separately, depending on how the payment
 * continues.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 充值下单的结果
 */
public class RechargeResultBean extends BaseResponse {

    /** 小程序支付用的支付单号 */
    private String paymentId;
    /**
     * Null until set; it holds the order number for this recharge.
     */
    private DataBean data;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 支付平台订单
     */
    public static class DataBean {

        /**
         * The order number assigned by the payment platform, kept as a String.
         */
        private String bizOrderNo;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public void setBizOrderNo(String bizOrderNo) {
            this.bizOrderNo = bizOrderNo;
        }
    }
}
