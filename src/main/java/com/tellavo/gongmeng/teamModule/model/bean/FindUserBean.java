/*
 * Result of looking up a user by phone number to invite. It has only getters, so its values are
 * set when the response is parsed. The two int flags read 0 when the user is unregistered or not
 * real-name verified.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 按手机号查找要邀请的用户：hasRegistered、hasAuthenticate 为 0 表示未注册、未实名
 */
public class FindUserBean extends BaseResponse {

    private int hasRegistered;
    private int hasAuthenticate;
    /**
     * Identifier of the found user as sent by the server.
     */
    private String workerUserId;
    private String icon;
    private String nickName;
    private String phone;
    private String realName;

    public int getHasRegistered() {
        return hasRegistered;
    }

    public int getHasAuthenticate() {
        return hasAuthenticate;
    }

    public String getWorkerUserId() {
        return workerUserId;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }
}
