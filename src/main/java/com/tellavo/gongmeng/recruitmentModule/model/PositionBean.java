/*
 * Holds the position fields shared by the job rows and the job detail. The rows of CollectJobBean,
 * JobListBean and MyPostListBean, and JobDetailsBean's data, all extend this class. Code that
 * takes a PositionBean therefore works with any of them. Every field is a String kept as received,
 * including the salary text, and the Serializable marker passes to every subclass.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import java.io.Serializable;

/**
 * 职位的公共信息（职位列表、收藏、我的职位与职位详情共用）
 */
public class PositionBean implements Serializable {

    /**
     * Fields added here appear in all four subclasses. A field that is not Serializable would stop
     * all of them from serializing.
     */
    private String positionId;
    private String companyLogo;
    private String positionName;
    /**
     * salary is display text. JobDetailsBean adds the numeric salaryType, dailySalary and monthly
     * range alongside it.
     */
    private String salary;
    private String city;
    private String area;
    private String workExperience;
    private String education;
    /**
     * The company fields repeat on every position, so the same company's name or size can differ
     * between rows if the responses differ.
     */
    private String companyName;
    private String companyNature;
    private String companySize;
    private String companyIndustry;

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
}
