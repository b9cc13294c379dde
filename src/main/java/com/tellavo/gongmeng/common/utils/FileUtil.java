/*
 * Resolves a content Uri to a readable file path, copying the content into the app cache directory
 * when the media store gives no readable path. It also copies, deletes and measures files and
 * directories, and formats a byte count as MB or GB text. Both copy routes go through the private
 * copy helper, which creates missing parent directories and overwrites the target.
 */
package com.tellavo.gongmeng.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 描述：文件工具
 */
public class FileUtil {

    /**
     * Uri 对应的文件路径；读不到路径的内容先复制到缓存目录
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file scheme, or no scheme at all, means the Uri already holds a plain path, so it is
        // returned without asking the content resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Failures here fall through to the copy below rather than returning: a provider that
        // throws, a missing DATA column (index -1), a null value, or a path the app cannot read.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each fallback gets a new cache file named from the current time, for example uri_
        // followed by the milliseconds. Earlier copies are not removed here.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // If the resolver opens no stream, null is returned and no file is written.
            if (in == null) return null;
            copy(in, file);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            copy(in, new File(destPath));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes all of in to dest in 8 KB chunks, replacing any existing file. Only the output stream
     * is closed here; the caller owns in and closes it.
     */
    private static void copy(InputStream in, File dest) throws IOException {
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * 删除文件或目录（含其中内容）
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        // listFiles returns null for a plain file, so recursion stops there. Children are deleted
        // first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 文件或目录的总大小（字节）
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        File[] children = file.listFiles();
        // A null child list means a plain file, whose own length is the result. A directory sums
        // its children recursively, and an empty directory gives 0.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * 字节数转显示文字，如 12.5MB
     */
    public static String fileLengthTransform(long length) {
        // Anything under 1 GB is shown in MB, small files included. For example, 13107200 bytes
        // gives 12.5MB, 524288 gives 0.5MB, and 1610612736 gives 1.5GB.
        DecimalFormat format = new DecimalFormat("0.##");
        if (length >= 1024L * 1024 * 1024) {
            return format.format(length / (1024.0 * 1024 * 1024)) + "GB";
        }
        return format.format(length / (1024.0 * 1024)) + "MB";
    }
}
