/*
 * Holds a page of the user's own courses. Each row carries the course's display fields, its
 * chapter count and how far the user has watched. EducationHomeBean reuses RowsBean for its
 * myCourses list. It is data only, and no method computes progress.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 我的课程
 */
public class MyCourseBean extends BaseResponse {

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
         * Only the page count is sent; unlike CourseListDateBean.DataBean there is no current-page
         * field, so callers track the page they requested.
         */
        private int pageCount;

        /**
         * Null until setRows runs; callers must check before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * 我学习的课程
         */
        public static class RowsBean {

            private String courseId;
            private String cover;
            private String courseName;
            private String projectType;
            private String workType;
            /** 章节数 */
            private int chapters;
            /** 已观看至第几章 */
            private int currentChapter;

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

            public int getChapters() {
                return chapters;
            }

            public void setChapters(int chapters) {
                this.chapters = chapters;
            }

            public int getCurrentChapter() {
                return currentChapter;
            }

            public void setCurrentChapter(int currentChapter) {
                this.currentChapter = currentChapter;
            }
        }
    }
}
