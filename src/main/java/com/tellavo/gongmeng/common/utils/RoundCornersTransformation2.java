/*
 * Glide bitmap transformation that fits the source inside a uniform border, then draws one corner
 * radius and a colored border through ImageUtil. equals, hashCode and updateDiskCacheKey all
 * depend on radius, borderWidth and borderColor, so Glide's caches keep results with different
 * styles apart.
 */
package com.tellavo.gongmeng.common.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 描述：自定义圆角转换 RoundCornersTransformation
 */
public class RoundCornersTransformation2 extends BitmapTransformation {
    private static final String ID = "com.tellavo.gongmeng.common.utils.RoundCornersTransformation2";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    //半径
    private int radius;
    private int borderWidth;
    private int borderColor;
    private int radiusHashCode = 0; //设置圆角后，生成的hashcode

    public RoundCornersTransformation2(int radius, int borderWidth, int borderColor) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        // Joins the decimal digits of the two values, so radius 10 and borderWidth 2 give 102.
        // Text such as "10-2" from a negative width, or a result above the int range, makes
        // parseInt throw NumberFormatException.
        radiusHashCode = Integer.parseInt(radius + "" + borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Shrinks the crop by twice the border width on each axis, so 100x80 with border 4 becomes
        // 92x72 and leaves room for the border on every side.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(toTransform, outWidth - borderWidth * 2, outHeight - borderWidth * 2);
        return ImageUtil.createRoundedCornersImageBorder(bitmap, radius, borderWidth, borderColor);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundCornersTransformation2) {
            RoundCornersTransformation2 other = (RoundCornersTransformation2) o;
            return radius == other.radius && borderWidth == other.borderWidth && borderColor == other.borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(1628357571, Util.hashCode(radius, Util.hashCode(borderWidth, Util.hashCode(borderColor))));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Twelve bytes hold the three ints in a fixed order for the disk cache key.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(borderWidth).putInt(borderColor).array());
    }
}
