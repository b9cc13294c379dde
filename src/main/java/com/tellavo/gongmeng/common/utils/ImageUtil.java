/*
 * Decodes image files scaled to a maximum long edge, saves bitmaps as JPEG, and encodes them as
 * PNG bytes. It also cuts bitmaps into circles or rounded rectangles, optionally with a border.
 * The shape methods draw a mask first and then draw the source with SRC_IN, so only the pixels
 * inside the mask are kept. Every shape method returns a new ARGB_8888 bitmap and leaves the
 * source as it is.
 */
package com.tellavo.gongmeng.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：图片压缩、保存与裁剪
 */
public class ImageUtil {

    /**
     * 读取图片，长边不超过 maxLength
     */
    public static Bitmap getScaleBitmap(String path, int maxLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height, so no pixel memory is used for a large
        // file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved result would still be at least maxLength. For a
        // 4000 px long edge and a maxLength of 1500, the size goes 1 to 2 and stops because 4000/4
        // = 1000 is under 1500.
        while (max / (options.inSampleSize * 2) >= maxLength) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only divides by powers of two, so a precise scale finishes the job. In the
        // example above, the decoded 2000 px edge is scaled by 0.75 to exactly 1500.
        return max > maxLength ? getScaleBitmap(bitmap, maxLength / (float) max) : bitmap;
    }

    /**
     * 按比例缩放图片
     */
    public static Bitmap getScaleBitmap(Bitmap src, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument turns on bilinear filtering so that downscaled images stay smooth.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * 保存为 JPEG 文件
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) return;
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Uses quality 90. A write error is only printed, so the caller cannot tell whether
            // the file was saved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩原图（长边 1500）后保存到 destPath
     */
    public static void saveScaleBitmap(String srcPath, String destPath) {
        saveBitmap(getScaleBitmap(srcPath, 1500), destPath);
    }

    /**
     * 图片转字节数组（PNG）
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. The bitmap is recycled only after
        // compressing, and it cannot be drawn again once recycled.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 圆形图片
     */
    public static Bitmap createCircleImage(Bitmap src) {
        return createCircleImage(src, 0);
    }

    /**
     * 圆形图片，外加白色描边
     */
    public static Bitmap createCircleImage(Bitmap src, int borderWidth) {
        int size = Math.min(src.getWidth(), src.getHeight());
        // extractThumbnail crops the centre to a size x size square, so the circle shows the
        // middle of a non-square image.
        Bitmap square = ThumbnailUtils.extractThumbnail(src, size, size);
        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle drawn before them is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(Color.WHITE);
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole border inside the bitmap. With size 200 and border 4, the circle has
            // radius 98 and the stroke covers 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        return target;
    }

    /**
     * 圆角图片
     */
    public static Bitmap createRoundedCornersImage(Bitmap src, int radius) {
        return createRoundedCornersImage(src, radius, radius, radius, radius);
    }

    /**
     * 裁成 width x height 的圆角图片
     */
    public static Bitmap createRoundedCornersImage(Bitmap src, int radius, int width, int height) {
        // The source is centre-cropped to the requested size first, so the corners are rounded on
        // the cropped image.
        return createRoundedCornersImage(ThumbnailUtils.extractThumbnail(src, width, height), radius);
    }

    /**
     * 四角半径各自设置的圆角图片：左上，右上，左下，右下
     */
    public static Bitmap createRoundedCornersImage(Bitmap src, int leftTop, int rightTop, int leftBottom, int rightBottom) {
        Bitmap target = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        // addRoundRect takes x/y radius pairs clockwise from the top left: top left, top right,
        // bottom right, bottom left. That is why leftBottom comes after rightBottom here, unlike
        // in the parameter list.
        path.addRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), new float[]{leftTop, leftTop,
                rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return target;
    }

    /**
     * 带描边的圆角图片，四周各加 borderWidth
     */
    public static Bitmap createRoundedCornersImageBorder(Bitmap src, int radius, int borderWidth, int borderColor) {
        // The border adds borderWidth on every side. A 100x100 source with borderWidth 5 gives a
        // 110x110 result, and the source is drawn at offset (5,5).
        int width = src.getWidth() + borderWidth * 2;
        int height = src.getHeight() + borderWidth * 2;
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The inner corners use radius minus borderWidth so the border band keeps an even width
        // around the curves. For example, radius 20 and border 5 give an inner radius of 15; the
        // value never goes below 0.
        int inner = Math.max(radius - borderWidth, 0);
        canvas.drawBitmap(createRoundedCornersImage(src, inner), borderWidth, borderWidth, null);
        return target;
    }
}
