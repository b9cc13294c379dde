/*
 * Uploads local files to object storage by sending each one as an HTTP PUT to the user's urlPrefix
 * followed by a generated key. Each call runs on a new thread, the PUTs within it run one after
 * another, and the listener is called on the main thread through a Handler. The media overload
 * sorts entries into images and videos, skips entries with no path, keeps paths that are not local
 * files, and returns both lists as comma-joined keys. Any IOException ends the whole call with
 * onError.
 */
package com.tellavo.gongmeng.common.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储：把本地文件以 HTTP PUT 上传到用户的 urlPrefix 之下，返回对象路径（拼上 urlPrefix 即可访问）
 */
public class ObsUtils {

    /**
     * Created lazily under the class lock; one instance is shared for the process.
     */
    private static ObsUtils instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized ObsUtils getInstance() {
        if (instance == null) {
            instance = new ObsUtils();
        }
        return instance;
    }

    /**
     * 上传单个文件，完成后 onUploadDone(对象路径, 文件名)
     */
    public void upload(String path, String dir, OnUploadProcessListener listener) {
        new Thread(() -> {
            try {
                String objectKey = put(path, dir);
                // Posted to the main looper, so the listener may update views.
                mHandler.post(() -> listener.onUploadDone(objectKey, new File(path).getName()));
            } catch (IOException e) {
                mHandler.post(() -> listener.onError(new File(path).getName(), "上传失败，请稍后重试"));
            }
        }).start();
    }

    /**
     * 上传图片和视频，完成后 onUploadDone(图片路径, 视频路径)，多个路径以逗号分隔；不是本地文件的视为已上传
     */
    public void upload(List<EvaluationMediaBean> mediaList, String imgDir, String videoDir, OnUploadProcessListener listener) {
        new Thread(() -> {
            List<String> images = new ArrayList<>();
            List<String> videos = new ArrayList<>();
            try {
                for (EvaluationMediaBean media : mediaList) {
                    String path = media.getUploadPath();
                    // Entries without a path are left out of both lists.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    boolean isVideo = media.getMediaType() == EvaluationMediaBean.MEDIA_VIDEO;
                    // A path that is not an existing file, such as an already uploaded key, is
                    // kept as is. Example: one local image plus an existing key x gives an images
                    // string of "newKey,x".
                    String key = new File(path).isFile() ? put(path, isVideo ? videoDir : imgDir) : path;
                    (isVideo ? videos : images).add(key);
                }
                // With no videos, the second argument is an empty string.
                mHandler.post(() -> listener.onUploadDone(TextUtils.join(",", images), TextUtils.join(",", videos)));
            } catch (IOException e) {
                // One failed file abandons the batch, and keys already uploaded are not reported.
                mHandler.post(() -> listener.onError("", "上传失败，请稍后重试"));
            }
        }).start();
    }

    private String put(String path, String dir) throws IOException {
        File file = new File(path);
        String name = file.getName();
        // The key is dir, then the user id, "_", the current time in milliseconds and the file's
        // extension. For example, "a.jpg" ends in ".jpg", and a name without a dot gets no
        // extension.
        String objectKey = dir + MyApplication.getInstance().getUserId_2() + "_" + System.currentTimeMillis()
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        Request request = new Request.Builder()
                .url(MyApplication.getInstance().getUrlPrefix() + objectKey)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // A new client is built for each file, and try-with-resources closes the response. A
        // non-success status is raised as IOException so it reaches onError.
        try (Response response = RetrofitHelper.httpClientBuilder().build().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
        return objectKey;
    }

    public interface OnUploadProcessListener {
        void onUploadDone(String url, String other);

        void onError(String code, String msg);
    }
}
