/*
 * Carries the answer to placing a withdrawal: the BaseResponse status fields plus the order number
 * that the payment platform assigned.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 提现下单的结果
 */
public class WithdrawResultBean extends BaseResponse {

    private DataBean data;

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
         * Null until setBizOrderNo is called.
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
