/*
 * Glide bitmap transformation that scales and center-crops the source to the requested size, then
 * rounds each of the four corners with its own radius by calling ImageUtil. Glide compares
 * instances through equals and hashCode for its memory cache and adds updateDiskCacheKey output to
 * its disk cache key, so all three depend on the same four radii. The radii are set only in the
 * constructors, and their combined hash is computed there once.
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
 * 描述：圆角转换 RoundCornersTransformation
 */
public class RoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.tellavo.gongmeng.common.utils.RoundCornersTransformation";
    /**
     * Encoded once with Glide's key charset, so every disk key update reuses the same bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    //半径，左上，右上，左下，右下
    private int leftTopRadius;
    private int rightTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;
    /**
     * Folds the radii in the order left-top, right-top, left-bottom, right-bottom, and is computed
     * only in the constructors.
     */
    private int radiusHashCode; //设置圆角后，生成的hashcode

    /**
     * Puts the same radius on all four corners, so new RoundCornersTransformation(8) equals new
     * RoundCornersTransformation(8, 8, 8, 8).
     */
    public RoundCornersTransformation(int radius) {
        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.leftBottomRadius = radius;
        this.rightBottomRadius = radius;
        radiusHashCode = Util.hashCode(leftTopRadius, Util.hashCode(rightTopRadius, Util.hashCode(leftBottomRadius, Util.hashCode(rightBottomRadius))));
    }

    public RoundCornersTransformation(int leftTopRadius, int rightTopRadius, int leftBottomRadius, int rightBottomRadius) {
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.leftBottomRadius = leftBottomRadius;
        this.rightBottomRadius = rightBottomRadius;
        radiusHashCode = Util.hashCode(leftTopRadius, Util.hashCode(rightTopRadius, Util.hashCode(leftBottomRadius, Util.hashCode(rightBottomRadius))));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // extractThumbnail crops to exactly outWidth by outHeight before rounding, so the radii
        // are measured in pixels of the output size.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(toTransform, outWidth, outHeight);
        return ImageUtil.createRoundedCornersImage(bitmap, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundCornersTransformation) {
            RoundCornersTransformation other = (RoundCornersTransformation) o;
            return this.leftTopRadius == other.leftTopRadius
                    && this.rightTopRadius == other.rightTopRadius
                    && this.leftBottomRadius == other.leftBottomRadius
                    && this.rightBottomRadius == other.rightBottomRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant seed is mixed with the precomputed radius hash, so instances with equal
        // radii hash equally, as equals requires.
        return Util.hashCode(1628357571, Util.hashCode(radiusHashCode));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes hold the four 4-byte ints in a fixed order, so radii (8, 8, 0, 0) give a
        // different disk key from (0, 0, 8, 8).
        messageDigest.update(ByteBuffer.allocate(16).putInt(leftTopRadius).putInt(rightTopRadius)
                .putInt(leftBottomRadius).putInt(rightBottomRadius).array());
    }
}
