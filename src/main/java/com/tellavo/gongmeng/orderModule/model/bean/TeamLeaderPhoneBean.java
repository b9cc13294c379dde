/*
 * Response holding a contact's name, a contact field and a phone number, each returned as
 * received; nothing here formats or checks the number.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 联系人的电话（班组长或老板）
 */
public class TeamLeaderPhoneBean extends BaseResponse {

    private String name;
    private String contact;
    private String phone;

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }
}
