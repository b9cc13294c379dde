/*
 * Response bean for the message home endpoint. It adds to the BaseResponse fields a nested
 * DataBean that carries three notice counts, for the order, account and system categories.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

public class MessageHomeBean extends BaseResponse{
    /**
     * data : {"orderInformNum":1,"accountInformNum":1,"systemInformNum":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder of the three int counts; a count that is never set stays 0. The outer getData()
     * returns null until data is set, so callers must check it before reading any count.
     */
    public static class DataBean {
        /**
         * orderInformNum : 1
         * accountInformNum : 1
         * systemInformNum : 1
         */

        private int orderInformNum;
        private int accountInformNum;
        private int systemInformNum;

        public int getOrderInformNum() {
            return orderInformNum;
        }

        public void setOrderInformNum(int orderInformNum) {
            this.orderInformNum = orderInformNum;
        }

        public int getAccountInformNum() {
            return accountInformNum;
        }

        public void setAccountInformNum(int accountInformNum) {
            this.accountInformNum = accountInformNum;
        }

        public int getSystemInformNum() {
            return systemInformNum;
        }

        public void setSystemInformNum(int systemInformNum) {
            this.systemInformNum = systemInformNum;
        }
    }
}
