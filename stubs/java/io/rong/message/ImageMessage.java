/* Stand-in for the RongCloud IM client library (not served by any registry here): a small working replacement written from the app's callers. */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * 图片消息：缩略图和原图都是本机文件；没有上传服务，远程地址为空
 */
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    /** 是否发原图 */
    private final boolean isFull;

    private ImageMessage(Uri thumUri, Uri localUri, boolean isFull) {
        this.thumUri = thumUri;
        this.localUri = localUri;
        this.isFull = isFull;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    /** 没有上传服务，总是为空 */
    public Uri getRemoteUri() {
        return null;
    }

    public boolean isFull() {
        return isFull;
    }
}
