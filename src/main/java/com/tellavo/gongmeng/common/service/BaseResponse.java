/*
 * Gson fills the response fields shared by every endpoint here. ServiceErrorHandler.handlerCode
 * compares resultCode with 10000 and turns any other code, together with resultInfo, into a
 * ServiceException.
 */
package com.tellavo.gongmeng.common.service;

/**
 * 接口返回的公共部分：resultCode 为 10000 表示成功
 */
public class BaseResponse {

    private int resultCode;
    /**
     * Server message; it becomes the toast text when resultCode is not a success and no special
     * code applies.
     */
    private String resultInfo;
    /**
     * 本次操作增加的积分，0 表示没有
     */
    private int changePoint;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public int getChangePoint() {
        return changePoint;
    }

    public void setChangePoint(int changePoint) {
        this.changePoint = changePoint;
    }
}
