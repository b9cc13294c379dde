/*
 * Binds BossCancelOrderActivity's views. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It then attaches debounced click listeners to the
 * reason row, the submit button and the back icon, all routed to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class BossCancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private BossCancelOrderActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View selectReasonLayoutView;

  private View submitBtnView;

  private View backIvView;

  @UiThread
  public BossCancelOrderActivity_ViewBinding(BossCancelOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossCancelOrderActivity_ViewBinding(final BossCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    target.mOtherHintTv = Utils.findRequiredViewAsType(source, R.id.other_hint_tv, "field 'mOtherHintTv'", TextView.class);
    target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
    target.mTotalPricesTv = Utils.findRequiredViewAsType(source, R.id.total_prices_tv, "field 'mTotalPricesTv'", TextView.class);
    target.mDeductTv = Utils.findRequiredViewAsType(source, R.id.deduct_tv, "field 'mDeductTv'", TextView.class);
    target.mExplanatoryTv = Utils.findRequiredViewAsType(source, R.id.explanatory_tv, "field 'mExplanatoryTv'", TextView.class);
    target.mExplanatoryTv2 = Utils.findRequiredViewAsType(source, R.id.explanatory_tv2, "field 'mExplanatoryTv2'", TextView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    target.mMediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mMediaRecyclerView'", RecyclerView.class);
    target.mIntroLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'mIntroLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_reason_layout, "method 'onViewClicked'");
    selectReasonLayoutView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    BossCancelOrderActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references keeps the activity from holding views after unbinding.
    target.mReasonTv = null;
    target.mOtherHintTv = null;
    target.mRefundTv = null;
    target.mTotalPricesTv = null;
    target.mDeductTv = null;
    target.mExplanatoryTv = null;
    target.mExplanatoryTv2 = null;
    target.mIntroEt = null;
    target.mTextCountTv = null;
    target.mMediaRecyclerView = null;
    target.mIntroLayout = null;

    // Each listener captures the target, so the listeners are removed before the view references
    // are dropped.
    selectReasonLayoutView.setOnClickListener(null);
    selectReasonLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
