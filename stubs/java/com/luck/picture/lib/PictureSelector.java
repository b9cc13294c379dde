/* Stand-in for PictureSelector (not served by any registry here): a small working replacement written from the app's callers.
 * Instead of its own gallery screen it starts the system picker (ACTION_GET_CONTENT, offering the camera too when isCamera)
 * for the request code, and obtainMultipleResult reads the result intent back into LocalMedia files. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片、视频选择
 */
public final class PictureSelector {

    /** 复制 content:// 结果用到的应用 Context */
    private static Context sAppContext;
    /** 最近一次选择允许的最多张数 */
    private static int sMaxSelectNum = 9;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * 读出选择结果：每个 Uri 变成一个本地文件路径（content:// 的内容复制到缓存目录），最多 maxSelectNum 个
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The cap is the static count from the most recent forResult, not anything carried in
            // this intent. The library enforces the limit inside its gallery page instead.
            if (result.size() >= sMaxSelectNum) break;
            LocalMedia media = toLocalMedia(uri);
            if (media != null) result.add(media);
        }
        // 相机不带输出文件时，结果是 extras 里的缩略图
        Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
        if (result.isEmpty() && bitmap instanceof Bitmap) {
            File file = cacheFile(".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getAbsolutePath(), 0, PictureMimeType.ofImage(), "image/jpeg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        if (uri == null) return null;
        String type = "file".equals(uri.getScheme()) ? null : sAppContext.getContentResolver().getType(uri);
        if (type == null) {
            String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
            type = path.endsWith(".mp4") || path.endsWith(".3gp") ? "video/mp4" : "image/jpeg";
        }
        int mimeType = type.startsWith("video") ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
        if ("file".equals(uri.getScheme())) {
            return new LocalMedia(uri.getPath(), 0, mimeType, type);
        }
        File file = cacheFile(type.startsWith("video") ? ".mp4" : ".jpg");
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new LocalMedia(file.getAbsolutePath(), 0, mimeType, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File cacheFile(String suffix) {
        return new File(sAppContext.getCacheDir(), "picture_" + System.nanoTime() + suffix);
    }

    /**
     * 选择参数，forResult 时打开系统选择器
     */
    public static final class PictureSelectionModel {

        private final Activity mActivity;
        private final int mMimeType;
        private int mMaxSelectNum = 9;
        private boolean mIsCamera;
        private boolean mIsGif = true;
        private int mRecordVideoSecond;

        private PictureSelectionModel(Activity activity, int mimeType) {
            mActivity = activity;
            mMimeType = mimeType;
        }

        /** 主题只用于自带的选择页，系统选择器不用 */
        public PictureSelectionModel theme(int themeStyleId) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            mMaxSelectNum = maxSelectNum;
            return this;
        }

        /** 同时提供拍照（录像） */
        public PictureSelectionModel isCamera(boolean isCamera) {
            mIsCamera = isCamera;
            return this;
        }

        /** 缩略图尺寸只用于自带的选择页，系统选择器不用 */
        public PictureSelectionModel glideOverride(int width, int height) {
            return this;
        }

        /** false 时不列出 gif */
        public PictureSelectionModel isGif(boolean isGif) {
            mIsGif = isGif;
            return this;
        }

        /** 可选视频的最长时长，系统选择器无法筛选 */
        public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
            return this;
        }

        /** 录像的最长时长（秒） */
        public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
            mRecordVideoSecond = recordVideoSecond;
            return this;
        }

        public void forResult(int requestCode) {
            boolean video = mMimeType == PictureMimeType.ofVideo();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(video ? "video/*" : "image/*");
            if (!video && !mIsGif) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
            }
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
            sMaxSelectNum = mMaxSelectNum;

            Intent intent = pick;
            // The library shows a camera tile inside its own grid. This stub offers the capture
            // intent as an extra entry in a chooser beside the system picker.
            if (mIsCamera) {
                Intent camera = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                if (video && mRecordVideoSecond > 0) {
                    camera.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mRecordVideoSecond);
                }
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
