/*
 * Wires the two role rows of SelectRoleActivity's layout to onViewClicked with ButterKnife
 * debouncing listeners; no view fields are bound. unbind detaches both listeners, and it may run
 * only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View bossLayoutView;
  private View workerLayoutView;

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.boss_layout, "method 'onViewClicked'");
    bossLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_layout, "method 'onViewClicked'");
    workerLayoutView = view;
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
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first call clears target, so a second call throws.
    this.target = null;


    // Detaching the listeners drops their reference to the activity.
    bossLayoutView.setOnClickListener(null);
    bossLayoutView = null;
    workerLayoutView.setOnClickListener(null);
    workerLayoutView = null;
  }
}
