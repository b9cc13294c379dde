/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * 语音消息：本机录音文件和时长（秒）；没有上传服务，远程地址为空
 */
public class HQVoiceMessage extends MessageContent {

    private final Uri localPath;
    private final int duration;

    private HQVoiceMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        return new HQVoiceMessage(localPath, duration);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    /** 没有上传服务，总是为空 */
    public Uri getFileUrl() {
        return null;
    }
}
