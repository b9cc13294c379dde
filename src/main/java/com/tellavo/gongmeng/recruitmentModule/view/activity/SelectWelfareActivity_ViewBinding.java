/*
 * Binds SelectWelfareActivity's views: it looks up mSumTv and mRecyclerView by id and gives
 * back_iv and submit_tv debounced click listeners that both call onViewClicked. It keeps those two
 * views so unbind can detach the listeners and null the activity's fields.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectWelfareActivity_ViewBinding implements Unbinder {
  private SelectWelfareActivity target;

  /**
   * Kept only so unbind can remove the listener from back_iv; the next field does the same for
   * submit_tv.
   */
  private View view2131296351;

  private View view2131297468;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public SelectWelfareActivity_ViewBinding(SelectWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWelfareActivity_ViewBinding(final SelectWelfareActivity target, View source) {
    this.target = target;

    View view;
    target.mSumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'mSumTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectWelfareActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSumTv = null;
    target.mRecyclerView = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
