/*
 * Lists the positions a company has published. Unlike the other job lists, data is a plain List
 * with no page fields, and each DataBean stands alone instead of extending PositionBean. Each
 * entry adds publishing state and a candidate count, plus a list of candidate icons. DataBean's
 * only constructor takes a position name, so any code that creates one must supply that name.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 公司发布的职位列表
 */
public class JobListBean2 extends BaseResponse {

    /**
     * A plain List, not a page, so there is no current or pageCount to drive loading more. Null
     * until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 职位
     */
    public static class DataBean {

        /**
         * These fields share names with PositionBean but are declared again here, so a change to
         * PositionBean does not reach this class.
         */
        private String positionId;
        private String positionName;
        private String salary;
        private String city;
        private String area;
        private String workExperience;
        private String education;
        /**
         * Both dates are stored as the Strings received.
         */
        private String updateDate;
        private String offlineDate;
        /**
         * Defaults to false and changes only through its setter.
         */
        private boolean check;
        /** 今天是否已刷新 */
        private boolean dailyRefreshStatus;
        /** 是否可以上线 */
        private boolean enableOnline;
        /**
         * candidatesNum is a separate count, and nothing here ties it to candidates.size(). For
         * example, a count of 12 may arrive with fewer icons in the list.
         */
        private int candidatesNum;
        private List<CandidatesBean> candidates;

        /**
         * Because this is the only constructor, Java provides no no-argument one. Every new
         * DataBean therefore starts with a name, and all other fields start at null, false or 0.
         */
        public DataBean(String positionName) {
            this.positionName = positionName;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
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

        public String getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(String workExperience) {
            this.workExperience = workExperience;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getOfflineDate() {
            return offlineDate;
        }

        public void setOfflineDate(String offlineDate) {
            this.offlineDate = offlineDate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isDailyRefreshStatus() {
            return dailyRefreshStatus;
        }

        public void setDailyRefreshStatus(boolean dailyRefreshStatus) {
            this.dailyRefreshStatus = dailyRefreshStatus;
        }

        public boolean isEnableOnline() {
            return enableOnline;
        }

        public void setEnableOnline(boolean enableOnline) {
            this.enableOnline = enableOnline;
        }

        public int getCandidatesNum() {
            return candidatesNum;
        }

        public void setCandidatesNum(int candidatesNum) {
            this.candidatesNum = candidatesNum;
        }

        public List<CandidatesBean> getCandidates() {
            return candidates;
        }

        public void setCandidates(List<CandidatesBean> candidates) {
            this.candidates = candidates;
        }

        /**
         * 候选人
         */
        public static class CandidatesBean {

            /**
             * Only the icon is kept for each candidate here, unlike the fuller rows in
             * MyCandidateBean.
             */
            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
