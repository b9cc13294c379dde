/*
 * Downloads an update package from a URL passed in the start intent and saves it to the app's
 * external cache. While it downloads, a custom notification shows the progress, and the system
 * installer opens when the download completes. onStartCommand hands the work to a background
 * thread running downloadApp, which writes the file and updates mRatio; a ShowNotify runnable on
 * the main-thread handler reads mRatio every 500 ms to refresh the notification. On failure,
 * showFailed cancels that polling, posts a failure toast and notification, and stops the service.
 */
package com.tellavo.gongmeng.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class VersionUpdateService extends Service {

    /**
     * Created in onCreate with no Looper argument, so it binds to the main thread's looper and all
     * notification and toast work runs there.
     */
    private MyHandler mHandler;
    private String mAppUrl;
    private File mAppFile;
    private NotificationManager mNotifyManager;
    private Notification notification;
    private ShowNotify mShowNotify = new ShowNotify();
    /**
     * Percent downloaded, 0 to 100; written by the download thread and polled by ShowNotify, which
     * treats 100 as finished.
     */
    private int mRatio;
    private RemoteViews contentView;
    private boolean isFailed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new MyHandler(this);
        String cachePath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        mAppFile = new File(cachePath + File.separator + "gongyou.apk");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a killed sticky service; with no URL
        // there is nothing to download.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mAppUrl = intent.getStringExtra("appDownloadUrl");
        // Network access is not allowed on the main thread, so the download runs on its own
        // thread.
        new Thread() {
            @Override
            public void run() {
                downloadApp();
            }
        }.start();
        return super.onStartCommand(intent, flags, startId);
    }

    protected void downloadApp() {

        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(mAppUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                // 获取文件总大小
                long contentLength = conn.getContentLength();

                fos = new FileOutputStream(mAppFile);
                int len;
                byte[] buffer = new byte[10 * 1024];
                long aLen = 0;
                // Polling starts only after a 200 response, so a failed connection shows no
                // progress notification.
                mHandler.postDelayed(mShowNotify, 500);
                // Message 1 only triggers the "downloading" toast; handleMessage ignores the
                // message code.
                mHandler.obtainMessage(1).sendToTarget();

                //noinspection ConstantConditions
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    aLen += len;
                    if (contentLength > 0) {
                        // Multiplying in long before dividing keeps precision and avoids int
                        // overflow; e.g. 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 =
                        // 25.
                        mRatio = (int) ((aLen * 100) / contentLength);
                    }
                }
                // Setting 100 after the stream ends lets ShowNotify finish and launch the
                // installer even when no length was known and mRatio stayed 0.
                mRatio = 100;

            } else {
                showFailed();
            }
            conn.disconnect();

        } catch (Exception e) {
            showFailed();
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    private void showFailed() {
        isFailed = true;
        // Drops pending polls so the progress notification cannot reach 100 and open the installer
        // after a failure.
        mHandler.removeCallbacks(mShowNotify);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                showNotify();
            }
        });

        stopSelf();
    }

    /**
     * Builds the notification and its RemoteViews on the first call only; later calls reuse them,
     * change progress and text, and repost under id 0.
     */
    private void showNotify() {
        if (notification == null) {
            mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            contentView = new RemoteViews(getPackageName(), R.layout.view_update_notifi);
            contentView.setTextViewText(R.id.tipsTv, "正在下载特工帮");
            String string = DateUtils.parse("HH:mm", Calendar.getInstance().getTimeInMillis());
            // AM_PM is 0 before noon and 1 after, choosing the prefix placed before the HH:mm
            // time.
            int ampm = Calendar.getInstance().get(Calendar.AM_PM);

            String amStr;
            if (ampm == 0) {
                amStr = "上午" + string;
            } else {
                amStr = "下午" + string;
            }

            contentView.setTextViewText(R.id.dateTv, amStr);


            // From API 26 the builder needs a channel id, and custom content is set with
            // setCustomContentView instead of setContent.
            if (Build.VERSION.SDK_INT >= 26) {
                notification = new Notification
                        .Builder(VersionUpdateService.this, "notificationDownload")
                        .setTicker("正在下载")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setCustomContentView(contentView)
                        .build();
            } else {

                notification = new Notification
                        .Builder(VersionUpdateService.this)
                        .setTicker("正在下载")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContent(contentView)//远程视图
                        .build();
            }
        }
        contentView.setProgressBar(R.id.progressBar2, 100, mRatio, false);
        contentView.setTextViewText(R.id.ratioTv, "(" + mRatio + "%)");
        if (isFailed) {
            // Lets the user dismiss the failure notification by tapping it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            contentView.setTextViewText(R.id.tipsTv, "下载失败");
        }
        mNotifyManager.notify(0, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reschedules itself every 500 ms until mRatio reaches 100, then removes the progress
     * notification and opens the installer.
     */
    private class ShowNotify implements Runnable {

        @Override
        public void run() {
            showNotify();
            if (mRatio < 100) {
                mHandler.postDelayed(this, 500);
            } else {
                mNotifyManager.cancel(0);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Tools.getUriForFile(mAppFile.getAbsolutePath()), "application/vnd.android.package-archive");
                // Required because startActivity is called from a Service rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The file is passed as a content URI, so the installer needs read permission on
                // it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                stopSelf();
            }
        }
    }

    private static class MyHandler extends Handler {
        private VersionUpdateService mContext;

        public MyHandler(VersionUpdateService context) {
            this.mContext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(mContext, "正在下载", Toast.LENGTH_SHORT).show();
        }
    }
}
