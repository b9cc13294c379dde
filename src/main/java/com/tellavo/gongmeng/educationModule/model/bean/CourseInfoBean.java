/*
 * Holds one course's detail: the inherited BaseResponse fields plus a single DataBean. The
 * DataBean carries the course's text, prices, rating and counts, the user's study progress, and
 * int flags for joined, collected, commented, may-comment and on-sale. It is data only, and
 * nothing here computes or checks a value. CourseOrderBean.DataBean.setCourseInfo reads the cover,
 * name, chapter count and both prices from this DataBean to fill an order.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 课程详情
 */
public class CourseInfoBean extends BaseResponse {

    /**
     * Single detail object, null until setData runs; callers must check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 课程详情
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable and every field is a String or a primitive, so the whole object
         * can be written with Java serialization without further work.
         */
        private String courseId;
        private String courseName;
        private String introduction;
        private String cover;
        private String projectType;
        private String workType;
        /** 课程介绍（HTML） */
        private String courseDescription;
        /** 售价，0 为免费 */
        private double salePrice;
        /**
         * List price shown beside salePrice; no relation between the two is enforced, so it may be
         * lower than, equal to or higher than salePrice, or zero.
         */
        private double originalPrice;
        /**
         * Rating as sent; no range is enforced here.
         */
        private double score;
        /** 1 已加入我的课程 */
        private int isStudy;
        /** 1 已收藏 */
        private int isCollected;
        /** 1 已评价 */
        private int isCommented;
        /** 1 可以评价 */
        private int enableComment;
        /** 已学习时长（秒） */
        private int studyTime;
        /**
         * Learner count as sent; like every int field here it reads 0 until its setter runs.
         */
        private int studentVolume;
        /**
         * Total chapters, paired with currentStudyChapters: 10 and 3 means three of ten chapters
         * studied. Nothing keeps the studied count at or below this total.
         */
        private int chapters;
        /** 1 在售，其他为已下架 */
        private int state;
        /** 已学习的章节数 */
        private int currentStudyChapters;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public String getCourseDescription() {
            return courseDescription;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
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

        /**
         * Flag getters return the raw int with no mapping to boolean; callers compare against 1 as
         * the field comments describe.
         */
        public int getIsStudy() {
            return isStudy;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public int getIsCommented() {
            return isCommented;
        }

        public void setIsCommented(int isCommented) {
            this.isCommented = isCommented;
        }

        public int getEnableComment() {
            return enableComment;
        }

        public void setEnableComment(int enableComment) {
            this.enableComment = enableComment;
        }

        public int getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(int studyTime) {
            this.studyTime = studyTime;
        }

        public int getStudentVolume() {
            return studentVolume;
        }

        public void setStudentVolume(int studentVolume) {
            this.studentVolume = studentVolume;
        }

        public int getChapters() {
            return chapters;
        }

        public void setChapters(int chapters) {
            this.chapters = chapters;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCurrentStudyChapters() {
            return currentStudyChapters;
        }

        public void setCurrentStudyChapters(int currentStudyChapters) {
            this.currentStudyChapters = currentStudyChapters;
        }
    }
}
