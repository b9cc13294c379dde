/*
 * Holds an award-detail response: a list of month groups, each carrying a month label, an int
 * award total and per-user entries with display name, award money and order counts. Each group
 * also has two boolean flags, isExpand and isChange, which change only through their setters.
 * setDefault normalises the parsed data so that every group's entry list is non-null before
 * callers walk it.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AwardDetailBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Run this after the data is set and before reading any entry list. Every group whose
     * userAwardDetails is null gets a fresh empty ArrayList, so a month with no entries yields
     * zero items instead of null. Lists that are already present are left untouched.
     */
    public void setDefault(){
        // Returns without changing anything when Tools.listIsEmpty reports the group list empty.
        if (Tools.listIsEmpty(data)) {return;}
        for (DataBean dataBean : data) {
            if (dataBean.getUserAwardDetails() == null){
                dataBean.setUserAwardDetails(new ArrayList<>());
            }
        }
    }

    public static class DataBean {


        private int totalAward;
        private String month;
        /**
         * Null for a group until setDefault fills it or a caller sets it.
         */
        private List<UserAwardDetailsBean> userAwardDetails;
        /**
         * Both flags start false on a new group, and nothing in this class changes them except
         * their setters.
         */
        private boolean isExpand;
        private boolean isChange;

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getTotalAward() {
            return totalAward;
        }

        public void setTotalAward(int totalAward) {
            this.totalAward = totalAward;
        }

        public List<UserAwardDetailsBean> getUserAwardDetails() {
            return userAwardDetails;
        }

        public void setUserAwardDetails(List<UserAwardDetailsBean> userAwardDetails) {
            this.userAwardDetails = userAwardDetails;
        }

        /**
         * One user's share within a month; awardMoney and both order counts are ints.
         */
        public static class UserAwardDetailsBean {

            private String displayName;
            private int awardMoney;
            private int processingOrderNumber;
            private int monthlyOrderNumber;
            private String userId;

            public int getAwardMoney() {
                return awardMoney;
            }

            public void setAwardMoney(int awardMoney) {
                this.awardMoney = awardMoney;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public int getMonthlyOrderNumber() {
                return monthlyOrderNumber;
            }

            public void setMonthlyOrderNumber(int monthlyOrderNumber) {
                this.monthlyOrderNumber = monthlyOrderNumber;
            }

            public int getProcessingOrderNumber() {
                return processingOrderNumber;
            }

            public void setProcessingOrderNumber(int processingOrderNumber) {
                this.processingOrderNumber = processingOrderNumber;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
