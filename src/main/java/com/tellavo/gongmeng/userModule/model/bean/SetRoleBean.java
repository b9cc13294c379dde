/*
 * Response to choosing a role, carrying the work city; an empty city means a worker must pick a
 * city first.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 选择身份
 */
public class SetRoleBean extends BaseResponse {
    /**
     * city : 工作城市，为空时工人需先选择城市
     */

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
