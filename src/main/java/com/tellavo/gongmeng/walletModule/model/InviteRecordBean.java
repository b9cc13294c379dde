/*
 * List of the people the user invited, one row per invitee. It does not extend BaseResponse, so it
 * carries no response status and is likely the payload inside some other response. It and its rows
 * are Serializable, so the whole list can be passed between screens.
 */
package com.tellavo.gongmeng.walletModule.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请记录列表
 */
public class InviteRecordBean implements Serializable {

    /**
     * Null until set; there are no paging fields here, so all rows arrive in one list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 被邀请的人
     */
    public static class RowsBean implements Serializable {

        /**
         * The invitee's avatar, as a String to be loaded by the caller.
         */
        private String icon;
        /**
         * The name to show for the invitee.
         */
        private String displayName;
        /**
         * A date string, stored unparsed.
         */
        private String invitationDate;
        /**
         * A ready-made label for display. invitationStatus holds the code to branch on, and the
         * two should be read together.
         */
        private String invitationStatusName;
        /** INCOMPLETE 未完成，FAIL 失败，COMPLETE 完成 */
        private String invitationStatus;
        /**
         * Meaningful only when invitationStatus is FAIL; otherwise it may be null or empty.
         */
        private String invitationFailReason;
        /**
         * The days left for the invitation to complete; zero is also the default when the value is
         * absent.
         */
        private int remainingInvitationDays;
        /**
         * The invitee's orders still in progress.
         */
        private int processingOrderNumber;
        /**
         * The invitee's total orders so far; like the other counts it defaults to 0 when absent.
         */
        private int cumulativeOrderNumber;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getInvitationDate() {
            return invitationDate;
        }

        public void setInvitationDate(String invitationDate) {
            this.invitationDate = invitationDate;
        }

        public String getInvitationStatusName() {
            return invitationStatusName;
        }

        public void setInvitationStatusName(String invitationStatusName) {
            this.invitationStatusName = invitationStatusName;
        }

        /**
         * Compare the result with the exact uppercase codes; a null result means the status was
         * never set.
         */
        public String getInvitationStatus() {
            return invitationStatus;
        }

        public void setInvitationStatus(String invitationStatus) {
            this.invitationStatus = invitationStatus;
        }

        public String getInvitationFailReason() {
            return invitationFailReason;
        }

        public void setInvitationFailReason(String invitationFailReason) {
            this.invitationFailReason = invitationFailReason;
        }

        public int getRemainingInvitationDays() {
            return remainingInvitationDays;
        }

        public void setRemainingInvitationDays(int remainingInvitationDays) {
            this.remainingInvitationDays = remainingInvitationDays;
        }

        public int getProcessingOrderNumber() {
            return processingOrderNumber;
        }

        public void setProcessingOrderNumber(int processingOrderNumber) {
            this.processingOrderNumber = processingOrderNumber;
        }

        public int getCumulativeOrderNumber() {
            return cumulativeOrderNumber;
        }

        public void setCumulativeOrderNumber(int cumulativeOrderNumber) {
            this.cumulativeOrderNumber = cumulativeOrderNumber;
        }
    }
}
