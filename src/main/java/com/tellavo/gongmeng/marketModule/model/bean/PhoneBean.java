/*
 * Response bean holding two strings, numberX and subscriptionId, each with a plain getter and
 * setter, on top of what BaseResponse provides.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

public class PhoneBean extends BaseResponse {

    private String numberX;
    private String subscriptionId;

    public String getNumberX() {
        return numberX;
    }

    public void setNumberX(String numberX) {
        this.numberX = numberX;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
