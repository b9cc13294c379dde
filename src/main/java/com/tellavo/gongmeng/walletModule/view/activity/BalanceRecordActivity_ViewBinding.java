/*
 * Binds a BalanceRecordActivity's views to its fields and routes three clicks to its
 * onViewClicked, then undoes that binding on unbind. The constructor finds each required view by
 * id under the source view. The back, filter and month-bar views get debouncing listeners and are
 * kept here so unbind can detach them. unbind works once per binding: it clears the target first,
 * nulls every bound field and removes the three listeners.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call then throws.
   */
  private BalanceRecordActivity target;

  /**
   * The three views below are kept only so unbind can remove their click listeners.
   */
  private View view2131296351;

  private View view2131297352;

  private View view2131296706;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mFiltrateCb = Utils.findRequiredViewAsType(source, R.id.filtrate_state_cb, "field 'mFiltrateCb'", CheckBox.class);
    target.mFiltrateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_tv, "field 'mFiltrateTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The month bar is both a field and a click target, so it is looked up once, cast to
    // LinearLayout for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.select_month_layout, "field 'mSelectMonthLayout' and method 'onViewClicked'");
    target.mSelectMonthLayout = Utils.castView(view, R.id.select_month_layout, "field 'mSelectMonthLayout'", LinearLayout.class);
    view2131297352 = view;
    // The debouncing listener drops quick repeat taps, so one gesture opens the month dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_layout, "method 'onViewClicked'");
    view2131296706 = view;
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
    BalanceRecordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mFiltrateCb = null;
    target.mFiltrateTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSelectMonthLayout = null;
    target.mMonthTv = null;

    // The anonymous listeners hold the activity, so removing them keeps the unbound activity from
    // staying reachable through its views.
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
