/*
 * Holds a list of course categories, each pairing a category name with its id.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 感兴趣的课程分类
 */
public class CourseTypeBean extends BaseResponse {

    /**
     * Carried in a field named list rather than data, unlike the other responses in this package;
     * null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 课程分类（工种大类）
     */
    public static class ListBean implements Serializable {

        private String projectType;
        /** 分类 id（projectTypeId） */
        private String id;

        /**
         * The only constructor needs both values, so the class has no no-argument constructor.
         */
        public ListBean(String projectType, String id) {
            this.projectType = projectType;
            this.id = id;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
