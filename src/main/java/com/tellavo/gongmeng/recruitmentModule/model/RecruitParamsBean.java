/*
 * Delivers the recruiting option lists as groups. data is a List of groups, each named by paramKey
 * and holding its options. Each option has a display name, an int value and a flag. Finding a
 * group means scanning data for the matching paramKey, since nothing indexes it.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘参数（工作经验、学历、薪资、福利、公司规模等），按 paramKey 分组
 */
public class RecruitParamsBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一组参数
     */
    public static class DataBean implements Serializable {

        /**
         * Nothing stops two groups from sharing a paramKey, and a first-match scan finds only the
         * earlier one.
         */
        private String paramKey;
        /**
         * DataBean is Serializable, but at runtime that holds only if the List assigned here is
         * too.
         */
        private List<ParamDetailsBean> paramDetails;

        public String getParamKey() {
            return paramKey;
        }

        public void setParamKey(String paramKey) {
            this.paramKey = paramKey;
        }

        public List<ParamDetailsBean> getParamDetails() {
            return paramDetails;
        }

        public void setParamDetails(List<ParamDetailsBean> paramDetails) {
            this.paramDetails = paramDetails;
        }

        /**
         * 参数项：显示名称和取值
         */
        public static class ParamDetailsBean implements Serializable {

            private String name;
            /**
             * An absent value stays 0, and check defaults to false.
             */
            private int value;
            private boolean check;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
