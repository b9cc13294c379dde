/*
 * One page of the teams the user belongs to, with the count of teams they created. Read-only after
 * parsing.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 我的班组（分页）：createTeamNum 为自己创建的班组数，nextPage 为 0 表示没有下一页
 */
public class TeamListBean extends BaseResponse {

    /**
     * Counts only teams the user created, not every team listed in result.
     */
    private int createTeamNum;
    private List<ResultBean> result;
    /**
     * 0 means there is no further page to request.
     */
    private int nextPage;

    public int getCreateTeamNum() {
        return createTeamNum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * 班组：monitor 0 为组员，其他为班组长
     */
    public static class ResultBean {

        private String teamId;
        private String img;
        private String name;
        /**
         * 0 marks a plain member; any other value marks the team leader.
         */
        private int monitor;
        private String projectType;
        private String workType;
        /**
         * Worker count and completed orders as reported by the server.
         */
        private int workerNum;
        private int finishOrders;

        public String getTeamId() {
            return teamId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getMonitor() {
            return monitor;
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
    }
}
