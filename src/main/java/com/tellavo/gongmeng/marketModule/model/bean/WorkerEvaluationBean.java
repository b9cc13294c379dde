/*
 * Response for one page of a worker's reviews, with counts for each rating level. Each review
 * arrives with comma-separated image and video addresses. parse() must run after deserialization:
 * it guarantees a non-null list and gives every review a media list built from those addresses.
 * Until then, getMediaList returns null.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工人收到的评价（分页）
 * total：当前筛选下的评价数；evaluateTimes：全部评价数；positiveRatio：好评率文字
 */
public class WorkerEvaluationBean extends BaseResponse {

    private List<EvaluateListBean> evaluateList;
    private int total;
    private String positiveRatio;
    private int evaluateTimes;
    private int goodEvaluateTimes;
    private int middleEvaluateTimes;
    private int badEvaluateTimes;

    /**
     * 把每条评价的图片、视频地址（逗号分隔）转成媒体列表
     */
    public void parse() {
        // Replacing null with an empty list lets callers iterate the result without a null check.
        if (evaluateList == null) {
            evaluateList = new ArrayList<>();
        }
        for (EvaluateListBean bean : evaluateList) {
            // The list is rebuilt from scratch, so calling parse twice gives the same media
            // instead of duplicates.
            bean.mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.imgsUrl)) {
                // Images go first, then videos, each in address order: imgsUrl "a,b" with
                // videosUrl "c" gives a image, b image, c video. String.split drops trailing empty
                // entries, so "a," yields one image, while "a,,b" keeps an empty address in the
                // middle.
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

    public int getTotal() {
        return total;
    }

    public String getPositiveRatio() {
        return positiveRatio;
    }

    public int getEvaluateTimes() {
        return evaluateTimes;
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
     * 一条评价：createTime 为秒
     */
    public static class EvaluateListBean {

        private String icon;
        private String nickName;
        private String comment;
        private int createTime;
        private String workType;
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

        public String getWorkType() {
            return workType;
        }

        public float getPoint() {
            return point;
        }

        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }
    }
}
