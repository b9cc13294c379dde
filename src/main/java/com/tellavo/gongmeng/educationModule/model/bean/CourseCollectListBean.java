/*
 * Response holding a list of collected courses, each with an id, a cover, a name and a chapter
 * count.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 收藏的课程
 */
public class CourseCollectListBean extends BaseResponse {

    /**
     * Stays null until it is set, and no default list is created.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 收藏的课程
     */
    public static class DataBean {

        private String courseId;
        private String cover;
        private String courseName;
        /**
         * A primitive int, so a value that is never set reads as 0.
         */
        private int chapters;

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

        public int getChapters() {
            return chapters;
        }

        public void setChapters(int chapters) {
            this.chapters = chapters;
        }
    }
}
