/*
 * Connects MyCollectActivity's view fields and click handling to its layout. The constructor looks
 * up each view by id, stores it in the activity's fields, and routes taps on edit, completed,
 * back, check-all and delete to onViewClicked. unbind reverses this by clearing the activity's
 * view fields and every listener it set. Create the binding only after the activity's content view
 * is set, and call unbind only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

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

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Views that received a listener are kept here so unbind can remove those listeners again.
   */
  private View viewEditTv;

  private View viewBackIv;

  private View viewCompletedTv;

  private View viewCheckAllLayout;

  private View viewDeleteTv;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. The quoted
    // text names the field or method in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCheckAllCb = Utils.findRequiredViewAsType(source, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", TextView.class);
    viewEditTv = view;
    // The debounced listener ignores a tap that arrives while an earlier tap is still being
    // dispatched, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_tv, "field 'mCompletedTv' and method 'onViewClicked'");
    target.mCompletedTv = Utils.castView(view, R.id.completed_tv, "field 'mCompletedTv'", TextView.class);
    viewCompletedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
    viewCheckAllLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCheckAllCb = null;
    target.mEditTv = null;
    target.mCompletedTv = null;
    target.mDeleteLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewEditTv.setOnClickListener(null);
    viewEditTv = null;
    viewCompletedTv.setOnClickListener(null);
    viewCompletedTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCheckAllLayout.setOnClickListener(null);
    viewCheckAllLayout = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
  }
}
