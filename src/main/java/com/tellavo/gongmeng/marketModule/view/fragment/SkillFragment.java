/*
 * Shows one worker skill: a description, a video with a thumbnail and play button, and a vertical
 * list of images. The view fields are filled by SkillFragment_ViewBinding. initData reads a
 * serialized skills bean from the "skillInfo" argument and passes it to setData. setData uses the
 * bean's own video URL when there is one; otherwise it pulls the first .mp4 URL and every .jpg
 * image URL out of the skill info text, then calls updateNewInfo. onViewClicked, onPause and
 * onResume share playback state through mVideoUrl, mCurPos and IsChangePause: a pause records the
 * position and shows a frame from that point, and a resume restarts and seeks back.
 */
package com.tellavo.gongmeng.marketModule.view.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.view.MyVideoView;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.view.adapter.ImageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkillFragment extends BaseFragment {

    // 由 SkillFragment_ViewBinding 绑定
    WebView mWebView;
    NestedScrollView mScrollView;
    LinearLayout mNewInfoLayout;
    RelativeLayout mVideoLayout;
    TextView mDescriptionTv;
    MyVideoView mVideoView;
    ImageView mPlayIv;
    ImageView mVideoThuIv;
    RecyclerView mImageRecyclerView;

    /**
     * This is the URL played when the play button is tapped. It is set in updateNewInfo and may be
     * empty.
     */
    private String mVideoUrl;
    /**
     * This is the pixel width of the video area: the screen width minus 32dp. The thumbnail's
     * height is scaled from it.
     */
    private float mVideoW;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    int mCurPos;
    /**
     * This is true only between an onPause that paused a playing video and the next onResume.
     */
    boolean IsChangePause;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_skill;
    }

    @Override
    protected void initData() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);       // 使用宽视口
        webSettings.setLoadWithOverviewMode(true);  // 自适应屏幕

        mVideoW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 32f);

        // The argument bundle must carry a SkillsBean under "skillInfo".
        WorkerInfoBean.SkillsBean bean = (WorkerInfoBean.SkillsBean) getArguments().getSerializable("skillInfo");
        setData(bean);
    }

    public void setData(WorkerInfoBean.SkillsBean skillsBean) {
        // When the bean already has a video URL, no text is parsed and the bean's existing image
        // list is used as is.
        if (!TextUtils.isEmpty(skillsBean.getVideo())) {
            updateNewInfo(skillsBean);
            return;
        }

        String skillInfo = skillsBean.getSkillInfo();
        if (TextUtils.isEmpty(skillInfo)) return;

        // 提取视频
        int index = skillInfo.indexOf("video");
        int start = skillInfo.indexOf("http", index);
        int end = skillInfo.indexOf(".mp4", start);
        String video = "";
        // If either marker is missing, the bean's video stays unchanged.
        if (start != -1 && end != -1) {
            video = skillInfo.substring(start, end + 4);
            skillsBean.setVideo(video);
        }

        // 提取图片
        List<String> imageList = new ArrayList<>();
        index = 0;
        while (true) {
            // Each pass finds the next "img id" tag, the first ".jpg" after it, and the first
            // "http" after the tag. The URL is kept only when "http" comes before ".jpg".
            index = skillInfo.indexOf("img id", index);
            if (index == -1) break;
            end = skillInfo.indexOf(".jpg", index);
            if (end == -1) break;
            start = skillInfo.indexOf("http", index);
            if (start != -1 && start < end) {
                imageList.add(skillInfo.substring(start, end + 4));
            }
            // end is always beyond index, because ".jpg" cannot start where "img id" does. Moving
            // the search there guarantees progress, and the loop ends once either marker runs out.
            index = end;
        }
        skillsBean.setImgList(imageList);

        updateNewInfo(skillsBean);
    }

    private void updateNewInfo(WorkerInfoBean.SkillsBean skillsBean) {
        mVideoUrl = skillsBean.getVideo();

        // 描述
        if (!TextUtils.isEmpty(skillsBean.getDescription())) {
            mDescriptionTv.setText(skillsBean.getDescription());
            mDescriptionTv.setVisibility(View.VISIBLE);
        }
        // 视频
        Glide.with(mContext)
                .asBitmap()
                .load(skillsBean.getVideo())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The thumbnail is scaled to the full video width while keeping its aspect
                        // ratio. For example, mVideoW 1000 with a 500x300 frame gives a ratio of 2
                        // and a height of 600 for both the layout and the video view.
                        float ratio = mVideoW / bitmap.getWidth();
                        int h = (int) (bitmap.getHeight() * ratio);
                        mVideoLayout.getLayoutParams().height = h;
                        mVideoView.getLayoutParams().height = h;
                        mVideoThuIv.setImageBitmap(bitmap);

                        // The play button appears only once a thumbnail has loaded.
                        mPlayIv.setVisibility(View.VISIBLE);

                    }
                });
        mNewInfoLayout.setVisibility(View.VISIBLE);

        mVideoView.setOnPreparedListener(player -> {
            // The thumbnail stays up for 500ms after the player is prepared before it is hidden.
            mVideoThuIv.postDelayed(() -> mVideoThuIv.setVisibility(View.GONE), 500);
        });
        mVideoView.setOnCompletionListener(player -> {
            // 播放完成
            Glide.with(mContext).load(skillsBean.getVideo()).into(mVideoThuIv);
            mVideoThuIv.setVisibility(View.VISIBLE);
            mPlayIv.setVisibility(View.VISIBLE);
        });

        // 图片
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mImageRecyclerView.setAdapter(new ImageAdapter(skillsBean.getImgList()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                // The URI is set on every tap, so playback starts from the beginning.
                mVideoView.setVideoURI(Uri.parse(mVideoUrl));
                mVideoView.setVisibility(View.VISIBLE);
                mPlayIv.setVisibility(View.GONE);
                mVideoView.start();
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            IsChangePause = true;
            mVideoView.pause();
            // The position is read after pausing and is in milliseconds.
            mCurPos = mVideoView.getCurrentPosition();

            final String videoUrl = mVideoUrl;
            // getFrameAtTime takes microseconds, so milliseconds are multiplied by 1000; for
            // example, 2500 ms becomes 2500000 µs.
            final long timeUs = mCurPos * 1000L;
            // Frame extraction runs on a separate thread because setDataSource on a URL does
            // network work. The URL and time are copied into final locals first, and the bitmap is
            // posted back to the view's UI thread.
            new Thread(() -> {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(videoUrl, new HashMap<>());
                    Bitmap bitmap = media.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                    mVideoThuIv.post(() -> mVideoThuIv.setImageBitmap(bitmap));
                } finally {
                    try {
                        // release declares IOException here, and that exception is ignored.
                        media.release();
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            // The thumbnail is shown immediately with its current image until the captured frame
            // is posted.
            mVideoThuIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 恢复暂停前的播放
        if (mVideoView != null && IsChangePause) {
            // start is called first, then seekTo moves to the saved position.
            mVideoView.start();
            mVideoView.seekTo(mCurPos);
            IsChangePause = false;
        }
    }

    /**
     * 回到顶部
     */
    public void scrollTop() {
        // Scrolls the nested scroll view back to the top.
        mScrollView.scrollTo(0, 0);
    }

    /**
     * 界面回退
     */
    public void onBack() {
        if (mVideoView != null) {
            // suspend frees the player's resources when the screen is left.
            mVideoView.suspend();
        }
    }

}
