/*
 * Prepares an order detail response for display by rewriting the first order of orderArray in
 * place. After the response has been deserialized, parser() takes that first OrderArrayBean and
 * maps its numeric orderState to a status label. It also expands the comma-separated welfare codes
 * into labels, formats the start and end seconds into a date range, and wraps the cancellation
 * certificate URLs as media entries. Finally it turns the two remaining-time counts into absolute
 * times. A second call to parser() is not harmless: it appends the media again and adds the
 * current time to the deadlines again.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OrderDetailBossBean extends BaseResponse {

    /**
     * Raw order list from the response; parser() only post-processes element 0, so later elements
     * keep their raw state numbers and empty derived fields.
     */
    private List<OrderArrayBean> orderArray;


    public List<OrderArrayBean> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(List<OrderArrayBean> orderArray) {
        this.orderArray = orderArray;
    }

    /**
     * Call this once, after deserialization and before reading statusStr, welfareList, duration,
     * mediaList or the remaining times. It does nothing when Tools.listIsEmpty reports orderArray
     * as empty.
     */
    public void parser(){
        if(!Tools.listIsEmpty(orderArray)){
            if (orderArray.size() >= 1) {
                OrderArrayBean orderArrayBean = orderArray.get(0);
                // Labels indexed by orderState from 0 to 9; a state outside that range makes get
                // throw IndexOutOfBoundsException when statusStr is set below.
                List<String> orderStatus = new ArrayList<>(Arrays.asList("全部", "待成交", "待支付", "待确认",
                        "待开工", "开工中", "待评价", "已完成", "已取消", "待处理"));
                // An order in state 6 (labelled 待评价) whose evaluateState is 2 is rewritten to
                // state 7 (已完成) before the label lookup, so afterwards both getOrderState and
                // statusStr report state 7.
                if (orderArrayBean.getOrderState() == 6 && orderArrayBean.getEvaluateState() == 2) {
                    orderArrayBean.setOrderState(7);
                }
                orderArrayBean.setStatusStr(orderStatus.get(orderArrayBean.getOrderState()));

                if(!TextUtils.isEmpty(orderArrayBean.getWelfare())){
                    List<String> mWelfareList = new ArrayList<>();
                    // Welfare codes index this list, with 0 being 全部 and valid codes running 0 to
                    // 6. Example: welfare "1,3" splits into "1" and "3" and yields the list 包吃,
                    // 保险.
                    List<String> welfareWhole = new ArrayList<>(Arrays.asList("全部", "包吃", "包住", "餐补", "保险","交通补贴","加班补贴"));
                    String [] welfare = orderArrayBean.getWelfare().split(",");
                    for (int i = 0; i < welfare.length; i++){
                        // Each token must be a plain integer. A space, an empty token from ",," or
                        // a non-number makes Integer.valueOf throw NumberFormatException, and a
                        // value outside 0 to 6 makes get throw IndexOutOfBoundsException.
                        mWelfareList.add(welfareWhole.get(Integer.valueOf(welfare[i])));
                    }
                    orderArrayBean.setWelfareList(mWelfareList);
                } else {
                    // A null or empty welfare string gives an empty list, so getWelfareList
                    // returns a non-null list once parser() has run.
                    orderArrayBean.setWelfareList(new ArrayList<>());
                }

                // startTime and endTime hold seconds. Multiplying by 1000L promotes the int to
                // long before the multiplication, so the millisecond value cannot overflow int
                // range before it reaches DateUtils.parse. The two formatted dates are joined as
                // start~end.
                orderArrayBean.setDuration( DateUtils.parse("yyyy/MM/dd", orderArrayBean.getStartTime()*1000L)+ "~" + DateUtils.parse("yyyy/MM/dd", orderArrayBean.getEndTime()*1000L));

                List<String> mediaList = new ArrayList<>();
                // Without certificate files the list stays empty and the loop adds nothing;
                // otherwise each comma-separated entry becomes one media item, so "a,b" gives two.
                if(!TextUtils.isEmpty(orderArrayBean.getCancelCertificateFiles())){
                    mediaList = new ArrayList<>(Arrays.asList(orderArrayBean.getCancelCertificateFiles().split(",")));
                }
                for(String url  : mediaList) {
                    // Appends to the bean's existing mediaList instead of replacing it, so items
                    // already present are kept, and a repeated parser() call adds the same URLs
                    // twice.
                    orderArrayBean.getMediaList().add(new EvaluationMediaBean(url, 2001));
                }

                // The received value is a count of seconds left; adding the current time turns it
                // into an absolute deadline in epoch milliseconds. Example: 120 seconds left at
                // clock time T is stored as T + 120000, so the value no longer depends on when it
                // is read.
                orderArrayBean.setRemainConfirmTime(orderArrayBean.getRemainConfirmTime() * 1000L +Calendar.getInstance().getTimeInMillis());

                // Same conversion for the paying deadline. The clock is read separately here, so
                // the two deadlines can rest on base times a few milliseconds apart.
                orderArrayBean.setRemainPayingTime(orderArrayBean.getRemainPayingTime() * 1000L +Calendar.getInstance().getTimeInMillis());
            }
        }
    }


    /**
     * One order as received, plus the display fields that parser() derives: statusStr, duration,
     * mWelfareList, the mediaList entries and the converted remaining times. Because it is
     * Serializable, Java serialization of an instance also needs every object it holds, including
     * list elements, to be serializable.
     */
    public static class OrderArrayBean implements Serializable {
        private String area;
        private String areaCode;
        private int auditState;
        private int budget;
        /**
         * Starts at -1 rather than the int default 0, so it stays -1 when nothing sets it.
         */
        private int cancelAuditState = -1;
        private int cancelAuditTime;
        private String cancelCertificateFiles;
        private String cancelRealName;
        private String cancelReason;
        private String cancelReasonType;
        private int cancelTime;
        private String cancelUserId;
        private String city;
        private String cityCode;
        private double commission;
        private double compensation;
        private String contact;
        private String contactPhone;
        private long createTime;
        private int days;
        private String detailAddress;
        /**
         * Set by parser() to the formatted start~end range, replacing any earlier value.
         */
        private String duration;
        /**
         * Seconds since the epoch; parser() multiplies it by 1000L before formatting.
         */
        private int endTime;
        private int evaluateState;
        private double feePrice;
        /**
         * Uses the market module's team row type, so changes to that class change the shape this
         * field expects.
         */
        private List<TeamWorkerListBean.DataBean.RowsBean> grabTeamInfo;
        private List<GrabWorkerInfoBean> grabWorkerInfo;
        private int grabWorkerNum;
        private String icon;
        private String introduction;
        private String orderCode;
        private String orderId;
        private int orderState;
        private int orderType;
        private double platformCommission;
        private String payMethod;
        private int payState;
        private long payTime;
        private int payingTime;
        private int price;
        private String projectType;
        private String province;
        private String provinceCode;
        /**
         * Set by parser() from the status label table after the possible 6 to 7 rewrite.
         */
        private String statusStr;
        private double taxCommission;
        private String teamIcon;
        private String teamId;
        private String teamName;
        private double totalPrice;
        private double totalPayPrice;
        private String refundMethod;
        private String refundNo;
        private double refundPrice;
        private String refundStatus;
        private int refundTime;
        private double totalWorkerPrice;
        /**
         * Comma-separated integer codes such as "1,3"; parser() expands them into mWelfareList.
         */
        private String welfare;
        private String workType;
        private String workerUserId;
        private String workerRealName;
        /**
         * Null until parser() or setWelfareList sets it.
         */
        private List<String> mWelfareList;
        /**
         * Holds the seconds left as received; after parser() it holds an absolute time in epoch
         * milliseconds.
         */
        private long remainConfirmTime;
        private long remainPayingTime;
        private int startTime;
        /**
         * Starts as an empty list so parser() can append to it directly. Setting it to null
         * through setMediaList before parser() makes that append throw NullPointerException when
         * certificate files are present.
         */
        private List<EvaluationMediaBean> mediaList = new ArrayList<>();
        private String paymentId;

        public double getPlatformCommission() {
            return platformCommission;
        }

        public void setPlatformCommission(double platformCommission) {
            this.platformCommission = platformCommission;
        }

        public double getTaxCommission() {
            return taxCommission;
        }

        public void setTaxCommission(double taxCommission) {
            this.taxCommission = taxCommission;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public double getCompensation() {
            return compensation;
        }

        public void setCompensation(double compensation) {
            this.compensation = compensation;
        }

        /**
         * Returns the field itself, not a copy; parser() adds items through this getter, so
         * callers see the same list.
         */
        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<EvaluationMediaBean> mediaList) {
            this.mediaList = mediaList;
        }

        public int getGrabWorkerNum() {
            return grabWorkerNum;
        }

        public void setGrabWorkerNum(int grabWorkerNum) {
            this.grabWorkerNum = grabWorkerNum;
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

        /**
         * Its meaning depends on whether parser() has run: seconds left before, epoch milliseconds
         * after.
         */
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

        public double getFeePrice() {
            return feePrice;
        }

        public void setFeePrice(double feePrice) {
            this.feePrice = feePrice;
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

        public double getTotalWorkerPrice() {
            return totalWorkerPrice;
        }

        public void setTotalWorkerPrice(double totalWorkerPrice) {
            this.totalWorkerPrice = totalWorkerPrice;
        }

        public List<GrabWorkerInfoBean> getGrabWorkerInfo() {
            return grabWorkerInfo;
        }

        public void setGrabWorkerInfo(List<GrabWorkerInfoBean> grabWorkerInfo) {
            this.grabWorkerInfo = grabWorkerInfo;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public List<TeamWorkerListBean.DataBean.RowsBean> getGrabTeamInfo() {
            return grabTeamInfo;
        }

        public void setGrabTeamInfo(List<TeamWorkerListBean.DataBean.RowsBean> grabTeamInfo) {
            this.grabTeamInfo = grabTeamInfo;
        }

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

        public double getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(double totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public int getPayingTime() {
            return payingTime;
        }

        public void setPayingTime(int payingTime) {
            this.payingTime = payingTime;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        /**
         * For the first order this is non-null once parser() has run, even when welfare was empty.
         */
        public List<String> getWelfareList() {
            return mWelfareList;
        }

        public void setWelfareList(List<String> welfareList) {
            mWelfareList = welfareList;
        }

        public String getWorkerUserId() {
            return workerUserId;
        }

        public void setWorkerUserId(String workerUserId) {
            this.workerUserId = workerUserId;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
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

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        /**
         * May return 7 where the server sent 6, because parser() rewrites the state in place.
         */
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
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

        /**
         * Seconds, not milliseconds; see the conversion in parser().
         */
        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        /**
         * Per-worker summary held in grabWorkerInfo. It is a plain holder with no derived fields,
         * and it is Serializable so that the parent order can be serialized with its worker list.
         */
        public static class GrabWorkerInfoBean implements Serializable{

            private String icon;
            private String name;
            private String goodCommentRate;
            private int state;
            private String workerUserId;
            private int finishOrders;

            public int getFinishOrders() {
                return finishOrders;
            }

            public void setFinishOrders(int finishOrders) {
                this.finishOrders = finishOrders;
            }

            /**
             * Stored as text, so no numeric parsing or range check happens here.
             */
            public String getGoodCommentRate() {
                return goodCommentRate;
            }

            public void setGoodCommentRate(String goodCommentRate) {
                this.goodCommentRate = goodCommentRate;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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
    }


}
