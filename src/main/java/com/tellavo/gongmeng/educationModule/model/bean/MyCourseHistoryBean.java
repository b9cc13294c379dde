/*
 * Holds one page of course-study history from a service response. data carries a page count and a
 * rows object, whose three lists are keyed 今天, 昨天 and 更早 and hold each group's records. Every
 * entry is an AdditionalPropBean, which also serves as a row for a multi-item list adapter, so
 * group titles and records can share one flat list. Titles built with the single-argument
 * constructor report item type 1001. Records report whatever itemType holds, which is 0 unless
 * something else set it. Response status fields come from BaseResponse.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 学习记录，按今天、昨天、更早分组
 */
public class MyCourseHistoryBean extends BaseResponse {

    /**
     * Stays null when the response has no data object, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页学习记录
     */
    public static class DataBean {

        private RowsBean rows;
        /**
         * Total number of pages; stays 0 if the response omits it.
         */
        private int pageCount;

        public RowsBean getRows() {
            return rows;
        }

        public void setRows(RowsBean rows) {
            this.rows = rows;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * 各组的记录，JSON 键为 今天、昨天、更早
         */
        public static class RowsBean {

            /**
             * Each of the three lists stays null when its key is absent, so each must be
             * null-checked on its own before the groups are merged into one list.
             */
            private List<AdditionalPropBean> 今天;
            private List<AdditionalPropBean> 昨天;
            private List<AdditionalPropBean> 更早;

            public List<AdditionalPropBean> get今天() {
                return 今天;
            }

            public void set今天(List<AdditionalPropBean> 今天) {
                this.今天 = 今天;
            }

            public List<AdditionalPropBean> get昨天() {
                return 昨天;
            }

            public void set昨天(List<AdditionalPropBean> 昨天) {
                this.昨天 = 昨天;
            }

            public List<AdditionalPropBean> get更早() {
                return 更早;
            }

            public void set更早(List<AdditionalPropBean> 更早) {
                this.更早 = 更早;
            }

            /**
             * 学习记录；用时间文字构造的是分组标题（类型 1001），接口返回的记录类型为 0
             */
            public static class AdditionalPropBean implements MultiItemEntity {

                /**
                 * Has no setter: the constructor is the only code here that assigns it, so it is
                 * 1001 for title rows and keeps its initial 0 otherwise.
                 */
                private int itemType;
                private String timeText;
                /**
                 * Starts false and changes only through setSelected; nothing in this class ties it
                 * to the other fields.
                 */
                private boolean selected;
                private String courseId;
                private String cover;
                private String currentChapterName;
                /** 已观看到的位置（秒） */
                private int currentVideoTime;

                /**
                 * Only timeText and itemType are set here: courseId, cover and currentChapterName
                 * stay null and currentVideoTime stays 0, so code handling a title row must not
                 * read it as a record.
                 */
                public AdditionalPropBean(String timeText) {
                    this.timeText = timeText;
                    this.itemType = 1001;
                }

                public String getTimeText() {
                    return timeText;
                }

                public void setTimeText(String timeText) {
                    this.timeText = timeText;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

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

                public String getCurrentChapterName() {
                    return currentChapterName;
                }

                public void setCurrentChapterName(String currentChapterName) {
                    this.currentChapterName = currentChapterName;
                }

                public int getCurrentVideoTime() {
                    return currentVideoTime;
                }

                public void setCurrentVideoTime(int currentVideoTime) {
                    this.currentVideoTime = currentVideoTime;
                }

                /**
                 * The multi-item adapter reads this to pick a row layout, so any new row type
                 * needs its own value here and a layout registered for it on the adapter.
                 */
                @Override
                public int getItemType() {
                    return itemType;
                }
            }
        }
    }
}
