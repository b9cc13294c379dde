/*
 * Named tag with a checked flag that starts false and changes only through setCheck, letting a
 * list of these record the user's picks.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

/**
 * 可勾选的标签（福利待遇）
 */
public class LabelBean {

    private String name;
    private boolean isCheck;

    public LabelBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
