/*
 * Feedback operations every screen offers. BaseActivity implements them and BaseFragment forwards
 * them to its host, so BaseObserver can drive either through this type.
 */
package com.tellavo.gongmeng.base;

/**
 * 所有页面的公共能力：提示、进度框、强制退出登录
 */
public interface IBaseView {

    void showToast(String msg);

    void showToast(String msg, int duration);

    /**
     * 弹出提示框
     */
    void showTips(String tips);

    void showProgressDialog();

    void showProgressDialog(String tips);

    void dismissProgressDialog();

    /**
     * 登录失效：清除用户信息并回到登录页
     */
    void forceQuit();
}
