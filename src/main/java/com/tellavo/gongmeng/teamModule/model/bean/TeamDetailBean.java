/*
 * Team detail response: DataBean holds the team's profile and counts, and its member list feeds a
 * grid through TeamMembersBean. Both nested types are read through getters; TeamMembersBean can
 * also be created directly with a given item type.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 班组详情
 */
public class TeamDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * teamMonitor 为 true 表示当前用户是班组长
     */
    public static class DataBean {

        /**
         * Team profile fields are exposed read-only, with no setters.
         */
        private String teamId;
        private boolean teamMonitor;
        private String name;
        private String img;
        private String projectType;
        private String workType;
        /**
         * Member count as reported by the server, separate from the size of teamMembers.
         */
        private int workerNum;
        private int finishOrders;
        private String introduction;
        /**
         * Number of comments on the team.
         */
        private int teamCommentNum;
        /**
         * Member cells for the grid; may be null when the server omits it.
         */
        private List<TeamMembersBean> teamMembers;

        public String getTeamId() {
            return teamId;
        }

        public boolean isTeamMonitor() {
            return teamMonitor;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getWorkType() {
            return workType;
        }

        public int getWorkerNum() {
            return workerNum;
        }

        public int getFinishOrders() {
            return finishOrders;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getTeamCommentNum() {
            return teamCommentNum;
        }

        public List<TeamMembersBean> getTeamMembers() {
            return teamMembers;
        }

        /**
         * 成员头像格（itemType 0）或“添加成员”格（1001）；monitor 1 为班组长
         */
        public static class TeamMembersBean implements MultiItemEntity {

            /**
             * 0 by default from the no-arg constructor.
             */
            private int itemType;
            private int monitor;
            private String icon;
            private String name;

            public TeamMembersBean() {
            }

            /**
             * Lets a grid cell be built without member data, for example the 1001 add-member cell,
             * whose icon and name stay null.
             */
            public TeamMembersBean(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public int getMonitor() {
                return monitor;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
