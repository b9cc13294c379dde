/*
 * Carries a team member response: a next-page value, two member counts, the team's own info and a
 * member list. MembersInfoBean holds the fields for each entry in that list.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;

import java.util.List;

public class TeamMembersBean extends BaseResponse {


    /**
     * Only stored here; nothing in this class uses it for paging.
     */
    private int nextPage;
    private int totalMembers;
    /**
     * Reuses the market module's team row type, the same type OrderDetailBossBean uses for
     * grabTeamInfo.
     */
    private TeamWorkerListBean.DataBean.RowsBean teamInfo;
    /**
     * Kept apart from totalMembers; nothing here ties the two counts together or checks that this
     * one does not exceed the other.
     */
    private int totalAuthMembers;
    /**
     * Null until setMembersInfo or deserialization sets it, and the getter returns the field
     * itself, so callers must handle null.
     */
    private List<MembersInfoBean> membersInfo;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    public void setTotalMembers(int totalMembers) {
        this.totalMembers = totalMembers;
    }

    public int getTotalAuthMembers() {
        return totalAuthMembers;
    }

    public void setTotalAuthMembers(int totalAuthMembers) {
        this.totalAuthMembers = totalAuthMembers;
    }

    public TeamWorkerListBean.DataBean.RowsBean getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamWorkerListBean.DataBean.RowsBean teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<MembersInfoBean> getMembersInfo() {
        return membersInfo;
    }

    public void setMembersInfo(List<MembersInfoBean> membersInfo) {
        this.membersInfo = membersInfo;
    }

    /**
     * Unlike the nested order beans, this class does not implement Serializable, so Java
     * serialization of an instance fails with NotSerializableException.
     */
    public static class MembersInfoBean {

        private String nickName;
        /**
         * authSkills and monitor are raw integers; nothing in this class maps them to labels or
         * checks their range.
         */
        private int authSkills;
        private String userIcon;
        private int monitor;
        private String name;
        private String workerIcon;

        public String getWorkerIcon() {
            return workerIcon;
        }

        public void setWorkerIcon(String workerIcon) {
            this.workerIcon = workerIcon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAuthSkills() {
            return authSkills;
        }

        public void setAuthSkills(int authSkills) {
            this.authSkills = authSkills;
        }

        public int getMonitor() {
            return monitor;
        }

        public void setMonitor(int monitor) {
            this.monitor = monitor;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
