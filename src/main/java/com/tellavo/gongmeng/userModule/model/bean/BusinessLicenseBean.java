/*
 * Holds the fields read from an uploaded business licence image: company name, credit code,
 * registered address, term of operation and the stored image's address, on top of BaseResponse.
 * The values are plain strings, and nothing here validates or parses them. Implementing
 * Serializable allows Java serialization of an instance; inherited BaseResponse fields are written
 * only if BaseResponse is itself serializable.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 营业执照识别结果（business/user/uploadUniCredit 的返回）
 */
public class BusinessLicenseBean extends BaseResponse implements Serializable {
    /**
     * creditCode : 统一社会信用代码
     * timeLimit : 营业期限 yyyy-MM-dd
     * fileUrl : 营业执照图片地址
     */

    private String companyName;
    private String creditCode;
    private String registeredAddress;
    /**
     * Kept as the raw yyyy-MM-dd text; turning it into a date is left to the caller.
     */
    private String timeLimit;
    private String fileUrl;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
