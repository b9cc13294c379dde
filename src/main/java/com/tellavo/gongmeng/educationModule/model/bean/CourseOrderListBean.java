/*
 * Holds a page of course orders and turns the raw rows into display-ready values. After the
 * response is filled, parse() must run exactly once. It labels each row's state with text and
 * turns the seconds left to pay into a millisecond countdown (overTime, pending rows only) and an
 * absolute deadline on the device clock (remainPayingTime). DataBean holds the rows and paging
 * counters, and RowsBean holds one order. Code reading stateStr, overTime or remainPayingTime
 * before parse() sees raw values.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 课程订单列表
 */
public class CourseOrderListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 按 state 填上状态文字；待支付订单的剩余支付时间（秒）记为 overTime（剩余毫秒），
     * remainPayingTime 换成支付截止的时刻（毫秒）
     */
    public void parse() {
        // Returns early when there is no data or Tools.listIsEmpty reports the rows list empty,
        // leaving every row's fields as sent.
        if (data == null || Tools.listIsEmpty(data.getRows())) {
            return;
        }
        // The index equals the state code, so this order must stay pending, completed, cancelled
        // to match the values 0, 1 and 2 of RowsBean.state.
        List<String> stateList = Arrays.asList("待支付", "已完成", "已取消");
        // Read once before the loop so every row's deadline uses the same base moment from the
        // device clock.
        long now = Calendar.getInstance().getTimeInMillis();
        for (DataBean.RowsBean bean : data.getRows()) {
            // An out-of-range state such as 3 or -1 leaves stateStr unchanged (null unless set
            // earlier) instead of throwing IndexOutOfBoundsException.
            if (bean.getState() >= 0 && bean.getState() < stateList.size()) {
                bean.setStateStr(stateList.get(bean.getState()));
            }
            // Only pending orders get a countdown; for other states overTime keeps its prior
            // value, 0 if never set. This must run before the next line overwrites
            // remainPayingTime: 900 seconds becomes overTime 900000.
            if (bean.getState() == 0) {
                bean.setOverTime(bean.getRemainPayingTime() * 1000L);
            }
            // Runs for every state, turning the seconds left into an absolute deadline: with now
            // at 5,000,000 ms and 900 seconds left, the field becomes 5,900,000. The field is
            // overwritten in place, so a second parse() call would treat the deadline as seconds
            // and multiply it again.
            bean.setRemainPayingTime(bean.getRemainPayingTime() * 1000L + now);
        }
    }

    /**
     * 分页数据
     */
    public static class DataBean {

        /**
         * Order rows; parse() rewrites fields of these same objects in place.
         */
        private List<RowsBean> rows;
        private int current;
        private int pageCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * 课程订单
         */
        public static class RowsBean {

            private String courseOrderId;
            private String courseId;
            private String cover;
            private String orderNo;
            private String stateStr;
            private String courseName;
            /**
             * Kept as the string sent; parse() maps state to text but applies no mapping here.
             */
            private String payMethod;
            /** 0 待支付，1 已完成，2 已取消 */
            private int state;
            private int chapters;
            private double payAmount;
            private double salePrice;
            private double pointPrice;
            /** 下单时间（秒） */
            private long createTime;
            /** 付款时间（秒） */
            private long payTime;
            /** 取消时间（秒） */
            private long cancelTime;
            /** 接口给剩余支付秒数，parse() 后为截止时刻（毫秒） */
            private long remainPayingTime;
            /** 剩余支付毫秒数，parse() 时算出 */
            private long overTime;
            /**
             * Changed only through setExpand; parse() neither reads nor writes it.
             */
            private boolean expand;

            public String getCourseOrderId() {
                return courseOrderId;
            }

            public void setCourseOrderId(String courseOrderId) {
                this.courseOrderId = courseOrderId;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getStateStr() {
                return stateStr;
            }

            public void setStateStr(String stateStr) {
                this.stateStr = stateStr;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getChapters() {
                return chapters;
            }

            public void setChapters(int chapters) {
                this.chapters = chapters;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getPointPrice() {
                return pointPrice;
            }

            public void setPointPrice(double pointPrice) {
                this.pointPrice = pointPrice;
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

            public long getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(long cancelTime) {
                this.cancelTime = cancelTime;
            }

            public long getRemainPayingTime() {
                return remainPayingTime;
            }

            public void setRemainPayingTime(long remainPayingTime) {
                this.remainPayingTime = remainPayingTime;
            }

            public long getOverTime() {
                return overTime;
            }

            public void setOverTime(long overTime) {
                this.overTime = overTime;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }
        }
    }
}
