/*
 * Holds project-type categories from the server, each with its own list of worker types. parse()
 * copies each category's name and id into every worker type under it, so a WorkerTypeListBean, the
 * only Serializable class here, still carries its category once it is taken out of the list. Call
 * parse() after the response is filled in; before that the worker types' projectType fields are
 * null.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * 分类（项目类型）及其下的工种
 */
public class ProfessionListBean extends BaseResponse {

    /**
     * Top-level categories; parse() handles null or empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 把分类的名称和id写入它下面的每个工种
     */
    public void parse() {
        // A null or empty category list means there is nothing to copy.
        if (Tools.listIsEmpty(list)) {
            return;
        }
        for (ListBean listBean : list) {
            // Categories without worker types are skipped rather than failing on a null list.
            if (Tools.listIsEmpty(listBean.getWorkerTypeList())) {
                continue;
            }
            for (ListBean.WorkerTypeListBean workerTypeListBean : listBean.getWorkerTypeList()) {
                // Overwrites whatever the worker type already held, so the enclosing category's
                // values replace any earlier ones.
                workerTypeListBean.setProjectType(listBean.getProjectType());
                workerTypeListBean.setProjectTypeId(listBean.getProjectTypeId());
            }
        }
    }

    /**
     * 分类
     */
    public static class ListBean {
        /**
         * check : 是否选中（客户端使用）
         */

        private String projectTypeId;
        private String projectType;
        private List<WorkerTypeListBean> workerTypeList;
        /**
         * Client-side selection state; it defaults to false on a new object.
         */
        private boolean check;

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public void setProjectTypeId(String projectTypeId) {
            this.projectTypeId = projectTypeId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public List<WorkerTypeListBean> getWorkerTypeList() {
            return workerTypeList;
        }

        public void setWorkerTypeList(List<WorkerTypeListBean> workerTypeList) {
            this.workerTypeList = workerTypeList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * 工种
         */
        public static class WorkerTypeListBean implements Serializable {

            /**
             * Identifier of the worker type; the outer parse() fills the category fields next to
             * it.
             */
            private String workerTypeId;
            private String workerType;
            private String projectTypeId;
            private String projectType;

            public WorkerTypeListBean() {
            }

            /**
             * Builds an entry carrying only a display name, with no ids or category.
             */
            public WorkerTypeListBean(String workerType) {
                this.workerType = workerType;
            }

            public String getWorkerTypeId() {
                return workerTypeId;
            }

            public void setWorkerTypeId(String workerTypeId) {
                this.workerTypeId = workerTypeId;
            }

            public String getWorkerType() {
                return workerType;
            }

            public void setWorkerType(String workerType) {
                this.workerType = workerType;
            }

            public String getProjectTypeId() {
                return projectTypeId;
            }

            public void setProjectTypeId(String projectTypeId) {
                this.projectTypeId = projectTypeId;
            }

            public String getProjectType() {
                return projectType;
            }

            public void setProjectType(String projectType) {
                this.projectType = projectType;
            }
        }
    }
}
