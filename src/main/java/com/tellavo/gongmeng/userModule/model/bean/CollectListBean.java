/*
 * Models one page of the user's collected workers: a data block with the rows plus total, current
 * page and page count, and one row per worker. After the response is read, parser() should run
 * once so that every row's professionList is a non-null array; until then a row may still carry
 * null there. Rows are only patched in place, and their order and other fields are never changed.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

/**
 * 我的收藏（收藏的工人）
 */
public class CollectListBean extends BaseResponse {

    /**
     * Null until setData is called; parser() treats that as nothing to do.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 整理数据：没有工种标签的工人给出空数组
     */
    public void parser() {
        // Returns without changes when there is no data block or Tools.listIsEmpty reports the
        // rows empty.
        if (data == null || Tools.listIsEmpty(data.getRows())) {
            return;
        }
        // Each row is updated in place; the list itself is not replaced or reordered.
        for (DataBean.RowsBean rowsBean : data.getRows()) {
            // Only a null array is replaced, and an existing empty or filled array is kept. A
            // second call to parser() therefore changes nothing.
            if (rowsBean.getProfessionList() == null) {
                // A zero-length array lets callers read length or loop over tags without a null
                // check.
                rowsBean.setProfessionList(new String[0]);
            }
        }
    }

    public static class DataBean {
        /**
         * total : 收藏总数
         * current : 当前页
         * pageCount : 总页数
         */

        private List<RowsBean> rows;
        private int total;
        private int current;
        /**
         * current and pageCount are page numbers taken as sent, and nothing here compares them. A
         * caller decides whether more pages remain: for example, current 2 with pageCount 3 leaves
         * one more.
         */
        private int pageCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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

        public static class RowsBean {
            /**
             * state : 工人状态 0 有空 1 忙碌
             * workTypeOffline : 工种是否已下线
             * selected : 是否选中（客户端编辑时使用）
             */

            private String userId;
            private String name;
            private String icon;
            /**
             * minPrice and maxPrice are ints, so only whole amounts can be held.
             */
            private int minPrice;
            private int maxPrice;
            private String city;
            private int workAge;
            private int finishedOrders;
            /**
             * Null when the reply carries no tags, until parser() swaps in an empty array.
             */
            private String[] professionList;
            /**
             * An int that defaults to 0, so a row whose state was never set reads as available (0)
             * rather than busy (1).
             */
            private int state;
            private boolean workTypeOffline;
            /**
             * Defaults to false, and parser() leaves it untouched, so the user's selection
             * survives a repeat call.
             */
            private boolean selected;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getWorkAge() {
                return workAge;
            }

            public void setWorkAge(int workAge) {
                this.workAge = workAge;
            }

            public int getFinishedOrders() {
                return finishedOrders;
            }

            public void setFinishedOrders(int finishedOrders) {
                this.finishedOrders = finishedOrders;
            }

            public String[] getProfessionList() {
                return professionList;
            }

            public void setProfessionList(String[] professionList) {
                this.professionList = professionList;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public boolean isWorkTypeOffline() {
                return workTypeOffline;
            }

            public void setWorkTypeOffline(boolean workTypeOffline) {
                this.workTypeOffline = workTypeOffline;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
