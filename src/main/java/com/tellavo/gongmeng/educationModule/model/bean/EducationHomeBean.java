/*
 * Holds the education home screen data, bundling three feeds in one DataBean: recently studied
 * courses, the user's courses and a page of recommended courses. It reuses
 * MyCourseBean.DataBean.RowsBean for the user's courses and CourseListDateBean.DataBean for the
 * recommendations, so changes to those types change what this response carries. Nothing here
 * computes a value; each feed is null until its setter runs.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 教育首页
 */
public class EducationHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 最近学习、我的课程和推荐课程
     */
    public static class DataBean {

        /**
         * Each recent item carries only id, cover and name, with no progress or price.
         */
        private List<RecentStudyBean> recentStudy;
        /**
         * A plain list without the pageCount that MyCourseBean.DataBean wraps around the same
         * rows, so no paging figure comes with it.
         */
        private List<MyCourseBean.DataBean.RowsBean> myCourses;
        /** 推荐课程（分页） */
        private CourseListDateBean.DataBean courseList;

        public List<RecentStudyBean> getRecentStudy() {
            return recentStudy;
        }

        public void setRecentStudy(List<RecentStudyBean> recentStudy) {
            this.recentStudy = recentStudy;
        }

        public List<MyCourseBean.DataBean.RowsBean> getMyCourses() {
            return myCourses;
        }

        public void setMyCourses(List<MyCourseBean.DataBean.RowsBean> myCourses) {
            this.myCourses = myCourses;
        }

        public CourseListDateBean.DataBean getCourseList() {
            return courseList;
        }

        /**
         * Brings rows, current and pageCount as CourseListDateBean.DataBean defines them.
         */
        public void setCourseList(CourseListDateBean.DataBean courseList) {
            this.courseList = courseList;
        }

        /**
         * 最近学习的课程
         */
        public static class RecentStudyBean {

            /**
             * Same three display fields that MyCourseBean's rows also carry, without the chapter
             * figures.
             */
            private String courseId;
            private String cover;
            private String courseName;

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
        }
    }
}
