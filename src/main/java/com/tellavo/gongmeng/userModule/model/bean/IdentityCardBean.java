/*
 * Holds the text read from an uploaded ID card's two sides, together with the addresses of both
 * stored images, on top of BaseResponse's common fields. Validity dates are raw yyyyMMdd strings
 * that nothing here checks or parses. Implementing Serializable allows Java serialization of an
 * instance; inherited BaseResponse fields are written only if BaseResponse is itself serializable.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 身份证识别结果（business/user/uploadIdcard 的返回）
 */
public class IdentityCardBean extends BaseResponse implements Serializable {
    /**
     * idcard : 身份证号
     * begin : 有效期开始 yyyyMMdd
     * end : 有效期结束 yyyyMMdd，长期为 99991231
     * frontImgUrl : 正面图片地址
     * reverseImgUrl : 反面图片地址
     */

    private String name;
    private String idcard;
    private String begin;
    /**
     * Compare against the string 99991231 to detect a long-term card; parsing it as a date gives a
     * far-future day rather than a flag.
     */
    private String end;
    private String frontImgUrl;
    private String reverseImgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getFrontImgUrl() {
        return frontImgUrl;
    }

    public void setFrontImgUrl(String frontImgUrl) {
        this.frontImgUrl = frontImgUrl;
    }

    public String getReverseImgUrl() {
        return reverseImgUrl;
    }

    public void setReverseImgUrl(String reverseImgUrl) {
        this.reverseImgUrl = reverseImgUrl;
    }
}
