/*
 * Holds the contact details shown on the about page: phone, official account and email, nested
 * under data.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 关于我们（客服电话、公众号、邮箱）
 */
public class AboutBean extends BaseResponse {

    /**
     * Null if the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain strings with getters and setters, no validation or formatting.
         */
        private String contactNumber;
        private String wxMpAccount;
        private String email;

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getWxMpAccount() {
            return wxMpAccount;
        }

        public void setWxMpAccount(String wxMpAccount) {
            this.wxMpAccount = wxMpAccount;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
