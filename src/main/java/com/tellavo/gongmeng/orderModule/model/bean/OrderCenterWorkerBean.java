/*
 * Holds one page of a worker's orders and prepares it for display. parser must be called once
 * after the response arrives. It adds a status label to each order, folds evaluated
 * awaiting-review orders into completed, and turns the remaining pay and confirm seconds into
 * absolute millisecond deadlines, with a countdown in overTime. A second call would add the
 * current time again and move every deadline.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 工人的工单列表（分页），nextPage 为 0 表示没有下一页
 */
public class OrderCenterWorkerBean extends BaseResponse {

    private List<ResultBean> result;
    private int nextPage;

    /**
     * 整理列表：状态文字；已评价的待评价工单算已完成（在待评价页里去掉）；
     * 剩余支付、确认时间由秒换成截止时刻（毫秒），overTime 为到期前的毫秒数
     *
     * @param pageType 当前页签对应的工单状态，0 为全部
     */
    public void parser(int pageType) {
        if (Tools.listIsEmpty(result)) {
            return;
        }
        // The index in this list equals the state code, so each state must lie in 0 to 9 for the
        // lookup to succeed.
        List<String> statusList = Arrays.asList("全部", "待成交", "待支付", "待确认",
                "待开工", "开工中", "待评价", "已完成", "已取消", "待处理");
        // The clock is read once for the whole page, so every order's deadlines share the same
        // base.
        long now = Calendar.getInstance().getTimeInMillis();
        // An explicit iterator is used because entries are removed during the loop; removing
        // through the list itself would raise ConcurrentModificationException.
        Iterator<ResultBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            ResultBean bean = iterator.next();
            // Example: state 6 with evaluateState 1 on the all tab (pageType 0) becomes state 7
            // and takes label 7; on tab 6 it is removed and skips the remaining steps.
            if (bean.state == 6 && bean.evaluateState == 1) {
                if (pageType == 6) {
                    iterator.remove();
                    continue;
                }
                bean.state = 7;
            }
            bean.statusStr = statusList.get(bean.state);
            // overTime is set only for states 2 and 3, and must be taken before the two lines
            // below overwrite the remaining times; for other states it keeps its prior value.
            if (bean.state == 2) {
                bean.overTime = bean.remainPayingTime * 1000;
            }
            if (bean.state == 3) {
                bean.overTime = bean.remainConfirmTime * 1000;
            }
            // Converted for every order, whatever its state. Example: 90 remaining seconds with
            // now = T gives remainPayingTime T + 90000 and, for state 2, overTime 90000.
            bean.remainPayingTime = bean.remainPayingTime * 1000 + now;
            bean.remainConfirmTime = bean.remainConfirmTime * 1000 + now;
        }
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * 一条工单：orderType 3 为班组单，1 下单，其他抢单；开工、完工时间为秒；evaluateState 1 为已评价
     */
    public static class ResultBean {

        private String orderId;
        private String orderCode;
        private String paymentId;
        private String statusStr;
        private int orderType;
        private int state;
        private String workType;
        private String projectType;
        private int startTime;
        private int endTime;
        private int budget;
        private double totalWorkerPrice;
        private double commission;
        private int hasNoticed;
        private String cancelReason;
        private String hirerUserId;
        private String hirerRealName;
        private String hirerIcon;
        /**
         * Seconds as received, then milliseconds since the epoch after parser runs.
         */
        private long remainPayingTime;
        private long remainConfirmTime;
        private long overTime;
        private int evaluateState;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getState() {
            return state;
        }

        public String getWorkType() {
            return workType;
        }

        public String getProjectType() {
            return projectType;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getBudget() {
            return budget;
        }

        public double getTotalWorkerPrice() {
            return totalWorkerPrice;
        }

        public double getCommission() {
            return commission;
        }

        public int getHasNoticed() {
            return hasNoticed;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getHirerUserId() {
            return hirerUserId;
        }

        public String getHirerRealName() {
            return hirerRealName;
        }

        public String getHirerIcon() {
            return hirerIcon;
        }

        public long getRemainPayingTime() {
            return remainPayingTime;
        }

        public long getRemainConfirmTime() {
            return remainConfirmTime;
        }

        public long getOverTime() {
            return overTime;
        }
    }
}
