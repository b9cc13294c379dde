/*
 * Carries a list of candidates in one response. data holds a page of candidates together with two
 * counters, and the page holds rows, each a candidate summary. The counters are separate fields,
 * not computed from the rows. Readers walk getData().getCandidates().getRows() and must check each
 * level for null.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 我的候选人
 */
public class MyCandidateBean extends BaseResponse {

    /**
     * Null until set, as is every nested object below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 候选人及各状态数量
     */
    public static class DataBean {

        /**
         * The page object sits one level deeper than in the other list beans, beside the counters,
         * so paging code reads it from candidates rather than from data.
         */
        private CandidatesBean candidates;
        /**
         * Both counters default to 0 and are independent of rows.size(). For example, a value of
         * 30 can sit beside a page of 10 rows.
         */
        private int newResumeNumber;
        private int waitingContactNumber;

        public CandidatesBean getCandidates() {
            return candidates;
        }

        public void setCandidates(CandidatesBean candidates) {
            this.candidates = candidates;
        }

        public int getNewResumeNumber() {
            return newResumeNumber;
        }

        public void setNewResumeNumber(int newResumeNumber) {
            this.newResumeNumber = newResumeNumber;
        }

        public int getWaitingContactNumber() {
            return waitingContactNumber;
        }

        public void setWaitingContactNumber(int waitingContactNumber) {
            this.waitingContactNumber = waitingContactNumber;
        }

        /**
         * 候选人分页
         */
        public static class CandidatesBean {

            /**
             * The getter returns this list itself, so edits made through it change the bean.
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

            /**
             * current and pageCount are plain ints, and nothing here checks one against the other.
             */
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
             * 候选人
             */
            public static class RowsBean {

                /**
                 * Ids, names and places are kept as the Strings received. None is checked or
                 * parsed here.
                 */
                private String candidateId;
                private String icon;
                private String candidateName;
                private String education;
                private String targetCity;
                private String recentWorkCompanyName;
                private String position;
                /**
                 * sourceDesc is text beside the numeric source below, and nothing keeps the two in
                 * step. gender defaults to 0, one of its two documented values, so an absent
                 * gender cannot be told from that value. source defaults to 0, which matches
                 * neither listed code.
                 */
                private String sourceDesc;
                /** 0 女，1 男 */
                private int gender;
                /**
                 * An absent value stays 0.
                 */
                private int workingYears;
                /** 1 下载，2 投递 */
                private int source;
                /**
                 * Defaults to false, so a row without this flag reads as unread.
                 */
                private boolean read;

                public String getCandidateId() {
                    return candidateId;
                }

                public void setCandidateId(String candidateId) {
                    this.candidateId = candidateId;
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

                public String getSourceDesc() {
                    return sourceDesc;
                }

                public void setSourceDesc(String sourceDesc) {
                    this.sourceDesc = sourceDesc;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getWorkingYears() {
                    return workingYears;
                }

                public void setWorkingYears(int workingYears) {
                    this.workingYears = workingYears;
                }

                public int getSource() {
                    return source;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                public boolean isRead() {
                    return read;
                }

                public void setRead(boolean read) {
                    this.read = read;
                }
            }
        }
    }
}
