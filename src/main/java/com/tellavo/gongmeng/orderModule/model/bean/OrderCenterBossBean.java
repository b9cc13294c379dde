/*
 * Response for one page of the boss's order list: the next page number plus the orders. After
 * deserialization, parse(selectPosition) rewrites each order in place. It sets a status label, a
 * date-range string and countdowns, and an adapter item type from state and orderType; it can also
 * drop orders while the evaluate tab is shown. parse must run once per response, because it
 * converts the server's second counts into absolute millisecond deadlines. Running it again would
 * scale and shift them a second time.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class OrderCenterBossBean extends BaseResponse {
    private int nextPage;
    private List<ListBean> list;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * selectPosition is the selected tab index. It matters only when it equals 6, which removes
     * already-evaluated orders instead of relabelling them.
     */
    public void parse(int selectPosition) {
        // Returns early when Tools.listIsEmpty reports the list as empty, leaving every bean
        // untouched.
        if (Tools.listIsEmpty(list)) {
            return;
        }

        // Labels are looked up by state, so state must lie in 0 to 9. Any other value makes get
        // throw IndexOutOfBoundsException.
        List<String> stringList = new ArrayList<>(Arrays.asList("全部", "待成交", "待支付", "待确认",
                "待开工", "开工中", "待评价", "已完成", "已取消", "待处理"));
        // An explicit Iterator is needed because iterator.remove is the only way to drop elements
        // during traversal without a ConcurrentModificationException.
        Iterator<ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ListBean bean = iterator.next();

            // 待评价 with evaluateState 2 counts as 已完成; it is dropped from the 待评价 tab
            if (bean.getState() == 6 && bean.getEvaluateState() == 2) {
                if (selectPosition == 6) {
                    iterator.remove();
                } else {
                    // Relabelled orders take label index 7 and item type 7, or 27 for orderType 3.
                    bean.setState(7);
                }
            }
            bean.setStatusStr(stringList.get(bean.getState()));
            // The int seconds are cast to long before multiplying. For example, 1,600,000,000 *
            // 1000 overflows int, but as a long gives 1,600,000,000,000 ms.
            String start = DateUtils.parse("yyyy/MM/dd", (long) bean.getStartTime() * 1000);
            String end = DateUtils.parse("yyyy/MM/dd", (long) bean.getEndTime() * 1000);
            // Produces "start~end" in yyyy/MM/dd form.
            bean.setDuration(start + "~" + end);
            // overTime is a relative duration in ms. For example, 90 seconds left to pay gives
            // 90000. It must be set before the next two lines turn these fields into absolute
            // times.
            if (bean.getState() == 2) {
                bean.setOverTime(bean.getRemainPayingTime() * 1000);
            }
            if (bean.getState() == 3) {
                bean.setOverTime(bean.getRemainConfirmTime() * 1000);
            }

            // Turns remaining seconds into an absolute epoch-ms deadline: 90 becomes now plus
            // 90000. This happens for every state, not just 2 and 3.
            bean.setRemainConfirmTime(bean.getRemainConfirmTime() * 1000 + Calendar.getInstance().getTimeInMillis());
            bean.setRemainPayingTime(bean.getRemainPayingTime() * 1000 + Calendar.getInstance().getTimeInMillis());

            // Order type 3 is shifted into its own item-type range. For example, state 5 gives
            // item type 25, while other types use the state itself.
            if (bean.getOrderType() != 3) {
                bean.setItemType(bean.getState());
            } else {
                bean.setItemType(bean.getState() + 20);
            }
        }
    }

    /**
     * One order row. Its adapter item type is 0 until parse assigns it.
     */
    public static class ListBean implements MultiItemEntity {

        private String orderId;
        private long createTime;
        private long payTime;
        private int price;
        private String workType;
        private String projectType;
        private String orderCode;
        /**
         * Start and end arrive as int seconds; parse turns them into the duration string.
         */
        private int endTime;
        private int startTime;
        /**
         * Indexes the status label list in parse, and may be changed from 6 to 7 there.
         */
        private int state;
        private String paymentId;
        private double commission;
        private double totalPrice;
        private double totalWorkerPrice;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        /**
         * Holds the server's remaining seconds, and after parse an absolute epoch-ms deadline.
         */
        private long remainConfirmTime;

        public long getRemainConfirmTime() {
            return remainConfirmTime;
        }

        public void setRemainConfirmTime(long remainConfirmTime) {
            this.remainConfirmTime = remainConfirmTime;
        }

        public long getRemainPayingTime() {
            return remainPayingTime;
        }

        public void setRemainPayingTime(long remainPayingTime) {
            this.remainPayingTime = remainPayingTime;
        }

        /**
         * Same two-phase meaning as remainConfirmTime: seconds as received, then an absolute
         * epoch-ms deadline after parse.
         */
        private long remainPayingTime;

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getTotalWorkerPrice() {
            return totalWorkerPrice;
        }

        public void setTotalWorkerPrice(double totalWorkerPrice) {
            this.totalWorkerPrice = totalWorkerPrice;
        }

        private String cancelReason;
        private String teamId;
        private String teamIcon;
        private String teamName;
        /**
         * The two grab lists reuse bean types from the market module and OrderDetailBossBean
         * rather than defining their own.
         */
        private List<TeamWorkerListBean.DataBean.RowsBean> grabTeamInfo;
        private List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> grabWorkerInfo;
        private int grabWorkerNum;

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamIcon() {
            return teamIcon;
        }

        public void setTeamIcon(String teamIcon) {
            this.teamIcon = teamIcon;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public List<TeamWorkerListBean.DataBean.RowsBean> getGrabTeamInfo() {
            return grabTeamInfo;
        }

        public void setGrabTeamInfo(List<TeamWorkerListBean.DataBean.RowsBean> grabTeamInfo) {
            this.grabTeamInfo = grabTeamInfo;
        }

        public List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> getGrabWorkerInfo() {
            return grabWorkerInfo;
        }

        public void setGrabWorkerInfo(List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> grabWorkerInfo) {
            this.grabWorkerInfo = grabWorkerInfo;
        }

        public int getGrabWorkerNum() {
            return grabWorkerNum;
        }

        public void setGrabWorkerNum(int grabWorkerNum) {
            this.grabWorkerNum = grabWorkerNum;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private int itemType;
        /**
         * Milliseconds left. parse sets it only for states 2 and 3, so other orders keep whatever
         * value they already had, 0 by default.
         */
        private long overTime;

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * Value 2 together with state 6 makes parse treat the order as completed.
         */
        private int evaluateState;
        private int orderType;

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        private int budget;

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        private int auditState;
        private int payingTime;
        /**
         * parse never touches this flag.
         */
        private boolean selected;

        public int getPayingTime() {
            return payingTime;
        }

        public void setPayingTime(int payingTime) {
            this.payingTime = payingTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getWorkerUserId() {
            return workerUserId;
        }

        public void setWorkerUserId(String workerUserId) {
            this.workerUserId = workerUserId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWorkerRealName() {
            return workerRealName;
        }

        public void setWorkerRealName(String workerRealName) {
            this.workerRealName = workerRealName;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        private String workerUserId;
        private String icon;
        private String workerRealName;
        /**
         * Built by parse. It stays null for any bean that parse has not processed.
         */
        private String duration;
        /**
         * Set by parse from the label list using the possibly-adjusted state.
         */
        private String statusStr;

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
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

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

    }
}
