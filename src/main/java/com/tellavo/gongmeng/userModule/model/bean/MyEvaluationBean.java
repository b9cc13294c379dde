/*
 * Models a page of evaluations. parse() turns each row's comma-joined image and video addresses
 * into a single list of EvaluationMediaBean for display. parse() should run once after the
 * response is read, because mediaList is null before that. Running it again rebuilds each list
 * from the strings rather than appending. Within a row all images come before all videos, each
 * group in the order of its string.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价、收到的评价
 */
public class MyEvaluationBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 把每条评价的图片、视频地址（逗号分隔）转成媒体列表
     */
    public void parse() {
        // Returns without touching rows when data is missing or Tools.listIsEmpty reports no rows.
        if (data == null || Tools.listIsEmpty(data.getRows())) {
            return;
        }
        for (DataBean.RowsBean rowsBean : data.getRows()) {
            // A fresh list per row, so an earlier parse() result is replaced rather than doubled.
            List<EvaluationMediaBean> mediaList = new ArrayList<>();
            // The empty check matters, because splitting an empty string would give one empty
            // address and add a blank item.
            if (!TextUtils.isEmpty(rowsBean.getImgsUrl())) {
                // split drops trailing empty pieces but keeps inner ones: "a,,b" yields a, an
                // empty string and b, and that empty string still becomes a media item. Spaces
                // around commas are also kept.
                for (String url : rowsBean.getImgsUrl().split(",")) {
                    // Image addresses get type 2001 here and video addresses below get 2002, the
                    // two codes EvaluationMediaBean receives to tell them apart.
                    mediaList.add(new EvaluationMediaBean(url, 2001));
                }
            }
            if (!TextUtils.isEmpty(rowsBean.getVideosUrl())) {
                for (String url : rowsBean.getVideosUrl().split(",")) {
                    mediaList.add(new EvaluationMediaBean(url, 2002));
                }
            }
            // Once parse() has run, a row with no images or videos still gets an empty list, never
            // null.
            rowsBean.setMediaList(mediaList);
        }
    }

    public static class DataBean {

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

        public static class RowsBean {
            /**
             * name、icon : 评价人
             * evaluateObjectNickName、evaluateObjectIcon : 被评价人
             * createTime : 评价时间（秒）
             * point : 评分
             * imgsUrl : 图片地址，逗号分隔
             * videosUrl : 视频地址，逗号分隔
             * mediaList : 由 parse() 生成
             */

            private String name;
            private String icon;
            private String comment;
            private int createTime;
            /**
             * A float, so fractional scores such as 4.5 can be held.
             */
            private float point;
            private String orderCode;
            private String evaluateObjectNickName;
            private String evaluateObjectIcon;
            private String imgsUrl;
            private String videosUrl;
            private List<EvaluationMediaBean> mediaList;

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

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public float getPoint() {
                return point;
            }

            public void setPoint(float point) {
                this.point = point;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getEvaluateObjectNickName() {
                return evaluateObjectNickName;
            }

            public void setEvaluateObjectNickName(String evaluateObjectNickName) {
                this.evaluateObjectNickName = evaluateObjectNickName;
            }

            public String getEvaluateObjectIcon() {
                return evaluateObjectIcon;
            }

            public void setEvaluateObjectIcon(String evaluateObjectIcon) {
                this.evaluateObjectIcon = evaluateObjectIcon;
            }

            public String getImgsUrl() {
                return imgsUrl;
            }

            public void setImgsUrl(String imgsUrl) {
                this.imgsUrl = imgsUrl;
            }

            public String getVideosUrl() {
                return videosUrl;
            }

            public void setVideosUrl(String videosUrl) {
                this.videosUrl = videosUrl;
            }

            public List<EvaluationMediaBean> getMediaList() {
                return mediaList;
            }

            public void setMediaList(List<EvaluationMediaBean> mediaList) {
                this.mediaList = mediaList;
            }
        }
    }
}
