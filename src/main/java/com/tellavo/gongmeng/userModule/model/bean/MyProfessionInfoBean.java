/*
 * Wraps the detail of one of the user's profession certifications. It reuses the list item's
 * fields and parse() from MyProfessionListBean.DataBean and adds a second-level grade. Its parse()
 * first runs the inherited parsing and then turns secondLevel into display text.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 我的工种（认证）详情
 */
public class MyProfessionInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 详情比列表多一个二级等级
     */
    public static class DataBean extends MyProfessionListBean.DataBean {
        /**
         * secondLevel : 二级等级 （金牌 1; 银牌 2）
         * secondLevelStr : 由 parse() 生成
         */

        private int secondLevel;
        private String secondLevelStr;

        public int getSecondLevel() {
            return secondLevel;
        }

        public void setSecondLevel(int secondLevel) {
            this.secondLevel = secondLevel;
        }

        public String getSecondLevelStr() {
            return secondLevelStr;
        }

        public void setSecondLevelStr(String secondLevelStr) {
            this.secondLevelStr = secondLevelStr;
        }

        @Override
        public void parse() {
            // Calling super first fills the inherited derived fields before the grade text is set.
            super.parse();
            switch (secondLevel) {
                case 1:
                    secondLevelStr = "金牌";
                    break;
                case 2:
                    secondLevelStr = "银牌";
                    break;
                // Any value other than 1 or 2, including the default 0, gives an empty string
                // rather than null.
                default:
                    secondLevelStr = "";
                    break;
            }
        }
    }
}
