/*
 * Response holding the wallet balance and the list of bank cards already bound. Each card entry is
 * Serializable, so it can be handed to another screen as a whole. The fields are plain holders
 * with no checks, and any of them stays null or zero when the response omits it.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 余额和已绑定的银行卡
 */
public class BankCardListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 余额和银行卡列表
     */
    public static class DataBean {

        /**
         * A double, so callers formatting it for display should round it rather than print it raw.
         */
        private double balance;
        /**
         * Null until set; a response without cards may leave it null instead of an empty list, so
         * callers should check for both.
         */
        private List<BindCardListBean> bindCardList;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public List<BindCardListBean> getBindCardList() {
            return bindCardList;
        }

        public void setBindCardList(List<BindCardListBean> bindCardList) {
            this.bindCardList = bindCardList;
        }

        /**
         * 已绑定的银行卡
         */
        public static class BindCardListBean implements Serializable {

            private String bankName;
            /**
             * A String rather than a number, so any masking or leading digits are kept exactly as
             * sent.
             */
            private String bankCardNo;
            /** 预留手机号 */
            private String phone;
            /** 1 借记卡，其他为信用卡 */
            private int cardType;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Callers should test for the value 1 itself and treat every other value as credit,
             * rather than expect a second code.
             */
            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }
    }
}
