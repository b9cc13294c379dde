/*
 * Wraps one page of the job search list. data holds the rows plus the current page and the page
 * count, and each row is a PositionBean with an added update date. The page has the same shape as
 * the saved-job and applied-job lists, so paging code can compare current with pageCount the same
 * way in all three.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 职位列表（找工作）
 */
public class JobListBean extends BaseResponse {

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
         * The getter returns this list itself, not a copy. It is null until the response sets it.
         */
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
         * 职位
         */
        public static class RowsBean extends PositionBean {

            private String updateDate;

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
