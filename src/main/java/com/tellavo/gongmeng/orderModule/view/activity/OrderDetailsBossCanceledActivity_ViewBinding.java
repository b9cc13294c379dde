/*
 * Looks up the order-detail views of a canceled order in a window or view tree and stores them
 * into package-visible fields of OrderDetailsBossCanceledActivity. It also attaches click handlers
 * to five views, and each handler forwards to that activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring in one pass. A later unbind call reverses it by
 * nulling every stored view and detaching the listeners. Construction must happen after the
 * activity's layout is in place, and unbind may run only once per instance.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

/**
 * Holds the activity and the clickable views so that unbind can undo exactly what the constructor
 * set up; implementing Unbinder lets the activity keep this object and release the bindings from
 * its teardown code.
 */
public class OrderDetailsBossCanceledActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released, which is how a
   * second unbind call is detected.
   */
  private OrderDetailsBossCanceledActivity target;

  /**
   * Kept only so unbind can remove the listener from these five views; unlike the display views,
   * they are never written into the activity.
   */
  private View backIvView;
  private View workerLayoutView;
  private View cancelFeeTipsLayoutView;
  private View expandLayoutView;
  private View infoExpandLayoutView;

  /**
   * Uses the window's decor view as the search root, so every ID is found anywhere in the
   * activity's content; calling this before the layout is set makes the first required lookup
   * fail.
   */
  public OrderDetailsBossCanceledActivity_ViewBinding(OrderDetailsBossCanceledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view; all lookups below search only the subtree under source,
   * and target is final so the anonymous listeners can capture it.
   */
  public OrderDetailsBossCanceledActivity_ViewBinding(final OrderDetailsBossCanceledActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since each one is also saved into its own field
    // before the next lookup overwrites this variable.
    View view;
    // Each required lookup fails with an exception that carries the quoted field description when
    // the ID is absent or the view is not of the requested class, so a layout change that drops or
    // retypes one of these views stops construction here; fields assigned before the failure stay
    // set on target.
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'mPriceTypeTv'", TextView.class);
    target.mMessagePriceTv = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'mMessagePriceTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", TextView.class);
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'mContactNameTv'", TextView.class);
    target.mContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    // Only the view is bound here; adapters and layout managers for this list are left to the
    // activity.
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
    // The scroll container is bound like any other view; nothing in this class reacts to
    // scrolling.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRootLayout = Utils.findRequiredViewAsType(source, R.id.title_root_layout, "field 'mTitleRootLayout'", RelativeLayout.class);
    target.mStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.status_info_tv, "field 'mStatusInfoTv'", TextView.class);
    target.mCancelNameTv = Utils.findRequiredViewAsType(source, R.id.cancel_name_tv, "field 'mCancelNameTv'", TextView.class);
    target.mCancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'mCancelReasonTv'", TextView.class);
    target.mCancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'mCancelTimeTv'", TextView.class);
    // A second list view in the cancel section, bound the same way as the welfare list and
    // likewise left without an adapter here.
    target.mCancelImgView = Utils.findRequiredViewAsType(source, R.id.cancel_img_view, "field 'mCancelImgView'", RecyclerView.class);
    target.mAuditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'mAuditStateTv'", TextView.class);
    target.mAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.audit_time_tv, "field 'mAuditTimeTv'", TextView.class);
    target.mAuditInfoTv = Utils.findRequiredViewAsType(source, R.id.audit_info_tv, "field 'mAuditInfoTv'", TextView.class);
    target.mRefundPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'mRefundPriceTv'", TextView.class);
    target.mRefundScheduleTv = Utils.findRequiredViewAsType(source, R.id.refund_schedule_tv, "field 'mRefundScheduleTv'", TextView.class);
    target.mCancelFeeTv = Utils.findRequiredViewAsType(source, R.id.cancel_fee_tv, "field 'mCancelFeeTv'", TextView.class);
    target.mCompensationTv = Utils.findRequiredViewAsType(source, R.id.compensation_tv, "field 'mCompensationTv'", TextView.class);
    target.mRefundTypeTv = Utils.findRequiredViewAsType(source, R.id.refund_type_tv, "field 'mRefundTypeTv'", TextView.class);
    target.mRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time_tv, "field 'mRefundTimeTv'", TextView.class);
    target.mRefundCodeTv = Utils.findRequiredViewAsType(source, R.id.refund_code_tv, "field 'mRefundCodeTv'", TextView.class);
    // A second set of cancel name, reason, time and image views with distinct IDs; both sets must
    // exist in the layout because every lookup is required.
    target.mCancelNameTv2 = Utils.findRequiredViewAsType(source, R.id.cancel_name_tv2, "field 'mCancelNameTv2'", TextView.class);
    target.mCancelReasonTv2 = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv2, "field 'mCancelReasonTv2'", TextView.class);
    target.mCancelTimeTv2 = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv2, "field 'mCancelTimeTv2'", TextView.class);
    target.mCancelImgView2 = Utils.findRequiredViewAsType(source, R.id.cancel_img_view2, "field 'mCancelImgView2'", RecyclerView.class);
    target.mCancelMoreLayout = Utils.findRequiredViewAsType(source, R.id.cancel_more_layout, "field 'mCancelMoreLayout'", LinearLayout.class);
    target.mExpandTipTv = Utils.findRequiredViewAsType(source, R.id.expand_tips_tv, "field 'mExpandTipTv'", TextView.class);
    // The expand checkbox is bound as a plain field with no listener; toggling is driven through
    // the expand_layout click handler further down.
    target.mExpandCb = Utils.findRequiredViewAsType(source, R.id.expand_cb, "field 'mExpandCb'", CheckBox.class);
    // Binding goes by resource ID, so this field is filled from demand_flag_tv even though the two
    // names differ.
    target.mWorkerDemandFlagTv = Utils.findRequiredViewAsType(source, R.id.demand_flag_tv, "field 'mWorkerDemandFlagTv'", TextView.class);
    target.mWorkerDemandProfessionTv = Utils.findRequiredViewAsType(source, R.id.worker_demand_profession_tv, "field 'mWorkerDemandProfessionTv'", TextView.class);
    target.mWorkerDemandDurationTv = Utils.findRequiredViewAsType(source, R.id.worker_demand_duration_tv, "field 'mWorkerDemandDurationTv'", TextView.class);
    target.mWorkerDemandPriceTv = Utils.findRequiredViewAsType(source, R.id.worker_demand_price_tv, "field 'mWorkerDemandPriceTv'", TextView.class);
    target.mFlagTv = Utils.findRequiredViewAsType(source, R.id.flag_tv, "field 'mFlagTv'", TextView.class);
    target.mWorkerAvatarIv = Utils.findRequiredViewAsType(source, R.id.worker_avatar_iv, "field 'mWorkerAvatarIv'", ImageView.class);
    target.mWorkerNameTv = Utils.findRequiredViewAsType(source, R.id.worker_name_tv, "field 'mWorkerNameTv'", TextView.class);
    target.mWorkerProfessionTv = Utils.findRequiredViewAsType(source, R.id.worker_profession_tv, "field 'mWorkerProfessionTv'", TextView.class);
    target.mWorkerDurationTv = Utils.findRequiredViewAsType(source, R.id.worker_duration_tv, "field 'mWorkerDurationTv'", TextView.class);
    target.mWorkerPriceTv = Utils.findRequiredViewAsType(source, R.id.worker_price_tv, "field 'mWorkerPriceTv'", TextView.class);
    target.mWorkerDaysTv = Utils.findRequiredViewAsType(source, R.id.worker_days_tv, "field 'mWorkerDaysTv'", TextView.class);
    target.mTeamDemandProfessionTv = Utils.findRequiredViewAsType(source, R.id.team_demand_profession_tv, "field 'mTeamDemandProfessionTv'", TextView.class);
    target.mTeamDemandDurationTv = Utils.findRequiredViewAsType(source, R.id.team_demand_duration_tv, "field 'mTeamDemandDurationTv'", TextView.class);
    target.mTeamDemandBudgetTv = Utils.findRequiredViewAsType(source, R.id.team_demand_budget_tv, "field 'mTeamDemandBudgetTv'", TextView.class);
    target.mTeamAvatarIv = Utils.findRequiredViewAsType(source, R.id.team_avatar_iv, "field 'mTeamAvatarIv'", ImageView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTeamProfessionTv = Utils.findRequiredViewAsType(source, R.id.team_profession_tv, "field 'mTeamProfessionTv'", TextView.class);
    target.mTeamDurationTv = Utils.findRequiredViewAsType(source, R.id.team_duration_tv, "field 'mTeamDurationTv'", TextView.class);
    target.mTeamBudgetTv = Utils.findRequiredViewAsType(source, R.id.team_budget_tv, "field 'mTeamBudgetTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'mPaymentTypeTv'", TextView.class);
    target.mInfoMoreLayout = Utils.findRequiredViewAsType(source, R.id.info_more_layout, "field 'mInfoMoreLayout'", LinearLayout.class);
    target.mInfoExpandTipTv = Utils.findRequiredViewAsType(source, R.id.info_expand_tips_tv, "field 'mInfoExpandTipTv'", TextView.class);
    target.mInfoExpandCb = Utils.findRequiredViewAsType(source, R.id.info_expand_cb, "field 'mInfoExpandCb'", CheckBox.class);
    // The description names the method rather than a field, so a missing back_iv produces an error
    // that points at the click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // A debouncing listener ignores further clicks that arrive before its posted re-enable runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, which lets the one activity method tell the five
        // sources apart by their ID.
        target.onViewClicked(clicked);
      }
    });
    // The worker layout forwards to the same handler as the back button; there is no separate
    // per-view method.
    view = Utils.findRequiredView(source, R.id.worker_layout, "method 'onViewClicked'");
    workerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring for the cancel-fee tips area; the field saved on the line after this one is what
    // unbind later uses to detach it.
    view = Utils.findRequiredView(source, R.id.cancel_fee_tips_layout, "method 'onViewClicked'");
    cancelFeeTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Clicks on the whole expand row, not the checkbox itself, are what reach the activity for the
    // cancel section.
    view = Utils.findRequiredView(source, R.id.expand_layout, "method 'onViewClicked'");
    expandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The info section's expand row is wired last; its checkbox and tip text were bound above
    // without listeners.
    view = Utils.findRequiredView(source, R.id.info_expand_layout, "method 'onViewClicked'");
    infoExpandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsBossCanceledActivity target = this.target;
    // Guards against double release, since the instance cannot be rebound after the fields below
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are nulled, so even if a later step throws, a retry is
    // reported as already cleared instead of running twice.
    this.target = null;

    // Nulling every bound field stops the activity from holding the view hierarchy after unbind;
    // code that touches these fields afterward gets a NullPointerException.
    target.mTotalPriceTv = null;
    target.mPriceTypeTv = null;
    target.mMessagePriceTv = null;
    target.mPayPriceTv = null;
    target.mPaymentStatusTv = null;
    target.mContactNameTv = null;
    target.mContactPhoneTv = null;
    target.mAddressTv = null;
    target.mWelfareRecyclerView = null;
    target.mNoWelfareTv = null;
    target.mIntroEt = null;
    target.mOrderNumTv = null;
    target.mCreateTv = null;
    target.mNestedScrollView = null;
    target.mTitleTv = null;
    target.mTitleRootLayout = null;
    target.mStatusInfoTv = null;
    target.mCancelNameTv = null;
    target.mCancelReasonTv = null;
    target.mCancelTimeTv = null;
    target.mCancelImgView = null;
    target.mAuditStateTv = null;
    target.mAuditTimeTv = null;
    target.mAuditInfoTv = null;
    target.mRefundPriceTv = null;
    target.mRefundScheduleTv = null;
    target.mCancelFeeTv = null;
    target.mCompensationTv = null;
    target.mRefundTypeTv = null;
    target.mRefundTimeTv = null;
    target.mRefundCodeTv = null;
    target.mCancelNameTv2 = null;
    target.mCancelReasonTv2 = null;
    target.mCancelTimeTv2 = null;
    target.mCancelImgView2 = null;
    target.mCancelMoreLayout = null;
    target.mExpandTipTv = null;
    target.mExpandCb = null;
    target.mWorkerDemandFlagTv = null;
    target.mWorkerDemandProfessionTv = null;
    target.mWorkerDemandDurationTv = null;
    target.mWorkerDemandPriceTv = null;
    target.mFlagTv = null;
    target.mWorkerAvatarIv = null;
    target.mWorkerNameTv = null;
    target.mWorkerProfessionTv = null;
    target.mWorkerDurationTv = null;
    target.mWorkerPriceTv = null;
    target.mWorkerDaysTv = null;
    target.mTeamDemandProfessionTv = null;
    target.mTeamDemandDurationTv = null;
    target.mTeamDemandBudgetTv = null;
    target.mTeamAvatarIv = null;
    target.mTeamNameTv = null;
    target.mTeamProfessionTv = null;
    target.mTeamDurationTv = null;
    target.mTeamBudgetTv = null;
    target.mPayTimeTv = null;
    target.mPaymentTypeTv = null;
    target.mInfoMoreLayout = null;
    target.mInfoExpandTipTv = null;
    target.mInfoExpandCb = null;

    // Each anonymous listener captured target, so detaching them stops these views from keeping
    // the activity reachable; the stored view fields are then dropped as well.
    backIvView.setOnClickListener(null);
    backIvView = null;
    workerLayoutView.setOnClickListener(null);
    workerLayoutView = null;
    cancelFeeTipsLayoutView.setOnClickListener(null);
    cancelFeeTipsLayoutView = null;
    expandLayoutView.setOnClickListener(null);
    expandLayoutView = null;
    // Last of the five; each view saved by the constructor is cleared here in the same order it
    // was wired.
    infoExpandLayoutView.setOnClickListener(null);
    infoExpandLayoutView = null;
  }
}
