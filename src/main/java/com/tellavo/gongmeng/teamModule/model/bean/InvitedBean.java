/*
 * A page of a team's invitation records. parse turns each record's numeric state into display
 * text, which getStateStr then returns. Call parse after the response is parsed; until then every
 * stateStr is null.
 */
package com.tellavo.gongmeng.teamModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

/**
 * 班组的邀请记录（分页），nextPage 为 0 表示没有下一页
 */
public class InvitedBean extends BaseResponse {

    private List<ResultBean> result;
    private int nextPage;

    /**
     * 由邀请状态生成状态文字：1 待确认，2 已加入，3 已拒绝，4 已过期
     */
    public void parse() {
        // A null or empty result leaves nothing to do.
        if (Tools.listIsEmpty(result)) {
            return;
        }
        String[] stateArr = {"", "待确认", "已加入", "已拒绝", "已过期"};
        for (ResultBean bean : result) {
            // state indexes the five-entry table, so only 0 to 4 map; 0 yields an empty string.
            bean.stateStr = stateArr[bean.state];
        }
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getNextPage() {
        return nextPage;
    }

    public static class ResultBean {

        private String icon;
        private String nickName;
        private String phone;
        private String name;
        /**
         * Raw invitation status; stateStr is derived from it in parse.
         */
        private int state;
        private String stateStr;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        public String getStateStr() {
            return stateStr;
        }
    }
}
