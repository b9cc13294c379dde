/*
 * Response for one page of orders, each with region, type and money fields, plus the number of the
 * next page to request. The server supplies start and end times in seconds. parser() must run once
 * after deserialization to turn them into the readable duration text that getDuration returns;
 * that text is null until then.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

/**
 * 工人端的订单市场（分页），nextPage 为 0 表示没有下一页
 */
public class MarketOrderWorkerBean extends BaseResponse {

    private List<OrderArrayBean> orderArray;
    private int nextPage;

    /**
     * 由开工、完工时间（秒）生成工期文字
     */
    public void parser() {
        // Returns at once for a null or empty list; otherwise each order's duration becomes the
        // formatted start and end joined by "~". Seconds are multiplied by 1000L, so the product
        // is a long and cannot overflow int: startTime 86400 gives 86400000 milliseconds.
        if (Tools.listIsEmpty(orderArray)) {
            return;
        }
        for (OrderArrayBean bean : orderArray) {
            bean.setDuration(DateUtils.parse("yyyy/MM/dd", bean.getStartTime() * 1000L) + "~"
                    + DateUtils.parse("yyyy/MM/dd", bean.getEndTime() * 1000L));
        }
    }

    public List<OrderArrayBean> getOrderArray() {
        return orderArray;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * 订单：orderType 3 招班组（看预算），其他招工人（看收益）；时间为秒
     */
    public static class OrderArrayBean {

        private String orderId;
        /**
         * Chooses whether budget or income is the figure that applies to this order; both arrive
         * as strings and are never converted here.
         */
        private int orderType;
        private String workType;
        private String projectType;
        private String budget;
        private String income;
        private int startTime;
        private int endTime;
        private String duration;
        private String province;
        private String city;
        private String area;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getWorkType() {
            return workType;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getBudget() {
            return budget;
        }

        public String getIncome() {
            return income;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
