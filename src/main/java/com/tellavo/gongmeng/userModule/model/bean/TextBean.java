/*
 * Generic response carrying one string in data; BossMyFragment reads it as the invitation link it
 * shares.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * data 为一段文字的返回（签约地址、分享链接、电话号码等）
 */
public class TextBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
