/*
 * The status and text of one team invitation, read-only after parsing.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 班组邀请详情：state 1 待确认，2 已加入，3 已拒绝，4 已过期
 */
public class InvitedMsgBean extends BaseResponse {

    private int state;
    private String text;

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
