/*
 * Response bean for one page of system messages: nextPage plus a list of ResultBean rows mapped
 * from the server's fields. msgTypeIcon is not one of those fields. It is filled only when parse()
 * here walks the list and each row maps its title to a mipmap resource id. Callers must call
 * parse() after deserialization and before reading getMsgTypeIcon, or every row reports 0.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

public class SystemMsgListBean extends BaseResponse {
    /**
     * nextPage : 0
     * result : [{"appUrl":0,"createTime":1553164668,"messageId":"1b76e52757ca4d468d53a60678d4f456","hasRead":0,"text":"某公司 于2019-03-01下单，您可以前往队长端进行抢单了～","title":"抢单提醒","url":"","roleType":4,"paramKeys":"","paramValues":""}]
     */

    private int nextPage;
    private List<ResultBean> result;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Does nothing when Tools.listIsEmpty reports result as empty. Otherwise it calls parse() on
     * each row in order, so a null row or a row with a null title throws and stops the loop part
     * way through.
     */
    public void parse() {
        if (!Tools.listIsEmpty(result)) {
            for (ResultBean resultBean : result) {
                resultBean.parse();
            }
        }
    }

    public static class ResultBean {
        /**
         * appUrl : 0
         * createTime : 1553164668
         * messageId : 1b76e52757ca4d468d53a60678d4f456
         * hasRead : 0
         * text : 某公司 于2019-03-01下单，您可以前往队长端进行抢单了～
         * title : 抢单提醒
         * url :
         * roleType : 4
         * paramKeys :
         * paramValues :
         */

        private int appUrl;
        /**
         * Held as an int, as the sample value shows; this bean does no time conversion.
         */
        private int createTime;
        private String messageId;
        private int hasRead;
        private String text;
        private String title;
        private String url;
        private int roleType;
        private String paramKeys;
        private String paramValues;



        /**
         * Mipmap resource id set by parse(). It is 0 until then and stays unchanged when the title
         * matches none of the known titles.
         */
        private int msgTypeIcon;


        public int getMsgTypeIcon() {
            return msgTypeIcon;
        }

        public void setMsgTypeIcon(int msgTypeIcon) {
            this.msgTypeIcon = msgTypeIcon;
        }

        public int getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(int appUrl) {
            this.appUrl = appUrl;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public int getHasRead() {
            return hasRead;
        }

        public void setHasRead(int hasRead) {
            this.hasRead = hasRead;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getParamKeys() {
            return paramKeys;
        }

        public void setParamKeys(String paramKeys) {
            this.paramKeys = paramKeys;
        }

        public String getParamValues() {
            return paramValues;
        }

        public void setParamValues(String paramValues) {
            this.paramValues = paramValues;
        }

        /**
         * Compares title by exact equals against seven fixed titles and stores the matching mipmap
         * id. For example, "抢单提醒" gives R.mipmap.ic_new_order_tips, while "开工" on its own matches
         * nothing and keeps the prior value. A null title throws NullPointerException, because
         * equals is called on it.
         */
        public void parse() {
            if(title.equals("抢单提醒")) {
                msgTypeIcon = R.mipmap.ic_new_order_tips;
            }else if(title.equals("工单确认")) {
                msgTypeIcon = R.mipmap.ic_comfirm_tips;
            }else if(title.equals("开工提醒")) {
                msgTypeIcon = R.mipmap.ic_work_tips;
            }else if(title.equals("完工提醒")) {
                msgTypeIcon = R.mipmap.ic_finsh_work_tips;
            }else if(title.equals("认证进度")) {
                msgTypeIcon = R.mipmap.ic_schedule_remind2;
            }else if(title.equals("班组通知")) {
                msgTypeIcon = R.mipmap.ic_team_tips;
            }else if(title.equals("收益发放")) {
                msgTypeIcon = R.mipmap.ic_to_the_account;
            }
        }
    }
}
