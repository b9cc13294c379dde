/*
 * Carries a company's recruiting profile inside a response wrapper. data holds the logo, size,
 * nature, industry, description, a text and coded address, and a completeness value. Size and
 * nature come both as display text and as int codes. The codes start at -1, so an unset code can
 * be told apart from a real 0. Every DataBean field is a String or an int, so implementing
 * Serializable needs nothing more.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 公司招聘信息
 */
public class CompanyRecruitInfoBean extends BaseResponse {

    /**
     * Null until set. Every company field sits in DataBean, not on this wrapper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 公司信息
     */
    public static class DataBean implements Serializable {

        private String companyLogo;
        private String companySize;
        private String companyNature;
        private String companyIndustry;
        private String companyDescription;
        /**
         * The place names and the three codes below are independent fields. Nothing in this class
         * keeps a name in step with its code, so set both when the location changes.
         */
        private String province;
        private String city;
        private String area;
        private String detailAddress;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        /**
         * Kept as a String, so any numeric use needs parsing by whoever reads it.
         */
        private String dataCompleteness;
        /** -1 为未设置 */
        private int companySizeType = -1;
        /** -1 为未设置 */
        private int companyNatureType = -1;

        /**
         * Running this constructor applies the field initializers, so a new instance starts with
         * companySizeType and companyNatureType at -1. Since -1 is the one value read as unset,
         * set these fields only to codes the reader understands.
         */
        public DataBean() {
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanySize() {
            return companySize;
        }

        public void setCompanySize(String companySize) {
            this.companySize = companySize;
        }

        public String getCompanyNature() {
            return companyNature;
        }

        public void setCompanyNature(String companyNature) {
            this.companyNature = companyNature;
        }

        public String getCompanyIndustry() {
            return companyIndustry;
        }

        public void setCompanyIndustry(String companyIndustry) {
            this.companyIndustry = companyIndustry;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public void setCompanyDescription(String companyDescription) {
            this.companyDescription = companyDescription;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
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

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getDataCompleteness() {
            return dataCompleteness;
        }

        public void setDataCompleteness(String dataCompleteness) {
            this.dataCompleteness = dataCompleteness;
        }

        /**
         * Check for -1 before using the result as a code. The text in companySize may be set while
         * this code is not, because the two are stored apart.
         */
        public int getCompanySizeType() {
            return companySizeType;
        }

        public void setCompanySizeType(int companySizeType) {
            this.companySizeType = companySizeType;
        }

        public int getCompanyNatureType() {
            return companyNatureType;
        }

        public void setCompanyNatureType(int companyNatureType) {
            this.companyNatureType = companyNatureType;
        }
    }
}
