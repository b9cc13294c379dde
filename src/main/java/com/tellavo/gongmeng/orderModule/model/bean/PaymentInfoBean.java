/*
 * Holds what a payment screen needs: the payment id, the amount and the deadline. It can be filled
 * from a response or built with the three-value constructor, and setPayEndTime changes only the
 * deadline.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 待支付的信息：payEndTime 为支付截止时间（毫秒），0 表示不限
 */
public class PaymentInfoBean extends BaseResponse implements Serializable {

    private String paymentId;
    private double totalPrice;
    private long payEndTime;

    /**
     * Leaves payEndTime at 0.
     */
    public PaymentInfoBean() {
    }

    public PaymentInfoBean(String paymentId, double totalPrice, long payEndTime) {
        this.paymentId = paymentId;
        this.totalPrice = totalPrice;
        this.payEndTime = payEndTime;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }
}
