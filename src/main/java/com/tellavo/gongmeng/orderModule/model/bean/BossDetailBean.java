/*
 * Holds an employer's profile summary and one page of the reviews the employer has received. parse
 * delegates to TeamEvaluationBean.parseMedia, which fills each review's media list from its
 * comma-separated addresses. It should therefore run before any review's getMediaList is read.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 老板主页和收到的评价（分页）：hirerUserType 1 为个人；goodEvaluateRatio 为 0~1 的好评率
 */
public class BossDetailBean extends BaseResponse {

    private String hirerUserIcon;
    private int hirerUserType;
    private String name;
    private float averagePoint;
    private double goodEvaluateRatio;
    private int evaluateTimes;
    private int goodEvaluateTimes;
    private int middleEvaluateTimes;
    private int badEvaluateTimes;
    private int nextPage;
    private List<EvaluateListBean> evaluateList;

    /**
     * 把每条评价的图片、视频地址转成媒体列表
     */
    public void parse() {
        // parseMedia accepts a list of any EvaluateListBean subtype, which lets this subclass list
        // reuse it; a null list is ignored.
        TeamEvaluationBean.parseMedia(evaluateList);
    }

    public String getHirerUserIcon() {
        return hirerUserIcon;
    }

    public int getHirerUserType() {
        return hirerUserType;
    }

    public String getName() {
        return name;
    }

    public float getAveragePoint() {
        return averagePoint;
    }

    public double getGoodEvaluateRatio() {
        return goodEvaluateRatio;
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

    public int getNextPage() {
        return nextPage;
    }

    public List<EvaluateListBean> getEvaluateList() {
        return evaluateList;
    }

    /**
     * 一条评价，字段与班组评价相同
     */
    public static class EvaluateListBean extends TeamEvaluationBean.EvaluateListBean {
    }
}
