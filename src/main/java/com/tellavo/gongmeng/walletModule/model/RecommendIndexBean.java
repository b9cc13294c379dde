/*
 * Models the reply to WalletApi.recommendIndex: an invitation code and link, three invitation
 * counts, three paged record lists, several income figures, and a page configuration with times,
 * award, colour, rule text and background image. The outer response, the payload and the
 * configuration all implement Serializable. The whole object can therefore be serialized together,
 * which also requires InviteRecordBean to be serializable. No value in this class is computed;
 * every field is a plain holder.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * Both the response and its nested types implement Serializable, so one instance can be saved or
 * passed in serialized form. Removing it from any level breaks serialization of the whole graph.
 */
public class RecommendIndexBean extends BaseResponse implements Serializable {

    /**
     * thisPeriodInvitationNumber : 0
     * cumulativeIncome : 0
     * unsettledIncome : 0
     * invitationFailNumber : 0
     * totalInvitationNumber : 0
     * monthlyIncome : 0
     * todayIncome : 0
     * invitationFailList : {"total":0,"pageSize":10,"pageNum":1}
     * totalInvitationList : {"total":0,"pageSize":10,"pageNum":1}
     * withdrawableIncome : 0
     * thisPeriodInvitationList : {"total":0,"pageSize":10,"pageNum":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Income values are doubles except todayIncome, which is an int; all counts are ints.
     */
    public static class DataBean implements Serializable {
        /**
         * Code and link are separate strings; nothing here derives one from the other.
         */
        private String invitationCode;
        private int thisPeriodInvitationNumber;
        /**
         * cumulativeIncome, unsettledIncome, withdrawableIncome and monthlyIncome are separate
         * doubles, and this class does not relate them, for example by summing.
         */
        private double cumulativeIncome;
        private String invitationUrl;
        private double unsettledIncome;
        private int invitationFailNumber;
        private int totalInvitationNumber;
        private double monthlyIncome;
        /**
         * The one income field held as an int, so arithmetic mixing it with the double incomes
         * promotes it to double. A value with a fraction cannot be stored here.
         */
        private int todayIncome;
        /**
         * The three record lists share one type and are held apart from the count fields, so a
         * count and a list's own totals are not kept in step here.
         */
        private InviteRecordBean invitationFailList;
        private InviteRecordBean totalInvitationList;
        private double withdrawableIncome;
        private InviteRecordBean thisPeriodInvitationList;
        /**
         * Null when the reply carries no configuration, so readers of its colour, image or times
         * should check it first.
         */
        private InvitationConfigBean invitationConfig;

        public double getUnsettledIncome() {
            return unsettledIncome;
        }

        public void setUnsettledIncome(double unsettledIncome) {
            this.unsettledIncome = unsettledIncome;
        }

        public String getInvitationUrl() {
            return invitationUrl;
        }

        public void setInvitationUrl(String invitationUrl) {
            this.invitationUrl = invitationUrl;
        }

        public int getInvitationFailNumber() {
            return invitationFailNumber;
        }

        public void setInvitationFailNumber(int invitationFailNumber) {
            this.invitationFailNumber = invitationFailNumber;
        }

        public InvitationConfigBean getInvitationConfig() {
            return invitationConfig;
        }

        public void setInvitationConfig(InvitationConfigBean invitationConfig) {
            this.invitationConfig = invitationConfig;
        }

        public int getTotalInvitationNumber() {
            return totalInvitationNumber;
        }

        public void setTotalInvitationNumber(int totalInvitationNumber) {
            this.totalInvitationNumber = totalInvitationNumber;
        }

        public double getWithdrawableIncome() {
            return withdrawableIncome;
        }

        public void setWithdrawableIncome(double withdrawableIncome) {
            this.withdrawableIncome = withdrawableIncome;
        }

        public int getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(int todayIncome) {
            this.todayIncome = todayIncome;
        }

        public int getThisPeriodInvitationNumber() {
            return thisPeriodInvitationNumber;
        }

        public void setThisPeriodInvitationNumber(int thisPeriodInvitationNumber) {
            this.thisPeriodInvitationNumber = thisPeriodInvitationNumber;
        }

        public InviteRecordBean getInvitationFailList() {
            return invitationFailList;
        }

        public void setInvitationFailList(InviteRecordBean invitationFailList) {
            this.invitationFailList = invitationFailList;
        }

        public InviteRecordBean getThisPeriodInvitationList() {
            return thisPeriodInvitationList;
        }

        public void setThisPeriodInvitationList(InviteRecordBean thisPeriodInvitationList) {
            this.thisPeriodInvitationList = thisPeriodInvitationList;
        }

        public InviteRecordBean getTotalInvitationList() {
            return totalInvitationList;
        }

        public void setTotalInvitationList(InviteRecordBean totalInvitationList) {
            this.totalInvitationList = totalInvitationList;
        }

        public double getCumulativeIncome() {
            return cumulativeIncome;
        }

        public void setCumulativeIncome(double cumulativeIncome) {
            this.cumulativeIncome = cumulativeIncome;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public double getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(double monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }


        /**
         * Display settings kept with the payload: two int time values, a double orderAward, and
         * three strings for colour, rule text and background image.
         */
        public static class InvitationConfigBean implements Serializable {


            /**
             * startTime : 8
             * endTime : 24
             * backgroundColor : #fb005c
             */

            private int startTime;
            /**
             * Both time bounds are plain ints; nothing here checks that startTime is below
             * endTime.
             */
            private int endTime;
            private double orderAward;
            /**
             * Kept as the raw string from the reply, so any colour parsing and its failure
             * handling happen in callers.
             */
            private String backgroundColor;
            /**
             * Rule text is held as received, with no trimming or formatting here.
             */
            private String activityRule;
            // 邀请推荐页面背景图路径
            private String backgroundImageUrl;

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

            public double getOrderAward() {
                return orderAward;
            }

            public void setOrderAward(double orderAward) {
                this.orderAward = orderAward;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getActivityRule() {
                return activityRule;
            }

            public void setActivityRule(String activityRule) {
                this.activityRule = activityRule;
            }

            public String getBackgroundImageUrl() {
                return backgroundImageUrl;
            }

            public void setBackgroundImageUrl(String backgroundImageUrl) {
                this.backgroundImageUrl = backgroundImageUrl;
            }
        }
    }
}
