/*
 * Response holding one page of teams inside a nested data object. DataBean carries the rows and
 * the page count, and each RowsBean describes one team. Both data and rows can be null when absent
 * from the response, so callers check them before iterating. RowsBean is Serializable, so a chosen
 * team can be stored in a Bundle or Intent extra.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 班组列表（分页）
 */
public class TeamWorkerListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;
        private int pageCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * 班组：头像在 icon，没有时用 img
         */
        public static class RowsBean implements Serializable {

            private String teamId;
            private String name;
            private String icon;
            private String img;
            private String introduction;
            private String projectType;
            private String workType;
            private int workerNum;
            /**
             * finishOrders and finishedOrders are separate values read by separate getters;
             * neither is derived from the other here.
             */
            private int finishOrders;
            private int finishedOrders;

            public RowsBean() {
            }

            /**
             * Builds a team with only id, name and icon. img, introduction, the types and every
             * count stay null or 0, so a fallback from icon to img finds img null.
             */
            public RowsBean(String teamId, String name, String icon) {
                this.teamId = teamId;
                this.name = name;
                this.icon = icon;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getImg() {
                return img;
            }

            public String getIntroduction() {
                return introduction;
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

            public int getFinishedOrders() {
                return finishedOrders;
            }
        }
    }
}
