/*
 * Binds SkillFragment's view fields from the inflated layout through Butter Knife's Utils lookups,
 * which throw when a required id is missing or has the wrong type. The play button also gets a
 * debounced click listener that forwards to SkillFragment.onViewClicked. unbind clears every field
 * and the listener, and can succeed only once.
 */
package com.tellavo.gongmeng.marketModule.view.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.MyVideoView;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  /**
   * Holds the play button view so that unbind can remove its click listener.
   */
  private View view2131297098;

  @UiThread
  public SkillFragment_ViewBinding(final SkillFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mNewInfoLayout = Utils.findRequiredViewAsType(source, R.id.new_info_layout, "field 'mNewInfoLayout'", LinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mDescriptionTv'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", MyVideoView.class);
    // The lookup and the cast are done separately here because this view both fills a field and
    // carries a click binding.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'mPlayIv' and method 'onViewClicked'");
    target.mPlayIv = Utils.castView(view, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    view2131297098 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoThuIv = Utils.findRequiredViewAsType(source, R.id.video_thum_iv, "field 'mVideoThuIv'", ImageView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'mImageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mScrollView = null;
    target.mNewInfoLayout = null;
    target.mVideoLayout = null;
    target.mDescriptionTv = null;
    target.mVideoView = null;
    target.mPlayIv = null;
    target.mVideoThuIv = null;
    target.mImageRecyclerView = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
