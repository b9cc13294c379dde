/*
 * Wraps the reply to a bind-card request on top of the common BaseResponse fields.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 申请绑定银行卡
 */
public class BindCardBean extends BaseResponse {

    /**
     * Stays null until setData is called.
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
         * tranceNum : 绑卡流水号，确认绑卡时带上
         */

        private String tranceNum;

        public String getTranceNum() {
            return tranceNum;
        }

        public void setTranceNum(String tranceNum) {
            this.tranceNum = tranceNum;
        }
    }
}
