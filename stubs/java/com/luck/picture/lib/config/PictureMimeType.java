/* Stand-in for PictureSelector's PictureMimeType (not served by any registry here): a small working replacement written from the app's callers. */
package com.luck.picture.lib.config;

/**
 * 选择的媒体类型
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
