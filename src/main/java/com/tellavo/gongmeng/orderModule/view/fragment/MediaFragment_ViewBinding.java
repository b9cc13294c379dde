/*
 * Connects MediaFragment's view fields to the inflated layout by id and routes play button clicks
 * to onViewClicked; unbind reverses both. Every lookup is required, so a layout missing one of
 * these ids fails while this object is being constructed rather than leaving a null field behind.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.MyVideoView;
import com.tellavo.gongmeng.common.view.ZoomImageView;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    /**
     * Kept so that unbind can still remove the click listener after the fragment's own field has
     * been cleared.
     */
    private View playIvView;

    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        this.target = target;

        View view;
        target.mMediaIv = Utils.findRequiredViewAsType(source, R.id.media_iv, "field 'mMediaIv'", ZoomImageView.class);
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'mPlayIv' and method 'onViewClicked'");
        target.mPlayIv = Utils.castView(view, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
        playIvView = view;
        // The debouncing listener drops a click that arrives before the previous one has been let
        // through again, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mVideoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'mVideoIv'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", MyVideoView.class);
    }

    @Override
    public void unbind() {
        MediaFragment target = this.target;
        // target is set to null below, so a second unbind throws here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaIv = null;
        target.mPlayIv = null;
        target.mVideoIv = null;
        target.mVideoView = null;

        playIvView.setOnClickListener(null);
        playIvView = null;
    }
}
