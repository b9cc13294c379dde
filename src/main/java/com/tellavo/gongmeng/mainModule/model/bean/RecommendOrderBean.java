/*
 * Wraps the response of the task-swap request: data is a single WorkerRecommendInfoBean rather
 * than a list. The same nested type is used for the pushed task inside HomeBean.DataBean. It
 * carries the page number used for the next swap, the order type and id, the work and project
 * type, income, start and end times, and a three-part location.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 推送给工人的任务（换一换）
 */
public class RecommendOrderBean extends BaseResponse {

    /**
     * Null when the response has no data object, so callers must check it before reading.
     */
    private WorkerRecommendInfoBean data;

    public WorkerRecommendInfoBean getData() {
        return data;
    }

    public void setData(WorkerRecommendInfoBean data) {
        this.data = data;
    }

    /**
     * 推荐的任务
     */
    public static class WorkerRecommendInfoBean {
        /**
         * workerRecommendInfoPageNum : 当前页码，换一换时加 1
         * orderType : 3 招班组，其他为招工人
         * income : 收入（整数）
         * startTime : 开工时间（秒）
         * endTime : 完工时间（秒）
         */

        private int workerRecommendInfoPageNum;
        private int orderType;
        private String orderId;
        private String workType;
        private String projectType;
        /**
         * Held as text even though the field note calls it an integer, so arithmetic or numeric
         * comparison needs parsing first.
         */
        private String income;
        /**
         * Whole seconds in int; multiply by 1000L, not 1000, when converting to milliseconds,
         * since 1700000000 * 1000 overflows int.
         */
        private int startTime;
        private int endTime;
        /**
         * The location comes in three text parts with no detailed address, unlike
         * WorkingOrderBean.
         */
        private String province;
        private String city;
        private String area;

        public int getWorkerRecommendInfoPageNum() {
            return workerRecommendInfoPageNum;
        }

        public void setWorkerRecommendInfoPageNum(int workerRecommendInfoPageNum) {
            this.workerRecommendInfoPageNum = workerRecommendInfoPageNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
