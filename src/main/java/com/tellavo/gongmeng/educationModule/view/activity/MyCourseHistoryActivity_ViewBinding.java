/*
 * Binds MyCourseHistoryActivity's fields to views found under a root view and sends clicks on five
 * views to its onViewClicked. Each clicked view is also kept in a field of its own so unbind can
 * detach its listener. Every lookup is required, so the activity's layout must already be set when
 * a constructor runs. unbind then clears the activity's fields and the listeners, and works only
 * once.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The target holds the activity until unbind; a null target marks the bindings as cleared.
 */
public class MyCourseHistoryActivity_ViewBinding implements Unbinder {
  private MyCourseHistoryActivity target;

  private View view7f0901fa;

  private View view7f090197;

  private View view7f0901e9;

  private View view7f0901e0;

  private View view7f09018f;

  public MyCourseHistoryActivity_ViewBinding(MyCourseHistoryActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseHistoryActivity_ViewBinding(final MyCourseHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view is not the
    // given type, so a layout change surfaces here instead of as a later null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCheckAllCb = Utils.findRequiredViewAsType(source, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    // The view is looked up once and then used both as the mEditTv field and as a click source;
    // the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", TextView.class);
    view7f0901fa = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_tv, "field 'mCompletedTv' and method 'onViewClicked'");
    target.mCompletedTv = Utils.castView(view, R.id.completed_tv, "field 'mCompletedTv'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
    // back_iv, check_all_layout and delete_tv get listeners but no activity field, so their only
    // reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseHistoryActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCheckAllCb = null;
    target.mEditTv = null;
    target.mCompletedTv = null;
    target.mDeleteLayout = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and nulling the
    // field drops this object's hold on the view.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
  }
}
