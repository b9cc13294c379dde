/*
 * Binds InvitedRecordActivity's recycler view and refresh layout by id from the given source view.
 * Clicks on the back icon go through a debounced listener to onViewClicked. The back icon is kept
 * in a field so unbind can remove its listener, and unbind clears the activity's bound fields and
 * may be called only once.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitedRecordActivity_ViewBinding implements Unbinder {
  private InvitedRecordActivity target;

  private View view2131296351;

  @UiThread
  public InvitedRecordActivity_ViewBinding(InvitedRecordActivity target) {
    // The search runs over the window's decor view, so setContentView must have run first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedRecordActivity_ViewBinding(final InvitedRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedRecordActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
