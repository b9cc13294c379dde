/*
 * Shows one evaluation attachment, either an image or a video, taken from the EvaluationMediaBean
 * passed in the "mediaPath" argument. initData picks a source for the video player: a local path,
 * or the server path with the application URL prefix added. It then loads a preview bitmap with
 * Glide into either the zoomable image view or the video thumbnail view, and shows the play button
 * only for videos. onViewClicked is wired to the play button by the binding class; it swaps the
 * thumbnail for the player and starts playback, and the completion listener brings the play button
 * back.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.view.MyVideoView;
import com.tellavo.gongmeng.common.view.ZoomImageView;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.io.File;

public class MediaFragment extends BaseFragment {
    /**
     * Assigned and cleared by MediaFragment_ViewBinding, which also routes play button clicks to
     * onViewClicked.
     */
    ZoomImageView mMediaIv;
    ImageView mPlayIv;
    ImageView mVideoIv;
    MyVideoView mVideoView;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_media;
    }

    @Override
    protected void initData() {
        // The arguments must hold this bean under "mediaPath"; without it every call below fails
        // on a null bean.
        EvaluationMediaBean mediaBean = (EvaluationMediaBean) getArguments().getSerializable("mediaPath");
        // 2002: video, 2001: image; source type 3001: local file
        if (mediaBean.getMediaType() == 2002) {
            if (mediaBean.getSourceType() == 3001) {
                mVideoView.setVideoPath(mediaBean.getShowPath());
            }else{
                // Remote video paths always get the URL prefix, unlike the preview path below,
                // which first checks for an "http" start.
                mVideoView.setVideoURI(Uri.parse(MyApplication.getInstance().getUrlPrefix() + mediaBean.getShowPath()));
            }
            mVideoView.setOnCompletionListener(mp -> mPlayIv.setVisibility(View.VISIBLE));
        }
        String path;
        // Local images prefer the upload path while that file still exists on disk and otherwise
        // fall back to the show path; local videos always use the show path.
        if (mediaBean.getSourceType() == 3001) {
            if (mediaBean.getMediaType() == 2001) {
                if (new File(mediaBean.getUploadPath()).exists()){
                    path = mediaBean.getUploadPath();
                }else{
                    path = mediaBean.getShowPath();
                }
            } else {
                path = mediaBean.getShowPath();
            }
        } else {
            path = mediaBean.getShowPath();
            // An absolute show path (one starting with "http") is used as is; any other, such as
            // "a/b.jpg", becomes getUrlPrefix() + "a/b.jpg".
            if (!mediaBean.getShowPath().startsWith("http")) {
                path = MyApplication.getInstance().getUrlPrefix() + mediaBean.getShowPath();
            }
        }
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // For a video the decoded bitmap serves as its thumbnail, so the zoom view
                        // is hidden and the thumbnail view takes its place.
                        if (mediaBean.getMediaType() == 2001) {
                            mMediaIv.setImageBitmap(resource);
                        } else {
                            mMediaIv.setVisibility(View.GONE);
                            mVideoIv.setVisibility(View.VISIBLE);
                            mVideoIv.setImageBitmap(resource);
                        }
                    }
                });
        mPlayIv.setVisibility(mediaBean.getMediaType() == 2002 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the thumbnail and the play button before starting, so only the player stays visible;
     * when playback ends, the listener set in initData shows the play button again for another
     * click.
     */
    public void onViewClicked() {
        mVideoIv.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mPlayIv.setVisibility(View.GONE);
        mVideoView.start();
    }
}
