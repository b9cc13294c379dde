/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers. */
package io.rong.imlib.model;

/**
 * 消息内容（文字、图片、语音）
 */
public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
