/*
 * Connects the worker page fragment to its layout: the constructor looks up each view by id,
 * stores the display views in the fragment's fields, and forwards clicks from eight views to
 * onViewClicked. Display views are looked up and type-checked in one step. References to the
 * clickable views are kept here so unbind can detach their listeners. unbind clears the fragment's
 * fields and these references, and it can run only once per binding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RecruitWorkerMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also serves as the guard against a second unbind.
   */
  private RecruitWorkerMyFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View backIvView;
  private View editLayoutView;
  private View selectJobLayoutView;
  private View selectDateLayoutView;
  private View collectLayoutView;
  private View contactLayoutView;
  private View passLayoutView;
  private View myPostLayoutView;

  public RecruitWorkerMyFragment_ViewBinding(final RecruitWorkerMyFragment target, View source) {
    this.target = target;

    View view;
    // The description strings go into the error raised when an id is missing from the layout.
    // back_iv is both stored as a field and wired for clicks, and castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data, so they are looked up and type-checked in one step and get no
    // listener.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mContactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'mContactTv'", TextView.class);
    target.mPassTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'mPassTv'", TextView.class);
    target.mMyPostTv = Utils.findRequiredViewAsType(source, R.id.my_post_tv, "field 'mMyPostTv'", TextView.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'mCollectTv'", TextView.class);
    target.mJobsNameTv = Utils.findRequiredViewAsType(source, R.id.jobs_name_tv, "field 'mJobsNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    // This layout and the ones after it are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.edit_layout, "method 'onViewClicked'");
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_job_layout, "method 'onViewClicked'");
    selectJobLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_layout, "method 'onViewClicked'");
    selectDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onViewClicked'");
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_layout, "method 'onViewClicked'");
    passLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_post_layout, "method 'onViewClicked'");
    myPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitWorkerMyFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the view hierarchy after the views are
    // gone.
    target.mBackIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mProgressTv = null;
    target.mContactTv = null;
    target.mPassTv = null;
    target.mMyPostTv = null;
    target.mCollectTv = null;
    target.mJobsNameTv = null;
    target.mDateTv = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
    selectJobLayoutView.setOnClickListener(null);
    selectJobLayoutView = null;
    selectDateLayoutView.setOnClickListener(null);
    selectDateLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    passLayoutView.setOnClickListener(null);
    passLayoutView = null;
    myPostLayoutView.setOnClickListener(null);
    myPostLayoutView = null;
  }
}
