/* Stand-in for PictureSelector's LocalMedia (not served by any registry here): a small working replacement written from the app's callers. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * 选中的一个本地媒体文件
 */
public class LocalMedia implements Serializable {

    private final String path;
    /** 时长（毫秒），图片为 0 */
    private final long duration;
    /** PictureMimeType.ofImage() / ofVideo() */
    private final int mimeType;
    /** 如 "image/jpeg" */
    private final String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }
}
