/*
 * Carries the reply to WalletApi.getInvitationList: counts of invitees with and without real-name
 * status, a typed list of the latter, and the former kept as a raw Gson JsonObject. Each list row
 * implements MultiItemEntity, so a multi-type adapter can choose a layout from getItemType. Group
 * header rows are made with the String constructor and report TYPE_GROUP. Rows created without
 * running that constructor keep the int default 0, which equals TYPE_ITEM.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.google.gson.JsonObject;

import java.util.List;

public class InviteListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as an untyped JsonObject, so its shape is not checked when parsed; readers must
         * fetch members by name and handle absent ones.
         */
        private JsonObject realNameList;
        /**
         * These counts are stored apart from the lists, so nothing here keeps them equal to any
         * list size.
         */
        private int realNameNum;
        private int unRealNameNum;
        private List<ListBean> unRealNameList;

        public JsonObject getRealNameList() {
            return realNameList;
        }

        public void setRealNameList(JsonObject realNameList) {
            this.realNameList = realNameList;
        }

        public int getRealNameNum() {
            return realNameNum;
        }

        public void setRealNameNum(int realNameNum) {
            this.realNameNum = realNameNum;
        }

        public int getUnRealNameNum() {
            return unRealNameNum;
        }

        public void setUnRealNameNum(int unRealNameNum) {
            this.unRealNameNum = unRealNameNum;
        }

        public List<ListBean> getUnRealNameList() {
            return unRealNameList;
        }

        public void setUnRealNameList(List<ListBean> unRealNameList) {
            this.unRealNameList = unRealNameList;
        }

        /**
         * Serves as both a header row and an invitee row, and getItemType tells them apart. Header
         * rows leave every invitee field at its default.
         */
        public static class ListBean implements MultiItemEntity {
            public static final int TYPE_GROUP = 1001;
            /**
             * Equals the int default, so a row whose itemType was never assigned reads as an item.
             * Changing this value would stop such rows matching TYPE_ITEM.
             */
            public static final int TYPE_ITEM = 0;

            private String userId;
            /**
             * invitationStatus : 0
             * invitationStatusName : 待认证
             */

            private String invitationStatus;
            private String invitationStatusName;

            private String icon;
            private String displayName;
            private String invitationDate;
            /**
             * cumulativeOrderNumber : 0
             * processingOrderNumber : 0
             */

            private int cumulativeOrderNumber;
            private int processingOrderNumber;
            /**
             * remainingInvitationDays : 7
             * invitationFailReason :
             */

            private int remainingInvitationDays;
            private String invitationFailReason;

            /**
             * Set by the constructor for header rows; on rows created otherwise it stays null
             * unless setGroupName is called.
             */
            private String groupName;
            /**
             * No setter exists, so the type is fixed at creation: 1001 from the constructor, or 0
             * when no constructor ran.
             */
            private int itemType;

            /**
             * The only constructor, so every row built in Java code is a group header; for
             * example, new ListBean("A") yields groupName "A" and getItemType() 1001.
             */
            public ListBean(String groupName) {
                this.groupName = groupName;
                this.itemType = TYPE_GROUP;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getCumulativeOrderNumber() {
                return cumulativeOrderNumber;
            }

            public void setCumulativeOrderNumber(int cumulativeOrderNumber) {
                this.cumulativeOrderNumber = cumulativeOrderNumber;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getInvitationDate() {
                return invitationDate;
            }

            public void setInvitationDate(String invitationDate) {
                this.invitationDate = invitationDate;
            }

            public String getInvitationFailReason() {
                return invitationFailReason;
            }

            public void setInvitationFailReason(String invitationFailReason) {
                this.invitationFailReason = invitationFailReason;
            }

            public String getInvitationStatus() {
                return invitationStatus;
            }

            public void setInvitationStatus(String invitationStatus) {
                this.invitationStatus = invitationStatus;
            }

            public String getInvitationStatusName() {
                return invitationStatusName;
            }

            public void setInvitationStatusName(String invitationStatusName) {
                this.invitationStatusName = invitationStatusName;
            }

            public int getProcessingOrderNumber() {
                return processingOrderNumber;
            }

            public void setProcessingOrderNumber(int processingOrderNumber) {
                this.processingOrderNumber = processingOrderNumber;
            }

            public int getRemainingInvitationDays() {
                return remainingInvitationDays;
            }

            public void setRemainingInvitationDays(int remainingInvitationDays) {
                this.remainingInvitationDays = remainingInvitationDays;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Read by the adapter library through MultiItemEntity to pick the row layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
