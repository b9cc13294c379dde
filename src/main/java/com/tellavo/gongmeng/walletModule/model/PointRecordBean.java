package com.tellavo.gongmeng.walletModule.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 积分明细
 */
public class PointRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 按月份分组的一页明细
     */
    public static class DataBean {

        /** 月份 -> 该月的记录数组 */
        private JsonObject rows;
        private int current;
        private int pageCount;

        public JsonObject getRows() {
            return rows;
        }

        public void setRows(JsonObject rows) {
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
         * 明细记录；用月份构造的是月份标题（类型 1001），接口返回的记录类型为 0
         */
        public static class RecordBean implements MultiItemEntity {

            private int itemType;
            /** 所在月份（记录也带，悬浮的月份从记录读） */
            private String month;
            private String date;
            private String title;
            /** 积分变动 */
            private int changePoint;

            public RecordBean(String month) {
                this.month = month;
                this.itemType = 1001;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getChangePoint() {
                return changePoint;
            }

            public void setChangePoint(int changePoint) {
                this.changePoint = changePoint;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
