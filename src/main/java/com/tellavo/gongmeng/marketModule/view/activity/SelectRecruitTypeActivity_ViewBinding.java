/*
 * Wires SelectRecruitTypeActivity's three click targets in Butter Knife style. The constructor
 * finds the back, worker and team views under a root (the decor view by default) and sends their
 * clicks to onViewClicked through debouncing listeners that drop rapid repeat taps. No activity
 * fields are bound, so each view is held only here for unbind. unbind detaches the three
 * listeners, nulls the references, and throws if called a second time.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectRecruitTypeActivity_ViewBinding implements Unbinder {
  private SelectRecruitTypeActivity target;

  /**
   * Back view, held so unbind can detach its listener.
   */
  private View view2131296351;

  /**
   * Worker entry view, held for unbind.
   */
  private View view2131297694;

  /**
   * Team entry view, held for unbind.
   */
  private View view2131297497;

  @UiThread
  public SelectRecruitTypeActivity_ViewBinding(SelectRecruitTypeActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecruitTypeActivity_ViewBinding(final SelectRecruitTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws at once with a message naming the method.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_layout, "method 'onViewClicked'");
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_layout, "method 'onViewClicked'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings there are no activity fields to null, so target is cleared
    // directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
