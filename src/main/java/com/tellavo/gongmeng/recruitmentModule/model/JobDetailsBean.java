/*
 * Holds the full detail of one position in a response. data extends PositionBean, so the shared
 * fields come from the parent: id, name, salary text, city, area and company facts. This class
 * adds the publisher id, address, categories, welfare, numeric salary fields and two flags.
 * Because the detail is a PositionBean, it can be passed to code written for list rows.
 * Serializable is inherited from the parent, and every added field is a String, int or boolean.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;


/**
 * 职位详情
 */
public class JobDetailsBean extends BaseResponse {

    /**
     * Null until set, so check it before reading the detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 职位详情
     */
    public static class DataBean extends PositionBean {

        private String companyUserId;
        /**
         * PositionBean has city and area but no province, so province is added here to complete
         * the location.
         */
        private String province;
        private String detailAddress;
        /**
         * address and addressId sit beside detailAddress and the inherited place fields. Nothing
         * here builds one from the others.
         */
        private String address;
        private String addressId;
        /**
         * Kept as received text, so parse it before comparing or formatting.
         */
        private String updateDate;
        /**
         * welfare is also a single String. Any list form has to be produced by whoever reads it,
         * not here.
         */
        private String welfare;
        /** 福利取值，逗号分隔 */
        private String welfareType;
        private String description;
        /**
         * The category is stored as an id and a name twice: once for the position's own category
         * and once for its parent, so both can be shown without a lookup.
         */
        private String positionCategoryId;
        private String positionCategory;
        private String parentPositionCategoryId;
        private String parentPositionCategory;
        /**
         * These type codes are bare ints with no range check. An absent value stays 0.
         */
        private int recruitType;
        private int workExperienceType;
        private int educationType;
        /** 1 月薪，其他为日薪 */
        private int salaryType;
        /**
         * dailySalary and the monthly pair are stored independently of salaryType; for example a
         * monthly position may carry monthlySalaryDown 5000 and monthlySalaryUp 8000. Nothing here
         * checks that Down does not exceed Up.
         */
        private int dailySalary;
        private int monthlySalaryDown;
        private int monthlySalaryUp;
        /**
         * Both flags default to false, so a response that omits them reads as not collected and
         * not applied.
         */
        private boolean collect;
        private boolean apply;

        public String getCompanyUserId() {
            return companyUserId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getWelfareType() {
            return welfareType;
        }

        public void setWelfareType(String welfareType) {
            this.welfareType = welfareType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPositionCategoryId() {
            return positionCategoryId;
        }

        public void setPositionCategoryId(String positionCategoryId) {
            this.positionCategoryId = positionCategoryId;
        }

        public String getPositionCategory() {
            return positionCategory;
        }

        public void setPositionCategory(String positionCategory) {
            this.positionCategory = positionCategory;
        }

        public String getParentPositionCategoryId() {
            return parentPositionCategoryId;
        }

        public void setParentPositionCategoryId(String parentPositionCategoryId) {
            this.parentPositionCategoryId = parentPositionCategoryId;
        }

        public String getParentPositionCategory() {
            return parentPositionCategory;
        }

        public void setParentPositionCategory(String parentPositionCategory) {
            this.parentPositionCategory = parentPositionCategory;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }

        public int getWorkExperienceType() {
            return workExperienceType;
        }

        public void setWorkExperienceType(int workExperienceType) {
            this.workExperienceType = workExperienceType;
        }

        public int getEducationType() {
            return educationType;
        }

        public void setEducationType(int educationType) {
            this.educationType = educationType;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public void setSalaryType(int salaryType) {
            this.salaryType = salaryType;
        }

        public int getDailySalary() {
            return dailySalary;
        }

        public void setDailySalary(int dailySalary) {
            this.dailySalary = dailySalary;
        }

        public int getMonthlySalaryDown() {
            return monthlySalaryDown;
        }

        public void setMonthlySalaryDown(int monthlySalaryDown) {
            this.monthlySalaryDown = monthlySalaryDown;
        }

        public int getMonthlySalaryUp() {
            return monthlySalaryUp;
        }

        public void setMonthlySalaryUp(int monthlySalaryUp) {
            this.monthlySalaryUp = monthlySalaryUp;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public boolean isApply() {
            return apply;
        }

        public void setApply(boolean apply) {
            this.apply = apply;
        }
    }
}
