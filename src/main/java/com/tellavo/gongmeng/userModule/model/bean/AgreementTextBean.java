/*
 * One piece of the agreement prompt together with the kind of text it is.
 */
package com.tellavo.gongmeng.userModule.model.bean;

/**
 * 协议提示里的一个字
 */
public class AgreementTextBean {
    /**
     * type : 0 普通文字 1 服务协议 2 隐私政策
     */

    private String text;
    private int type;

    /**
     * type must follow the codes above: 0 plain text, 1 service agreement, 2 privacy policy.
     */
    public AgreementTextBean(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
