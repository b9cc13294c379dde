/*
 * Models one page of a single notification category. The response nests three levels. data carries
 * the category's unread count and a messages object, and messages carries the page position and
 * the rows. Each row is one notification with its read flag, the page code it opens, the role it
 * requires and that page's parameters. Every level has setters, so a response can be built or
 * changed in code as well as read.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 某一类通知消息的列表
 */
public class SystemMsgBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * unReadMessageNum : 该类未读消息数
         */

        private int unReadMessageNum;
        /**
         * There is one page object per response, so unReadMessageNum covers the whole category
         * while messages covers only the current page.
         */
        private MessagesBean messages;

        public int getUnReadMessageNum() {
            return unReadMessageNum;
        }

        public void setUnReadMessageNum(int unReadMessageNum) {
            this.unReadMessageNum = unReadMessageNum;
        }

        public MessagesBean getMessages() {
            return messages;
        }

        public void setMessages(MessagesBean messages) {
            this.messages = messages;
        }

        public static class MessagesBean {

            private List<RowsBean> rows;
            /**
             * current and pageCount are stored as sent and nothing here compares them, so deciding
             * whether another page exists is left to the caller.
             */
            private int current;
            private int pageCount;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public static class RowsBean {
                /**
                 * createTime : 发送时间（秒）
                 * hasRead : 0 未读 1 已读
                 * appUrl : 点击后打开的页面 40 钱包 51 找工人 52、53 订单 61 班组邀请 62 班组详情 63 我的班组
                 * roleType : 查看所需身份 0 不限 1 雇主 2 工人
                 * paramValues : 页面参数（订单id、邀请id、班组id）
                 */

                private String messageId;
                private String title;
                private String text;
                /**
                 * An int of seconds; multiply it by 1000 as a long before building a millisecond
                 * time.
                 */
                private int createTime;
                /**
                 * hasRead uses the int codes 0 and 1 rather than a boolean; setHasRead lets a row
                 * be switched to read in place.
                 */
                private int hasRead;
                /**
                 * An int code from the table above; values outside it have no meaning listed here.
                 */
                private int appUrl;
                private int roleType;
                /**
                 * A single String whatever the target, holding the one id the chosen page needs,
                 * so which id it is depends on appUrl.
                 */
                private String paramValues;

                public String getMessageId() {
                    return messageId;
                }

                public void setMessageId(String messageId) {
                    this.messageId = messageId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public int getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(int createTime) {
                    this.createTime = createTime;
                }

                public int getHasRead() {
                    return hasRead;
                }

                public void setHasRead(int hasRead) {
                    this.hasRead = hasRead;
                }

                public int getAppUrl() {
                    return appUrl;
                }

                public void setAppUrl(int appUrl) {
                    this.appUrl = appUrl;
                }

                public int getRoleType() {
                    return roleType;
                }

                public void setRoleType(int roleType) {
                    this.roleType = roleType;
                }

                public String getParamValues() {
                    return paramValues;
                }

                public void setParamValues(String paramValues) {
                    this.paramValues = paramValues;
                }
            }
        }
    }
}
