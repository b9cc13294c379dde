/*
 * Wraps the collection result in a data object whose only field, bizOrderNo, is read through
 * getData().getBizOrderNo() for the SMS confirmation step.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 发起代收（余额、快捷支付）的结果：bizOrderNo 用于短信确认支付
 */
public class PaymentResultBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bizOrderNo;

        public String getBizOrderNo() {
            return bizOrderNo;
        }
    }
}
