/*
 * Response holding rating summary counts and one page of course comments. parse() must run after
 * data is filled and before each row's getMediaList is read, because it is the only code that
 * fills mediaList.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的评价列表
 */
public class CourseEvaluationBean extends BaseResponse {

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
        // Returns early when there is no data or the row list is empty by Tools.listIsEmpty, which
        // leaves mediaList null in that case.
        if (data == null || Tools.listIsEmpty(data.getCourseCommentVo().getRows())) {
            return;
        }
        for (DataBean.CourseCommentVoBean.RowsBean bean : data.getCourseCommentVo().getRows()) {
            // A new list is made on every call, so calling parse() twice rebuilds the images
            // instead of adding them twice. A row with no picturesUrl gets an empty list, not
            // null.
            bean.mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.picturesUrl)) {
                // String.split drops trailing empty parts but keeps the others. "a.jpg,b.jpg"
                // gives two images and "a.jpg," gives one, while ",a.jpg" also gives an image with
                // an empty address.
                for (String url : bean.picturesUrl.split(",")) {
                    bean.mediaList.add(new EvaluationMediaBean(url, EvaluationMediaBean.MEDIA_IMAGE));
                }
            }
        }
    }

    /**
     * 好评率、各类评价数和评价分页
     */
    public static class DataBean {

        private CourseCommentVoBean courseCommentVo;
        /** 好评率文字 */
        private String goodCommentRate;
        /**
         * The counts are primitive ints, so a count that is missing reads as 0.
         */
        private int commentSummary;
        private int goodCommentSummary;
        private int moderateCommentSummary;
        private int badCommentSummary;

        public CourseCommentVoBean getCourseCommentVo() {
            return courseCommentVo;
        }

        public void setCourseCommentVo(CourseCommentVoBean courseCommentVo) {
            this.courseCommentVo = courseCommentVo;
        }

        public String getGoodCommentRate() {
            return goodCommentRate;
        }

        public void setGoodCommentRate(String goodCommentRate) {
            this.goodCommentRate = goodCommentRate;
        }

        public int getCommentSummary() {
            return commentSummary;
        }

        public void setCommentSummary(int commentSummary) {
            this.commentSummary = commentSummary;
        }

        public int getGoodCommentSummary() {
            return goodCommentSummary;
        }

        public void setGoodCommentSummary(int goodCommentSummary) {
            this.goodCommentSummary = goodCommentSummary;
        }

        public int getModerateCommentSummary() {
            return moderateCommentSummary;
        }

        public void setModerateCommentSummary(int moderateCommentSummary) {
            this.moderateCommentSummary = moderateCommentSummary;
        }

        public int getBadCommentSummary() {
            return badCommentSummary;
        }

        public void setBadCommentSummary(int badCommentSummary) {
            this.badCommentSummary = badCommentSummary;
        }

        /**
         * 评价分页
         */
        public static class CourseCommentVoBean {

            /**
             * The rows of comments that parse() walks through. current and pageCount are stored as
             * set, and nothing in this class reads them.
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
             * 评价
             */
            public static class RowsBean {

                private String icon;
                private String nickName;
                private String content;
                /** 评价时间（秒） */
                private long createTime;
                /** 评价时已学完的章节数 */
                private int chapters;
                /**
                 * A primitive float, so an unset score reads as 0.
                 */
                private float score;
                /** 图片地址，逗号分隔 */
                private String picturesUrl;
                /** 图片，parse() 后才有 */
                private List<EvaluationMediaBean> mediaList;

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

                /**
                 * Returns null until the enclosing bean's parse() has run, since this class has no
                 * setter and parse writes the field directly.
                 */
                public List<EvaluationMediaBean> getMediaList() {
                    return mediaList;
                }
            }
        }
    }
}
