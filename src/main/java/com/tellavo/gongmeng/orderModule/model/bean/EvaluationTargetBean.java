/*
 * Describes the party being reviewed for one order: name, avatar, profession and the review
 * direction in type. It is Serializable, so it can be handed on whole, and teamOrder is set
 * separately after construction.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import java.io.Serializable;

/**
 * 评价的对象：type 1001 老板评价工人或班组，1002 工人评价老板
 */
public class EvaluationTargetBean implements Serializable {

    private String orderId;
    private String name;
    private String avatarUrl;
    private String profession;
    private int type;
    /**
     * Not a constructor argument, so it stays false unless setTeamOrder is called.
     */
    private boolean teamOrder;

    public EvaluationTargetBean(String orderId, String name, String avatarUrl, String profession, int type) {
        this.orderId = orderId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.profession = profession;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getProfession() {
        return profession;
    }

    public int getType() {
        return type;
    }

    public boolean isTeamOrder() {
        return teamOrder;
    }

    public void setTeamOrder(boolean teamOrder) {
        this.teamOrder = teamOrder;
    }
}
