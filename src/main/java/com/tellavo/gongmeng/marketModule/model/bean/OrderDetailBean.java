/*
 * Wraps one order from a server response and turns its raw values into values ready for display.
 * After the bean is filled, parser() must run once. It maps the numeric order state to a Chinese
 * status label and joins the start and end seconds into a date range. It also expands the welfare
 * index string into labels, turns the comma-separated cancel certificate paths into image media
 * entries, and converts the remaining confirm and pay seconds into absolute millisecond deadlines.
 * OrderBean holds both the raw and the derived fields, and nests the lists of GrabWorkerInfoBean
 * and GrabTeamInfoBean entries.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OrderDetailBean extends BaseResponse {

    /**
     * Null when the response carries no order; parser() then does nothing and getOrder() returns
     * null.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Rewrites the order in place, so the raw values of orderState, remainConfirmTime and
     * remainPayingTime are lost once it runs. Run it once per order: a second call appends the
     * certificate images to the media list again and adds the current time to both deadlines a
     * second time.
     */
    public void parser() {
        if (order != null) {
            // Indexed directly by orderState, so the state must lie in 0..9 or get throws
            // IndexOutOfBoundsException. For example, orderState 3 yields "待确认".
            List<String> statusList = new ArrayList<>(Arrays.asList("全部", "待成交", "待支付", "待确认", "待开工", "开工中", "待评价", "已完成", "已取消", "待处理"));
            // an order awaiting evaluation that has already been evaluated is shown as completed
            if (order.getOrderState() == 6 && order.getEvaluateState() == 1) {
                // The remap happens before the label lookup below, so such an order gets index 7,
                // "已完成", rather than index 6, "待评价".
                order.setOrderState(7);
            }
            // Any value already held in statusStr is overwritten here.
            order.setStatusStr(statusList.get(order.getOrderState()));

            // startTime and endTime are int seconds. Multiplying by 1000L widens to long first,
            // because an int product would overflow for any value above 2147483 seconds. The two
            // DateUtils results, in the yyyy/MM/dd pattern, are joined with '~' as start~end.
            order.setDuration(DateUtils.parse("yyyy/MM/dd", order.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", order.getEndTime() * 1000L));

            // A null or empty welfare string skips this block, so the welfare label list keeps
            // whatever it held, which is null by default.
            if (!TextUtils.isEmpty(order.getWelfare())) {
                List<String> welfareList = new ArrayList<>();
                // Label table for the welfare indexes; only indexes 1 to 6 map to an entry.
                List<String> mWelfare = new ArrayList<>(Arrays.asList("包吃", "包住", "餐补", "保险", "交通补贴", "加班补贴"));
                // welfare holds comma-separated 1-based indexes
                String[] indexes = order.getWelfare().split(",");
                for (int i = 0; i < indexes.length; i++) {
                    // Each piece must parse as an integer, or Integer.valueOf throws
                    // NumberFormatException, and must lie in 1..6, or get throws. Pieces are not
                    // trimmed, so a space after a comma also fails to parse. For example, "1,3"
                    // reads list positions 0 and 2, giving "包吃" and "餐补".
                    welfareList.add(mWelfare.get(Integer.valueOf(indexes[i]) - 1));
                }
                order.setWelfareList(welfareList);
            }

            // Starts empty, so the loop below is simply skipped when there are no certificate
            // files.
            List<String> mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(order.getCancelCertificateFiles())) {
                // split(",") drops trailing empty pieces, but an empty piece between two commas
                // stays and becomes a media entry with an empty path. For example, "a.jpg,b.jpg"
                // gives two entries.
                mediaList = new ArrayList<>(Arrays.asList(order.getCancelCertificateFiles().split(",")));
            }
            for (String path : mediaList) {
                // Appends to the list the order already holds instead of replacing it, so earlier
                // entries are kept; every certificate is marked as an image.
                order.getMediaList().add(new EvaluationMediaBean(path, EvaluationMediaBean.MEDIA_IMAGE));
            }

            // remaining times arrive in seconds; turn them into absolute deadlines in milliseconds
            order.setRemainConfirmTime(order.getRemainConfirmTime() * 1000L + Calendar.getInstance().getTimeInMillis());
            // Calendar.getInstance() is read separately for each field, so the two deadlines can
            // rest on instants a few milliseconds apart. For example, a remainPayingTime of 900
            // read at instant T becomes T + 900000.
            order.setRemainPayingTime(order.getRemainPayingTime() * 1000L + Calendar.getInstance().getTimeInMillis());
        }
    }

    /**
     * Holds one order's fields as received, plus statusStr, duration, the welfare label list and
     * mediaList, which parser() fills. It implements Serializable, and so do both nested entry
     * types.
     */
    public static class OrderBean implements Serializable {

        private String orderId;
        private String orderCode;
        private String projectType;
        private String province;
        private String city;
        private String area;
        private String detailAddress;
        /**
         * Filled by parser() with the start~end date text; it is not derived from the days field.
         */
        private String duration;
        /**
         * Index list read by parser(), such as "2,4", which gives "包住" and "保险".
         */
        private String welfare;
        private int budget;
        private String contact;
        private String introduction;
        private String hirerUserId;
        private String hirerRealName;
        private String hirerIcon;
        private float averagePoint;
        private double commission;
        /**
         * Index into the status label table in parser(), expected in 0..9; parser() may raise 6 to
         * 7.
         */
        private int orderState;
        private double deposit;
        private double totalWorkerPrice;
        private double feePrice;
        private double totalPayPrice;
        private double refundPrice;
        private String refundStatus;
        private String refundNo;
        private String refundMethod;
        private int refundTime;
        private double compensation;
        private String cancelUserId;
        private String cancelReason;
        private String cancelReasonType;
        private int cancelTime;
        private String cancelRealName;
        /**
         * Comma-separated file paths; parser() turns each one into an image entry in mediaList.
         */
        private String cancelCertificateFiles;
        private int cancelAuditTime;
        /**
         * Defaults to -1, so an order whose value is never set can be told apart from one holding
         * 0.
         */
        private int cancelAuditState = -1;
        private int createTime;
        private int payTime;
        private String paymentId;
        private int payingTime;
        /**
         * The value 1 together with orderState 6 makes parser() switch the state to 7.
         */
        private int evaluateState;
        private int days;
        private int deductCreditPoint;
        /**
         * Seconds since the epoch, since parser() multiplies it by 1000 before formatting; endTime
         * is handled the same way.
         */
        private int startTime;
        private int endTime;
        private int orderType;
        private float point;
        /**
         * Seconds left to pay before parser() runs, an absolute epoch time in milliseconds after;
         * it is a long so the millisecond value fits.
         */
        private long remainPayingTime;
        /**
         * Has the same two meanings as remainPayingTime, but for confirmation.
         */
        private long remainConfirmTime;
        private String icon;
        private String name;
        private String workType;
        private int grabWorkerNum;
        private String provinceCode;
        private String areaCode;
        private String cityCode;
        private List<GrabWorkerInfoBean> grabWorkerInfo;
        private List<GrabTeamInfoBean> grabTeamInfo;
        /**
         * Set only by parser() from the status label table; null before it runs.
         */
        private String statusStr;
        /**
         * Welfare labels built by parser(); null until then, and it stays null when welfare is
         * empty.
         */
        private List<String> mWelfareList;
        /**
         * Created eagerly so parser() can append without a null check. After setMediaList(null),
         * parser() would throw NullPointerException whenever certificate files are present.
         */
        private List<EvaluationMediaBean> mediaList = new ArrayList<>();
        private int hirerUserType;
        private int hasNoticed;
        private String payMethod;

        private int commissionState;

        public int getHirerUserType() {
            return hirerUserType;
        }

        public void setHirerUserType(int hirerUserType) {
            this.hirerUserType = hirerUserType;
        }

        public int getDeductCreditPoint() {
            return deductCreditPoint;
        }

        public void setDeductCreditPoint(int deductCreditPoint) {
            this.deductCreditPoint = deductCreditPoint;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public long getRemainPayingTime() {
            return remainPayingTime;
        }

        public void setRemainPayingTime(long remainPayingTime) {
            this.remainPayingTime = remainPayingTime;
        }

        public long getRemainConfirmTime() {
            return remainConfirmTime;
        }

        public void setRemainConfirmTime(long remainConfirmTime) {
            this.remainConfirmTime = remainConfirmTime;
        }

        public double getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(double totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public int getPayingTime() {
            return payingTime;
        }

        public void setPayingTime(int payingTime) {
            this.payingTime = payingTime;
        }

        public double getFeePrice() {
            return feePrice;
        }

        public void setFeePrice(double feePrice) {
            this.feePrice = feePrice;
        }

        /**
         * Returns the live list, not a copy; parser() adds to it through this getter.
         */
        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<EvaluationMediaBean> mediaList) {
            this.mediaList = mediaList;
        }

        public int getCancelAuditState() {
            return cancelAuditState;
        }

        public void setCancelAuditState(int cancelAuditState) {
            this.cancelAuditState = cancelAuditState;
        }

        public int getCancelAuditTime() {
            return cancelAuditTime;
        }

        public void setCancelAuditTime(int cancelAuditTime) {
            this.cancelAuditTime = cancelAuditTime;
        }

        public String getCancelCertificateFiles() {
            return cancelCertificateFiles;
        }

        public void setCancelCertificateFiles(String cancelCertificateFiles) {
            this.cancelCertificateFiles = cancelCertificateFiles;
        }

        public String getCancelRealName() {
            return cancelRealName;
        }

        public void setCancelRealName(String cancelRealName) {
            this.cancelRealName = cancelRealName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelReasonType() {
            return cancelReasonType;
        }

        public void setCancelReasonType(String cancelReasonType) {
            this.cancelReasonType = cancelReasonType;
        }

        public int getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(int cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getCancelUserId() {
            return cancelUserId;
        }

        public void setCancelUserId(String cancelUserId) {
            this.cancelUserId = cancelUserId;
        }

        public double getCompensation() {
            return compensation;
        }

        public void setCompensation(double compensation) {
            this.compensation = compensation;
        }

        public String getRefundMethod() {
            return refundMethod;
        }

        public void setRefundMethod(String refundMethod) {
            this.refundMethod = refundMethod;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(int refundTime) {
            this.refundTime = refundTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public float getAveragePoint() {
            return averagePoint;
        }

        public void setAveragePoint(float averagePoint) {
            this.averagePoint = averagePoint;
        }

        public String getHirerIcon() {
            return hirerIcon;
        }

        public void setHirerIcon(String hirerIcon) {
            this.hirerIcon = hirerIcon;
        }

        public String getHirerRealName() {
            return hirerRealName;
        }

        public void setHirerRealName(String hirerRealName) {
            this.hirerRealName = hirerRealName;
        }

        public List<GrabTeamInfoBean> getGrabTeamInfo() {
            return grabTeamInfo;
        }

        public void setGrabTeamInfo(List<GrabTeamInfoBean> grabTeamInfo) {
            this.grabTeamInfo = grabTeamInfo;
        }

        public List<GrabWorkerInfoBean> getGrabWorkerInfo() {
            return grabWorkerInfo;
        }

        public void setGrabWorkerInfo(List<GrabWorkerInfoBean> grabWorkerInfo) {
            this.grabWorkerInfo = grabWorkerInfo;
        }

        public double getTotalWorkerPrice() {
            return totalWorkerPrice;
        }

        public void setTotalWorkerPrice(double totalWorkerPrice) {
            this.totalWorkerPrice = totalWorkerPrice;
        }

        public int getCommissionState() {
            return commissionState;
        }

        public void setCommissionState(int commissionState) {
            this.commissionState = commissionState;
        }

        public int getGrabWorkerNum() {
            return grabWorkerNum;
        }

        public void setGrabWorkerNum(int grabWorkerNum) {
            this.grabWorkerNum = grabWorkerNum;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Exposed as welfareList although the field is named mWelfareList.
         */
        public List<String> getWelfareList() {
            return mWelfareList;
        }

        public void setWelfareList(List<String> mWelfareList) {
            this.mWelfareList = mWelfareList;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getHirerUserId() {
            return hirerUserId;
        }

        public void setHirerUserId(String hirerUserId) {
            this.hirerUserId = hirerUserId;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public float getPoint() {
            return point;
        }

        public void setPoint(float point) {
            this.point = point;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getHasNoticed() {
            return hasNoticed;
        }

        public void setHasNoticed(int hasNoticed) {
            this.hasNoticed = hasNoticed;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }


        /**
         * One entry of grabWorkerInfo. goodCommentRate is kept as a String, so it is shown as
         * received and not computed here.
         */
        public static class GrabWorkerInfoBean implements Serializable {

            private String workerUserId;
            private String icon;
            private String name;
            private int finishOrders;
            private String goodCommentRate;
            private int state;

            public int getFinishOrders() {
                return finishOrders;
            }

            public void setFinishOrders(int finishOrders) {
                this.finishOrders = finishOrders;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getGoodCommentRate() {
                return goodCommentRate;
            }

            public void setGoodCommentRate(String goodCommentRate) {
                this.goodCommentRate = goodCommentRate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWorkerUserId() {
                return workerUserId;
            }

            public void setWorkerUserId(String workerUserId) {
                this.workerUserId = workerUserId;
            }
        }

        /**
         * One entry of grabTeamInfo; unlike the worker entry it carries an introduction and has no
         * state or comment rate.
         */
        public static class GrabTeamInfoBean implements Serializable {

            private String teamId;
            private String icon;
            private String introduction;
            private int finishOrders;
            private String name;

            public int getFinishOrders() {
                return finishOrders;
            }

            public void setFinishOrders(int finishOrders) {
                this.finishOrders = finishOrders;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }
        }

    }
}
