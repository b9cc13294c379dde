/*
 * Response for a bank card number lookup, wrapping the issuing bank and card type in nested beans.
 * The inner card info is Serializable, so one instance can be passed on, for example as an Intent
 * extra, and filled in further. When binding, the caller adds the card number, identity number,
 * phone and the tranceNum serial. No setter validates its input.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 银行卡卡号查询的结果
 */
public class BankCardBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 卡信息
     */
    public static class DataBean {

        /**
         * Null until set, for example when the response carries no card info.
         */
        private CardBinInfoBean cardBinInfo;

        public CardBinInfoBean getCardBinInfo() {
            return cardBinInfo;
        }

        public void setCardBinInfo(CardBinInfoBean cardBinInfo) {
            this.cardBinInfo = cardBinInfo;
        }

        /**
         * 卡所属银行和卡类型；绑卡时再带上卡号、证件号、预留手机号和流水号
         */
        public static class CardBinInfoBean implements Serializable {

            /**
             * The bank that issued the card, from the lookup.
             */
            private String bankName;
            /**
             * A ready-to-show text label for the card type, not a numeric code.
             */
            private String cardTypeLabel;
            /**
             * Kept as a String so that leading zeros and long card numbers survive intact.
             */
            private String cardNum;
            /**
             * The cardholder's identity document number, set by the caller before binding.
             */
            private String identityNo;
            /**
             * The phone number reserved with the bank for this card.
             */
            private String phone;
            /**
             * The serial number that travels with the binding request.
             */
            private String tranceNum;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardTypeLabel() {
                return cardTypeLabel;
            }

            public void setCardTypeLabel(String cardTypeLabel) {
                this.cardTypeLabel = cardTypeLabel;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTranceNum() {
                return tranceNum;
            }

            public void setTranceNum(String tranceNum) {
                this.tranceNum = tranceNum;
            }
        }
    }
}
