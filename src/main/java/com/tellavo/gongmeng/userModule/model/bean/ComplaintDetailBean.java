/*
 * Holds one absence complaint in full: its state, the absent dates and day count, the
 * complainant's note and images, the related order and worker, the worker's reply, and the outcome
 * of a rejection or refund with amounts and times. Nothing here derives or formats values. Times
 * stay as int seconds and image lists stay as comma-joined strings, so display code must convert
 * them itself. Unlike ComplaintListBean, no state text is produced for the viewer here.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 缺勤投诉详情
 */
public class ComplaintDetailBean extends BaseResponse {

    /**
     * Null until setData is called; every detail field is reached through it.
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
         * state : 1 待工人确认 2 待客服处理 3 已撤销 4 已驳回 5、6 已退款（扣款）
         * startTime、endTime : 投诉的缺勤日期（秒）
         * createTime : 申请时间（秒）
         * orderStartTime、orderEndTime : 订单工期（秒）
         * imgs : 投诉图片，逗号分隔
         * feedbackResult : 工人答复 1 接受 其他 拒绝
         * feedbackImgs : 工人答复图片，逗号分隔
         * rejectTime、refundTime : 驳回、退款时间（秒）
         * deductPrice : 扣款金额
         * deductDepositPrice : 扣除的订金（赔偿金）
         */

        private String absentComplaintId;
        /**
         * Uses the same numbering as ComplaintListBean rows, where 5 and 6 display as refunded or
         * deducted depending on the viewer. Code showing this state must do that mapping itself.
         */
        private int state;
        private String code;
        /**
         * Epoch seconds. To get milliseconds, multiply as a long, as ComplaintListBean.parser does
         * with 1000L, because an int overflows: 1,000,000,000 × 1000 already exceeds
         * 2,147,483,647.
         */
        private int startTime;
        private int endTime;
        /**
         * Taken as sent; it is not recomputed from startTime and endTime here.
         */
        private int days;
        private String comment;
        /**
         * Comma-joined image addresses. Check for empty before splitting, because splitting an
         * empty string yields one empty element rather than none.
         */
        private String imgs;
        /**
         * Seconds, like the other time fields here.
         */
        private int createTime;
        private String orderCode;
        private String workerIcon;
        private String workerName;
        private String workType;
        /**
         * Order period in seconds, separate from the complained absence range in startTime and
         * endTime.
         */
        private int orderStartTime;
        private int orderEndTime;
        /**
         * Order price as a double; no rounding or currency formatting happens here.
         */
        private double price;
        /**
         * Defaults to 0, and any value other than 1 counts as refusal. A complaint still awaiting
         * the worker (state 1) would therefore also read as refused unless state is checked first.
         */
        private int feedbackResult;
        private String feedbackComment;
        /**
         * Comma-joined like imgs, with the same empty-string caution when splitting.
         */
        private String feedbackImgs;
        private String rejectComment;
        /**
         * An int field starts at 0, so 0 here means no rejection time was filled in.
         */
        private int rejectTime;
        private double refundPrice;
        /**
         * deductPrice and deductDepositPrice are separate amounts; nothing here adds them into one
         * total or checks them against price.
         */
        private double deductPrice;
        private double deductDepositPrice;
        /**
         * Seconds; as with rejectTime, 0 means no refund time was filled in.
         */
        private int refundTime;

        public String getAbsentComplaintId() {
            return absentComplaintId;
        }

        public void setAbsentComplaintId(String absentComplaintId) {
            this.absentComplaintId = absentComplaintId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getWorkerIcon() {
            return workerIcon;
        }

        public void setWorkerIcon(String workerIcon) {
            this.workerIcon = workerIcon;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public int getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(int orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public int getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(int orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getFeedbackResult() {
            return feedbackResult;
        }

        public void setFeedbackResult(int feedbackResult) {
            this.feedbackResult = feedbackResult;
        }

        public String getFeedbackComment() {
            return feedbackComment;
        }

        public void setFeedbackComment(String feedbackComment) {
            this.feedbackComment = feedbackComment;
        }

        public String getFeedbackImgs() {
            return feedbackImgs;
        }

        public void setFeedbackImgs(String feedbackImgs) {
            this.feedbackImgs = feedbackImgs;
        }

        public String getRejectComment() {
            return rejectComment;
        }

        public void setRejectComment(String rejectComment) {
            this.rejectComment = rejectComment;
        }

        public int getRejectTime() {
            return rejectTime;
        }

        public void setRejectTime(int rejectTime) {
            this.rejectTime = rejectTime;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }

        public double getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(double deductPrice) {
            this.deductPrice = deductPrice;
        }

        public double getDeductDepositPrice() {
            return deductDepositPrice;
        }

        public void setDeductDepositPrice(double deductDepositPrice) {
            this.deductDepositPrice = deductDepositPrice;
        }

        public int getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(int refundTime) {
            this.refundTime = refundTime;
        }
    }
}
