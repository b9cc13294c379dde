/*
 * Holds one page of job candidates for the recruiting side. The response nests data, which carries
 * the page position and the rows. Each row is one candidate with identity, avatar, education,
 * target city, recent employer, position, gender and years of work. Every level has setters, so
 * pages and rows can be built or edited in code as well as read.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 人才列表（招人）
 */
public class CandidateListBean extends BaseResponse {

    /**
     * All content sits under data; the outer class adds nothing beyond the shared response base.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页数据
     */
    public static class DataBean {

        private List<RowsBean> rows;
        /**
         * current and pageCount are kept as sent and compared nowhere here, so deciding whether to
         * load another page rests with the caller.
         */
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
         * 人才
         */
        public static class RowsBean {

            private String candidateUserId;
            private String icon;
            private String candidateName;
            /**
             * A String kept as sent, not a timestamp, so nothing here can sort or compare by it.
             */
            private String lastLoginDesc;
            /**
             * education, targetCity, recentWorkCompanyName and position are free strings with no
             * codes attached, unlike gender.
             */
            private String education;
            private String targetCity;
            private String recentWorkCompanyName;
            private String position;
            /** 0 女，1 男 */
            private int gender;
            /**
             * An int count of years with no unit conversion applied.
             */
            private int workingYears;

            public String getCandidateUserId() {
                return candidateUserId;
            }

            public void setCandidateUserId(String candidateUserId) {
                this.candidateUserId = candidateUserId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCandidateName() {
                return candidateName;
            }

            public void setCandidateName(String candidateName) {
                this.candidateName = candidateName;
            }

            public String getLastLoginDesc() {
                return lastLoginDesc;
            }

            public void setLastLoginDesc(String lastLoginDesc) {
                this.lastLoginDesc = lastLoginDesc;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getTargetCity() {
                return targetCity;
            }

            public void setTargetCity(String targetCity) {
                this.targetCity = targetCity;
            }

            public String getRecentWorkCompanyName() {
                return recentWorkCompanyName;
            }

            public void setRecentWorkCompanyName(String recentWorkCompanyName) {
                this.recentWorkCompanyName = recentWorkCompanyName;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getGender() {
                return gender;
            }

            /**
             * setGender takes any int; only 0 and 1 carry a meaning, per the field comment.
             */
            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getWorkingYears() {
                return workingYears;
            }

            public void setWorkingYears(int workingYears) {
                this.workingYears = workingYears;
            }
        }
    }
}
