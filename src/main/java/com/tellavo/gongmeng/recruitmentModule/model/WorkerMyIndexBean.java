/*
 * Holds a response payload for a worker summary: one DataBean added to whatever BaseResponse
 * carries, with plain getters and setters and no logic or validation. Counters are ints, and every
 * other field, ids included, is a String, so any parsing or formatting is left to the code that
 * reads them.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

public class WorkerMyIndexBean extends BaseResponse {

    /**
     * Stays null until setData is called, so callers of getData() must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat value holder for the payload; each getter returns exactly what the matching setter last
     * stored.
     */
    public static class DataBean {

        /**
         * The four int counters (application, collect, inappropriate, waiting contact) default to
         * 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int applicationNumber;
        private int collectNumber;
        /**
         * Kept as a String rather than a number, so no range or percent format is enforced here.
         */
        private String dataCompleteness;
        private String icon;
        private int inappropriateNumber;
        private String name;
        /**
         * The start time and its type are separate Strings; nothing here ties one to the other or
         * checks their format.
         */
        private String startWorkingTime;
        private String startWorkingTimeType;
        private String targetPositionCategory;
        /**
         * The category id is stored apart from the category name and is a String, not an int.
         */
        private String targetPositionCategoryId;
        /**
         * Also a String; any comparison or parsing is up to callers.
         */
        private String userId;
        private int waitingContactNumber;

        public int getApplicationNumber() {
            return applicationNumber;
        }

        public void setApplicationNumber(int applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public String getDataCompleteness() {
            return dataCompleteness;
        }

        public void setDataCompleteness(String dataCompleteness) {
            this.dataCompleteness = dataCompleteness;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getInappropriateNumber() {
            return inappropriateNumber;
        }

        public void setInappropriateNumber(int inappropriateNumber) {
            this.inappropriateNumber = inappropriateNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartWorkingTime() {
            return startWorkingTime;
        }

        public void setStartWorkingTime(String startWorkingTime) {
            this.startWorkingTime = startWorkingTime;
        }

        public String getStartWorkingTimeType() {
            return startWorkingTimeType;
        }

        public void setStartWorkingTimeType(String startWorkingTimeType) {
            this.startWorkingTimeType = startWorkingTimeType;
        }

        public String getTargetPositionCategory() {
            return targetPositionCategory;
        }

        public void setTargetPositionCategory(String targetPositionCategory) {
            this.targetPositionCategory = targetPositionCategory;
        }

        public String getTargetPositionCategoryId() {
            return targetPositionCategoryId;
        }

        public void setTargetPositionCategoryId(String targetPositionCategoryId) {
            this.targetPositionCategoryId = targetPositionCategoryId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getWaitingContactNumber() {
            return waitingContactNumber;
        }

        public void setWaitingContactNumber(int waitingContactNumber) {
            this.waitingContactNumber = waitingContactNumber;
        }
    }
}
