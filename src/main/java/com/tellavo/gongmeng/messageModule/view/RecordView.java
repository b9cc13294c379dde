/*
 * A hold-to-talk button. Pressing starts an AAC microphone recording in the external cache
 * directory, and lifting the finger stops it and reports to an OnDownListener. A press under one
 * second, or a release more than 350 pixels above the view's top, deletes the file. Any other
 * release hands the path to onRecordOver. While recording, a background thread reads the amplitude
 * every 100 ms and posts a volume level and the cancel state to the UI thread.
 */
package com.tellavo.gongmeng.messageModule.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Vibrator;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class RecordView extends AppCompatTextView {

    MediaRecorder mMediaRecorder;
    private boolean mIsRecord = false;
    private OnDownListener mOnDownListener;
    /**
     * Amplitude divisor. For example, a max amplitude of 10000 gives 10000 / 4096 + 1 = 3, and the
     * ceiling of 32767 gives 8, so levels run from 1 to 8.
     */
    private int mVolumeLevel1 = 4096;
    private String mRecordPath;
    /**
     * Written on the UI thread by ACTION_MOVE and read by the polling thread to decide the cancel
     * hint.
     */
    private int mTouchY;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDownListener(OnDownListener onDownListener) {
        mOnDownListener = onDownListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundResource(R.drawable.bg_corner_5dp_gray);
                setText("松开结束");
                Vibrator v = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(80L);
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                setText("按住说话");
                setBackgroundResource(R.drawable.bg_corner_5dp_white);
                // Duration is checked before finger position, so a press under one second counts
                // as too short even when released in the cancel zone.
                if (event.getEventTime() - event.getDownTime() < 1000) {
                    delCurRecord();
                    if (mOnDownListener != null) {
                        mOnDownListener.onTimeShort();
                    }
                } else if (event.getY() < -350) {
                    delCurRecord();
                    if (mOnDownListener != null) {
                        mOnDownListener.dismissRecordDialog();
                    }
                } else {
                    // The path is null when permission was missing or prepare failed, so no
                    // recording is reported then.
                    if (mOnDownListener != null && mRecordPath != null) {
                        mOnDownListener.onRecordOver(mRecordPath);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchY = (int) event.getY();
                break;
        }
        return true;
    }

    private void startRecord() {
        // Cleared first so that an early return leaves no stale path for delCurRecord or
        // onRecordOver to use.
        mRecordPath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returning here creates no new recorder, and stopRecord's outer catch then absorbs
            // the null recorder on release.
            if (MyApplication.getInstance().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mMediaRecorder = new MediaRecorder();
        // MediaRecorder requires source, then format, then encoder, all before prepare().
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setAudioSamplingRate(8000);
        // The name comes from the current time in milliseconds, so each press writes a new file.
        mRecordPath = MyApplication.getInstance().getExternalCacheDir() + File.separator
                + Calendar.getInstance().getTimeInMillis() + ".aac";
        mMediaRecorder.setOutputFile(mRecordPath);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            // Nulling the path keeps the ACTION_UP branches from deleting or reporting a file that
            // was never recorded.
            mRecordPath = null;
            return;
        }
        mMediaRecorder.start();
        // The flag is set before the thread starts, because its loop exits as soon as it reads
        // false.
        mIsRecord = true;
        new Thread(() -> {
            while (mIsRecord) {
                // Local copy, because stopRecord can null the field on the UI thread between the
                // check and getMaxAmplitude().
                MediaRecorder recorder = mMediaRecorder;
                if (recorder == null) {
                    break;
                }
                int volumeLevel = 1;
                try {
                    volumeLevel = recorder.getMaxAmplitude() / mVolumeLevel1 + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int finalVolumeLevel = volumeLevel;
                // Uses the same -350 threshold that ACTION_UP applies, so the hint matches what a
                // release would do.
                boolean isCancel = mTouchY < -350;
                post(() -> {
                    // Checked again on the UI thread because recording may have stopped after this
                    // update was queued.
                    if (mIsRecord && mMediaRecorder != null) {
                        mOnDownListener.showRecordDialog(finalVolumeLevel, isCancel);
                        if (isCancel) {
                            setText("松开手指，取消发送");
                        } else {
                            setText("松开结束");
                        }
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void stopRecord() {
        try {
            try {
                // stop() throws if no valid audio was captured, for example on a very quick
                // release, so it is caught alone and reset and release still run.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaRecorder = null;
        // Clearing the flag ends the polling loop at its next check, within about 100 ms.
        mIsRecord = false;
    }

    private void delCurRecord() {
        // 未开始过录音时没有文件
        if (mRecordPath == null) {
            return;
        }
        File file = new File(mRecordPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Callbacks from the button to its host. showRecordDialog is called about ten times a second
     * while recording, and exactly one of the other three is called per release.
     */
    public interface OnDownListener {

        void onTimeShort();

        void showRecordDialog(int volumeLevel, boolean isCancel);

        void onRecordOver(String recordPath);

        void dismissRecordDialog();
    }
}
