/*
 * Holds one page of the reviews a team has received, with counts and the good-review ratio. parse
 * turns each review's comma-separated image and video addresses into a mediaList, and until it
 * runs getMediaList returns null. parseMedia is static and package-private, so BossDetailBean, in
 * the same package, runs the same conversion on its own review list.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 班组收到的评价（分页）：goodEvaluateRatio 为 0~1 的好评率
 */
public class TeamEvaluationBean extends BaseResponse {

    private List<EvaluateListBean> evaluateList;
    private int nextPage;
    private double goodEvaluateRatio;
    private int totalEvaluateTimes;
    private int goodEvaluateTimes;
    private int middleEvaluateTimes;
    private int badEvaluateTimes;

    public void parse() {
        parseMedia(evaluateList);
    }

    /**
     * 把每条评价的图片、视频地址（逗号分隔）转成媒体列表
     */
    static void parseMedia(List<? extends EvaluateListBean> list) {
        // A null list is ignored; an empty list passes through the loop without change.
        if (list == null) {
            return;
        }
        for (EvaluateListBean bean : list) {
            // Each call creates a fresh list that replaces the old one, so calling parse twice
            // does not duplicate entries. A review with no addresses ends with an empty list, not
            // null.
            bean.mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.imgsUrl)) {
                // Images are added before videos. For imgsUrl "a,b" and videosUrl "c" the list is
                // image a, image b, video c. String.split drops trailing empty pieces but keeps
                // inner ones, so "a,,b" yields an empty address in the middle.
                for (String url : bean.imgsUrl.split(",")) {
                    bean.mediaList.add(new EvaluationMediaBean(url, EvaluationMediaBean.MEDIA_IMAGE));
                }
            }
            if (!TextUtils.isEmpty(bean.videosUrl)) {
                for (String url : bean.videosUrl.split(",")) {
                    bean.mediaList.add(new EvaluationMediaBean(url, EvaluationMediaBean.MEDIA_VIDEO));
                }
            }
        }
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    public int getNextPage() {
        return nextPage;
    }

    public double getGoodEvaluateRatio() {
        return goodEvaluateRatio;
    }

    public int getTotalEvaluateTimes() {
        return totalEvaluateTimes;
    }

    public int getGoodEvaluateTimes() {
        return goodEvaluateTimes;
    }

    public int getMiddleEvaluateTimes() {
        return middleEvaluateTimes;
    }

    public int getBadEvaluateTimes() {
        return badEvaluateTimes;
    }

    /**
     * 一条评价：createTime 为秒，imgsUrl、videosUrl 为逗号分隔的地址
     */
    public static class EvaluateListBean {

        private String icon;
        private String nickName;
        private String comment;
        private int createTime;
        private float point;
        private String imgsUrl;
        private String videosUrl;
        private List<EvaluationMediaBean> mediaList;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getComment() {
            return comment;
        }

        public int getCreateTime() {
            return createTime;
        }

        public float getPoint() {
            return point;
        }

        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }
    }
}
