/*
 * A team roster response plus the row type for showing it in a grouped list. The parsed data is
 * kept as a raw JsonObject; its groups are not mapped into MemberBean here.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 班组花名册：data 以分组名（"班组长"在前，其余为首字母）为键，值为该组成员的数组
 */
public class MemberListBean extends BaseResponse {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    /**
     * 成员（itemType 0）或分组标题（1001）；monitor 1 为班组长，loginUser 为当前登录的用户
     */
    public static class MemberBean implements MultiItemEntity {

        /**
         * 0 for a member row (the default from the no-arg constructor), 1001 for a group header.
         */
        private int itemType;
        private String groupName;
        private String icon;
        private String name;
        private int monitor;
        private boolean loginUser;

        public MemberBean() {
        }

        /**
         * Builds a header row that carries only a group name; member fields stay empty.
         */
        public MemberBean(String groupName) {
            this.groupName = groupName;
            this.itemType = 1001;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getMonitor() {
            return monitor;
        }

        /**
         * The only setter, so monitor is the one field that can be changed after parsing.
         */
        public void setMonitor(int monitor) {
            this.monitor = monitor;
        }

        public boolean isLoginUser() {
            return loginUser;
        }
    }
}
