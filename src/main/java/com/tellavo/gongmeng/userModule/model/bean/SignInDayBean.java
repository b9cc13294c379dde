/*
 * Response for the month sign-in query, with timeArray holding the integers the server returns for
 * that month.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

public class SignInDayBean extends BaseResponse {
    private List<Integer> timeArray;

    public List<Integer> getTimeArray() {
        return timeArray;
    }

    public void setTimeArray(List<Integer> timeArray) {
        this.timeArray = timeArray;
    }
}
