/*
 * Carries one event through RxBus: an int type code taken from the constants below, plus either a
 * text msg or an arbitrary object payload. Receivers switch on getMsgType() and read whichever
 * payload that type uses. For example, MainPresenter reacts to TYPE_CHANGE_ROLE, TYPE_REAL_NAME
 * and TYPE_CHANGE_MSG_TIPS, and posts TYPE_RONG_CONNECT itself.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

public class EventMsg {

    /**
     * Type codes are distinct ints from 1001 upward. Some values in the range, such as 1008, 1014,
     * 1020 and 1022, have no constant, so a new type must avoid every value already listed.
     */
    public static final int TYPE_MODIFY_NICKNAME = 1001;

    public static final int TYPE_MODIFY_AVATAR = 1002;

    /**
     * On this type, MainPresenter requests a Rong token and connects.
     */
    public static final int TYPE_REAL_NAME = 1003;

    public static final int TYPE_WECHAT_PAID = 1004;

    public static final int TYPE_PLACE_ORDER = 1005;

    public static final int TYPE_MODIFY_ADDRESS = 1006;

    public static final int TYPE_ORDER_RECEIVING = 1007;

    /**
     * On this type, MainPresenter closes the main view.
     */
    public static final int TYPE_CHANGE_ROLE = 1009;

    public static final int TYPE_READ_MSG = 1010;

    public static final int TYPE_CHANGE_COLLECT = 1011;

    public static final int TYPE_RECEIVE_MESSAGE = 1012;

    /**
     * MainPresenter posts this type after RongIMClient connects, with an empty string as msg and
     * no object.
     */
    public static final int TYPE_RONG_CONNECT = 1013;

    /**
     * The object must be a non-null Boolean, because MainPresenter casts it to Boolean and unboxes
     * it to show or hide message tips.
     */
    public static final int TYPE_CHANGE_MSG_TIPS = 1015;

    public static final int TYPE_REFRESH_COMPLAINT = 1016;

    public static final int TYPE_REFRESH_TEAM_LIST = 1017;

    public static final int TYPE_TEAM_ORDERS = 1018;

    /**
     * 选课
     */
    public static final int TYPE_SELECT_COURSE = 1019;

    /**
     * 选课_首页
     */
    public static final int TYPE_SELECT_COURSE_INDEX = 1021;

    /**
     * 选课_收藏的课程变化
     */
    public static final int TYPE_COURSE_CHANGE_COLLECT = 1023;

    public static final int TYPE_READ_RECEIPT = 1024;

    public static final int TYPE_REFRESH_MY_EDUCATION = 1025;

    /**
     * 验证提交
     */
    public static final int TYPE_RECRUIT_SUBMIT = 1026;

    /**
     * 验证成功
     */
    public static final int TYPE_AUTHENTICATION_SUCCEED = 1027;

    /**
     * 验证失败
     */
    public static final int TYPE_AUTHENTICATION_FAILED = 1028;

    /**
     * 绑定银行卡成功
     */
    public static final int TYPE_BIND_CARD_SUCCEED = 1029;

    /**
     * 删除地址
     */
    public static final int TYPE_DELETE_ADDRESS = 1030;

    /**
     * 团队信息
     */
    public static final int TYPE_TEAM_INFO = 1031;

    /**
     * 修改工作城市
     */
    public static final int TYPE_CHANGE_WORK_CITY = 1032;

    /**
     * 解绑银行卡
     */
    public static final int TYPE_UNBIND_BANK_CARD = 1033;

    /**
     * 签到
     */
    public static final int TYPE_SIGN_IN = 1034;

    /**
     * 积分变更
     */
    public static final int TYPE_CREDIT_CHANGE = 1035;

    /**
     * 充值成功
     */
    public static final int TYPE_CREDIT_CHARGE = 1036;

    /**
     * 招聘工人修改地址
     */
    public static final int TYPE_MODIFY_JOB_ADDRESS = 1037;

    /**
     * 招聘工人删除地址
     */
    public static final int TYPE_DELETE_JOB_ADDRESS = 1038;

    /**
     * 创建简历成功
     */
    public static final int TYPE_CREATE_RESUME_SUCCEED = 1039;

    /**
     * 获取公司信息后改变图标
     */
    public static final int TYPE_UPDATE_COMPANY_INFO = 1040;


    /**
     * 发布岗位成功后
     */
    public static final int TYPE_POST_JOB = 1041;

    /**
     * 保存岗位成功后
     */
    public static final int TYPE_SAVE_JOB = 1042;

    /**
     * 发布岗位页面候选人数
     */
    public static final int TYPE_CANDIDATE_NUM = 1043;

    /**
     * 更新我的招聘
     */
    public static final int TYPE_CHANGE_MY_RECRUIT = 1044;

    /**
     * 角色为工人时，岗位下线
     */
    public static final int TYPE_OFF_LINE_JOB = 1045;

    /**
     * 角色为工人时，已投递该岗位
     */
    public static final int TYPE_HAS_POST = 1046;

    /**
     * 简历下载后
     */
    public static final int TYPE_DOWNLOAD_RESUME = 1047;
    /**
     * 已归档
     */
    public static final int TYPE_JOB_ARCHIVE = 1048;
    /**
     * 待筛选
     */
    public static final int TYPE_JOB_SCREENING = 1049;

    /**
     * Stays 0 after the no-arg constructor, and 0 matches no type constant until setMsgType is
     * called.
     */
    private int msgType;

    private String msg;

    /**
     * The payload for types that need more than text; receivers must cast it to the type the
     * sender used.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EventMsg() {
    }

    /**
     * Java picks this overload for a String argument, so new EventMsg(TYPE_RONG_CONNECT, "") sets
     * msg to "" and leaves object null.
     */
    public EventMsg(int msgType, String msg) {

        this.msgType = msgType;
        this.msg = msg;
    }

    /**
     * This overload is chosen for any non-String argument, such as a Boolean; msg then stays null.
     */
    public EventMsg(int msgType, Object object) {
        this.msgType = msgType;
        this.object = object;
    }
}
