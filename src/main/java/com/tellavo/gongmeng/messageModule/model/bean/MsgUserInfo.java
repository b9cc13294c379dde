/*
 * Plain holder for a chat partner's display name and avatar address. The constructor sets both,
 * and the setters can later replace either one.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 聊天对象的名称和头像（以 JSON 按 targetId 存在本地）
 */
public class MsgUserInfo extends BaseResponse {

    private String name;
    private String iconUrl;

    public MsgUserInfo(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
