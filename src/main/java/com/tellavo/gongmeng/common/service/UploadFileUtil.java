/*
 * Sends a multipart form POST with text fields and optional files, adding the saved user's token
 * header when one exists. The call is queued on OkHttp's dispatcher, and the listener gets
 * UPLOAD_SUCCESS_CODE with the response body, or UPLOAD_FAILED_CODE with a message. The listener
 * must be set before the response arrives and is called on an OkHttp worker thread. getInstance
 * returns a new object each time, so each upload has its own listener.
 */
package com.tellavo.gongmeng.common.service;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 以 multipart 表单提交参数和文件；结果在子线程里交给 OnUploadProcessListener（1 表示请求成功，内容为返回的 JSON）
 */
public class UploadFileUtil {

    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FAILED_CODE = 2;

    private OnUploadProcessListener mOnUploadProcessListener;

    public static UploadFileUtil getInstance() {
        return new UploadFileUtil();
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        mOnUploadProcessListener = listener;
    }

    public void uploadFile(String url, Map<String, String> params) {
        // Form fields only; no file parts are added.
        uploadFile(url, params, null, null);
    }

    /**
     * @param fileKey   文件的表单字段名
     * @param filePaths 要上传的文件
     */
    public void uploadFile(String url, Map<String, String> params, String fileKey, List<String> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null; each entry becomes a text field.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                // Every file uses the same form field fileKey, each with its own file name, sent
                // as octet-stream.
                builder.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(builder.build());
        String token = RetrofitHelper.getToken();
        if (token != null) {
            request.header("token", token);
        }
        // A new client with the shared timeouts is built per call; enqueue returns at once.
        RetrofitHelper.httpClientBuilder().build().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts all report one fixed message.
                onUploadProcess(UPLOAD_FAILED_CODE, "上传失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body;
                        try {
                            // Reading the body can still fail after a success status, and that is
                            // reported as a failure too.
                            body = response.body().string();
                        } catch (IOException e) {
                            onUploadProcess(UPLOAD_FAILED_CODE, "上传失败，请稍后重试");
                            return;
                        }
                        onUploadProcess(UPLOAD_SUCCESS_CODE, body);
                    } else {
                        // A non-success status is included in the message; for example, 404 gives
                        // "服务器错误（404）".
                        onUploadProcess(UPLOAD_FAILED_CODE, "服务器错误（" + response.code() + "）");
                    }
                } finally {
                    // Runs on every path, including the early return above, so the response is
                    // always closed.
                    response.close();
                }
            }
        });
    }

    private void onUploadProcess(int code, String message) {
        // With no listener set, the result is dropped.
        if (mOnUploadProcessListener != null) {
            mOnUploadProcessListener.onUploadProcess(code, message);
        }
    }

    public interface OnUploadProcessListener {
        void onUploadProcess(int uploadCode, String message);
    }
}
