/*
 * Holds one page of the user's saved positions as a response carries them. data wraps the page,
 * and its rows are PositionBean subclasses with two extra flags. The nesting matches the response,
 * so a caller reads getData().getRows(). Nothing here initialises either level, so each one may be
 * null and must be checked.
 */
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

        /**
         * The getter returns this same list, not a copy, so changes made through it change the
         * bean. It stays null until set.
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
         * 收藏的职位
         */
        public static class RowsBean extends PositionBean {

            /** 是否已投递 */
            private boolean apply;
            /**
             * Plain flag that defaults to false. Only its setter changes it in this file.
             */
            private boolean check;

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
