/*
 * Holds a page of courses: DataBean carries this page's CourseItemBean rows together with the
 * current page number and the page count.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 课程分页列表
 */
public class CourseListDateBean extends BaseResponse {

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

        /**
         * Rows of this page only; null until setRows runs.
         */
        private List<CourseItemBean> rows;
        /**
         * Plain ints with no check relating current to pageCount; keeping them consistent is left
         * to whoever pages through.
         */
        private int current;
        private int pageCount;

        public List<CourseItemBean> getRows() {
            return rows;
        }

        public void setRows(List<CourseItemBean> rows) {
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
    }
}
