/*
 * Wraps one private preferences file in a lazily created singleton that reuses a single Editor for
 * every write. The user object is cached in memory next to its JSON copy, which is stored under
 * the userInfo key.
 */
package com.tellavo.gongmeng.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.google.gson.Gson;

public class SharedPreferencesManager {

    private SharedPreferences mShare;
    private SharedPreferences.Editor mEditor;
    private static SharedPreferencesManager instance;
    private UserInfoBean mUserBean;

    private SharedPreferencesManager() {
        // Requires MyApplication.onCreate to have set the application instance already.
        mShare = MyApplication.getInstance().getSharedPreferences("gongMeng", Context.MODE_PRIVATE);
        mEditor = mShare.edit();
    }

    public synchronized static SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager();
        }
        return instance;
    }

    /**
     * 保存用户信息
     */
    public synchronized boolean saveUser(UserInfoBean userBean) {
        this.mUserBean = userBean;
        String beanGson = new Gson().toJson(userBean);
        mEditor.putString("userInfo", beanGson);
        // commit writes synchronously and returns whether the write succeeded; the in-memory cache
        // is updated even when it fails.
        return mEditor.commit();
    }

    /**
     * 获取用户信息
     */
    public synchronized UserInfoBean getUser() {
        if (mUserBean == null) {
            String userBeanInfo = mShare.getString("userInfo", "");
            // With nothing stored, the string is empty and Gson returns null. The lookup therefore
            // repeats on every call until a user is saved.
            mUserBean = new Gson().fromJson(userBeanInfo, UserInfoBean.class);
        }
        return mUserBean;
    }

    /**
     * 清除用户信息
     */
    public synchronized void clearUser() {
        mUserBean = null;
        mEditor.remove("userInfo").commit();
    }

    /**
     * 保存字符串
     */
    public synchronized boolean save(String key, String value) {
        mEditor.putString(key, value);
        return mEditor.commit();
    }

    /**
     * 读取字符串
     */
    public synchronized String read(String key) {
        // Missing keys yield "" rather than null, so callers can call equals on the result
        // directly.
        return mShare.getString(key, "");
    }

    /**
     * 删除方法
     */
    public synchronized void remove(String key) {
        mEditor.remove(key).commit();
    }

}
