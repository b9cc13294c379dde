/*
 * Response whose only payload is the check-in time, stored as an int and returned unchanged.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 工地打卡的结果：createTime 为打卡时间（秒）
 */
public class SignInResultBean extends BaseResponse {

    private int createTime;

    public int getCreateTime() {
        return createTime;
    }
}
