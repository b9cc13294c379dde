/*
 * Wraps the most recent order with a chat partner for display in a conversation. DataBean holds
 * the order's id, work type, period and state together with the other party's name and icon. Which
 * pair of name fields is filled depends on the constructor used, employer side or worker side. The
 * other pair stays null unless a setter fills it.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 与聊天对象最近的订单，data 为 null 表示没有订单
 */
public class MsgOrderInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so a filled order can be passed through Java serialization on its own.
     */
    public static class DataBean implements Serializable {
        /**
         * startTime、endTime : 工期（秒）
         * orderState : 订单状态 0~9（全部、待成交、待支付、待确认、待开工、开工中、待评价、已完成、已取消、待处理）
         * workerRealName、icon : 工人姓名、头像（雇主看到）
         * hirerRealName、hirerIcon : 雇主姓名、头像（工人看到）
         */

        private String orderId;
        private String workType;
        private int startTime;
        private int endTime;
        private int orderState;
        private String workerRealName;
        private String icon;
        private String hirerRealName;
        private String hirerIcon;

        /**
         * 雇主端带入的订单
         */
        public DataBean(String orderId, String workType, int startTime, int endTime, int orderState, String workerRealName, String icon) {
            this.orderId = orderId;
            this.workType = workType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.orderState = orderState;
            this.workerRealName = workerRealName;
            this.icon = icon;
        }

        /**
         * 工人端带入的订单
         */
        public DataBean(String orderId, int orderState, String workType, int startTime, int endTime, String hirerRealName, String hirerIcon) {
            this.orderId = orderId;
            this.orderState = orderState;
            this.workType = workType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.hirerRealName = hirerRealName;
            this.hirerIcon = hirerIcon;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Every field has a setter, so an order built by either constructor can later be completed
         * or updated in place, for example with the missing name pair.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getWorkerRealName() {
            return workerRealName;
        }

        public void setWorkerRealName(String workerRealName) {
            this.workerRealName = workerRealName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getHirerRealName() {
            return hirerRealName;
        }

        public void setHirerRealName(String hirerRealName) {
            this.hirerRealName = hirerRealName;
        }

        public String getHirerIcon() {
            return hirerIcon;
        }

        public void setHirerIcon(String hirerIcon) {
            this.hirerIcon = hirerIcon;
        }
    }
}
