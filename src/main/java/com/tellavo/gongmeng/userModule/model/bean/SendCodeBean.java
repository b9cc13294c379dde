/*
 * Response to a verification-code request; firstLogin tells whether this is a first login, when an
 * invitation code must be entered.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 发送验证码
 */
public class SendCodeBean extends BaseResponse {
    /**
     * firstLogin : 1 首次登录（需填邀请码）
     */

    private int firstLogin;

    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }
}
