package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 我收藏的职位
 */
public class CollectJobBean extends BaseResponse {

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
         * 收藏的职位
         */
        public static class RowsBean {

            private String positionId;
            private String companyLogo;
            private String positionName;
            private String salary;
            private String city;
            private String area;
            private String workExperience;
            private String education;
            private String companyName;
            private String companyNature;
            private String companySize;
            private String companyIndustry;
            /** 是否已投递 */
            private boolean apply;
            private boolean check;

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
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

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyNature() {
                return companyNature;
            }

            public void setCompanyNature(String companyNature) {
                this.companyNature = companyNature;
            }

            public String getCompanySize() {
                return companySize;
            }

            public void setCompanySize(String companySize) {
                this.companySize = companySize;
            }

            public String getCompanyIndustry() {
                return companyIndustry;
            }

            public void setCompanyIndustry(String companyIndustry) {
                this.companyIndustry = companyIndustry;
            }

            public boolean isApply() {
                return apply;
            }

            public void setApply(boolean apply) {
                this.apply = apply;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
