/*
 * Response listing one day's check-in records, each with a time in seconds, an address and an
 * order code.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 某一天的打卡记录
 */
public class SignInRecordBean extends BaseResponse {

    /**
     * Stays null unless it is set or filled from the response.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * createTime : 打卡时间（秒）
         * address : 打卡地点
         * orderCode : 工单号
         */

        private int createTime;
        private String address;
        private String orderCode;

        /**
         * The time is in seconds and held in an int, so it must be multiplied by 1000 (as a long)
         * for millisecond-based APIs such as java.util.Date.
         */
        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
