/*
 * Holds a page of the user's course reviews and turns each review's comma-separated picture
 * addresses into a list of EvaluationMediaBean image entries. parse() must run after the response
 * is filled and before getMediaList is read, since mediaList has no setter and stays null until
 * parse() builds it. Calling parse() again is harmless, because it rebuilds every list from
 * picturesUrl.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程评价
 */
public class MyCourseEvaluationBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 把每条评价的图片地址（picturesUrl，逗号分隔）转成 mediaList
     */
    public void parse() {
        // Returns early when there is no data or Tools.listIsEmpty reports no rows; mediaList then
        // stays null on every row.
        if (data == null || Tools.listIsEmpty(data.getRows())) {
            return;
        }
        // parse() reads and assigns the rows' private fields directly, which Java allows because
        // RowsBean is nested in this class.
        for (DataBean.RowsBean bean : data.getRows()) {
            // Assigned before the check below, so a row with no pictures ends with an empty list
            // rather than null. Replacing the list also keeps a repeat call from adding
            // duplicates.
            bean.mediaList = new ArrayList<>();
            // TextUtils.isEmpty treats null and "" alike, as no pictures.
            if (!TextUtils.isEmpty(bean.picturesUrl)) {
                // String.split drops trailing empty pieces but keeps inner ones and trims nothing.
                // "a.jpg,b.jpg," gives two entries, while "a.jpg,,b.jpg" gives three, the middle
                // one an empty address. "a.jpg, b.jpg" keeps the leading space on the second.
                for (String url : bean.picturesUrl.split(",")) {
                    // Every piece is tagged MEDIA_IMAGE; no other media type is produced here.
                    bean.mediaList.add(new EvaluationMediaBean(url, EvaluationMediaBean.MEDIA_IMAGE));
                }
            }
        }
    }

    /**
     * 分页数据
     */
    public static class DataBean {

        private List<RowsBean> rows;
        private int pageCount;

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
         * 我的评价
         */
        public static class RowsBean {

            private String courseId;
            private String cover;
            private String courseName;
            private String icon;
            private String nickName;
            private String content;
            /** 评价时间（秒） */
            private long createTime;
            /** 评价时已学完的章节数 */
            private int chapters;
            /**
             * Rating as a float, unlike the double scores elsewhere in this package.
             */
            private float score;
            /** 课程的章节数 */
            private int courseChapters;
            /** 图片地址，逗号分隔 */
            private String picturesUrl;
            /** 图片，parse() 后才有 */
            private List<EvaluationMediaBean> mediaList;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getChapters() {
                return chapters;
            }

            public void setChapters(int chapters) {
                this.chapters = chapters;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public int getCourseChapters() {
                return courseChapters;
            }

            public void setCourseChapters(int courseChapters) {
                this.courseChapters = courseChapters;
            }

            /**
             * Returns null before parse() and the list parse() built afterwards; the stored list
             * itself is returned, so changes made through it show in the row.
             */
            public List<EvaluationMediaBean> getMediaList() {
                return mediaList;
            }
        }
    }
}
