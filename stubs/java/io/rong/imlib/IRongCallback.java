/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * 发送消息的回调
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** 消息已存入本地 */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
