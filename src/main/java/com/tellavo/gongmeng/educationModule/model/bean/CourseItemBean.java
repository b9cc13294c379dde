/*
 * Holds one entry in a course list: id, cover, name, short introduction, two type strings, sale
 * and original price, rating and learner count. Unlike the other response types here it does not
 * extend BaseResponse; CourseListDateBean.DataBean holds these in its rows list. Every field has a
 * same-named field in CourseInfoBean.DataBean, which adds the description, flags, study progress,
 * chapter count and state.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

/**
 * 课程列表项
 */
public class CourseItemBean {

    private String courseId;
    private String cover;
    private String courseName;
    private String introduction;
    private String projectType;
    private String workType;
    /** 售价，0 为免费 */
    private double salePrice;
    /**
     * No ordering against salePrice is enforced; either may be larger.
     */
    private double originalPrice;
    /**
     * Rating as sent, with no range check.
     */
    private double score;
    /** 学过的人数 */
    private int studentVolume;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getStudentVolume() {
        return studentVolume;
    }

    public void setStudentVolume(int studentVolume) {
        this.studentVolume = studentVolume;
    }
}
