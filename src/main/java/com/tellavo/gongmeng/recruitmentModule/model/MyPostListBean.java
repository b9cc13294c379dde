/*
 * Holds one page of the positions the user has applied to. data carries the rows along with
 * current and pageCount. Each row is a PositionBean plus the record's update time, update date and
 * application status. The page has the same shape as the job search and saved-job lists.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 我投递的职位
 */
public class MyPostListBean extends BaseResponse {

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
         * Returned as the same list object, not a copy. Null until set.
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
         * 投递记录
         */
        public static class RowsBean extends PositionBean {

            /**
             * Time and date are separate Strings as received, and nothing combines them here.
             */
            private String updateTime;
            private String updateDate;
            /** 投递状态 0~4 */
            private int applicationStatus;

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * An absent status stays 0, which lies inside the documented range, so it reads like a
             * real status.
             */
            public int getApplicationStatus() {
                return applicationStatus;
            }

            public void setApplicationStatus(int applicationStatus) {
                this.applicationStatus = applicationStatus;
            }
        }
    }
}
