/*
 * Carries a list of bank branches on top of the common BaseResponse fields, with each entry
 * pairing a branch name with its branch bank number.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 开户支行列表
 */
public class BankBranchList extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * bankName : 支行名称
         * bankCode : 支行行号
         */

        private String bankName;
        /**
         * The branch number is kept as a String, so leading zeros and long digit runs pass through
         * unchanged.
         */
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
    }
}
