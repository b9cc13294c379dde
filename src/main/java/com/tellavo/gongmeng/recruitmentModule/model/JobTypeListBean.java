/*
 * Receives the position categories as one flat list; after parse runs, data holds them as a tree.
 * data keeps the top-level categories, and each one's children hold the entries that point to it.
 * Run parse once, after data is set and before data is read as a tree. DataBean also has two
 * constructors for building entries by hand.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位分类列表
 */
public class JobTypeListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 把接口返回的平铺分类整理成两级树：parentId 指向列表中另一项的是二级分类，
     * 挂到该项的 children 下并记下父分类名称；其余为一级分类，data 只留一级分类
     */
    public void parse() {
        // With no data there is nothing to arrange, so data stays null.
        if (data == null) {
            return;
        }
        // All ids go into the map before any linking, so a child listed ahead of its parent still
        // finds it. If two entries share an id, the last one wins and receives the children.
        Map<String, DataBean> map = new HashMap<>();
        for (DataBean bean : data) {
            // Because children is reset here, a second parse would empty the top entries' lists
            // without re-adding the children, which are no longer in data. Call it once per
            // response.
            bean.setChildren(new ArrayList<>());
            map.put(bean.getPositionCategoryId(), bean);
        }
        List<DataBean> topList = new ArrayList<>();
        for (DataBean bean : data) {
            DataBean parent = map.get(bean.getParentId());
            // An entry stays top-level, in its original order, if its parentId matches no entry's
            // id or points at itself. Example: A(1, no parent), B(2, parent 1) and C(3, parent 9)
            // give data [A, C], with A.children [B] and B.parentName set to A's name.
            if (parent == null || parent == bean) {
                topList.add(bean);
            } else {
                bean.setParentName(parent.getName());
                parent.getChildren().add(bean);
            }
        }
        data = topList;
    }

    /**
     * 职位分类
     */
    public static class DataBean implements Serializable {

        private String positionCategoryId;
        private String name;
        /** 父分类 id，一级分类为空 */
        private String parentId;
        /**
         * Filled by parse for child entries, or by the four-argument constructor. Top-level
         * entries keep it null.
         */
        private String parentName;
        /** 二级分类，parse() 后才有 */
        private List<DataBean> children;
        private boolean check;

        public DataBean(String positionCategoryId, String name) {
            this.positionCategoryId = positionCategoryId;
            this.name = name;
        }

        public DataBean(String parentId, String parentName, String positionCategoryId, String name) {
            this.parentId = parentId;
            this.parentName = parentName;
            this.positionCategoryId = positionCategoryId;
            this.name = name;
        }

        public String getPositionCategoryId() {
            return positionCategoryId;
        }

        public void setPositionCategoryId(String positionCategoryId) {
            this.positionCategoryId = positionCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
