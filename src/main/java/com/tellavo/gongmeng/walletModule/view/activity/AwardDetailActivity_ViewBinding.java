/*
 * Binds an AwardDetailActivity's views to its fields and sends two clicks to its handler, then
 * undoes that binding on unbind. The constructor finds each required view by id under the source
 * view and assigns it to a target field. Clicks on the back and withdraw views go through
 * debouncing listeners to target.onViewClicked, and those two views are kept here so their
 * listeners can be removed later. unbind works once per binding: it clears the target reference
 * first, then nulls the target's view fields and detaches both listeners.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AwardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings were already cleared.
   */
  private AwardDetailActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131296351;

  private View view2131297672;

  @UiThread
  public AwardDetailActivity_ViewBinding(AwardDetailActivity target) {
    // Searches the whole window tree, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardDetailActivity_ViewBinding(final AwardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'mAllMoneyTv'", TextView.class);
    target.mWaitMoneyTv = Utils.findRequiredViewAsType(source, R.id.wait_money_tv, "field 'mWaitMoneyTv'", TextView.class);
    target.mWithdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdraw_money_tv, "field 'mWithdrawMoneyTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws when no view has this id, so a layout without it fails here instead
    // of later.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
    view2131297672 = view;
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
    AwardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call stops at the guard above.
    this.target = null;

    target.mAllMoneyTv = null;
    target.mWaitMoneyTv = null;
    target.mWithdrawMoneyTv = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mRootLayout = null;
    target.mViewPager = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping the
    // unbound activity reachable.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
