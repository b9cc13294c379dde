/*
 * Connects OrderDetailsWorkerCanceledActivity's annotated fields to views found by id under a root
 * view, and routes clicks on three views to its onViewClicked. Creating it resolves every field at
 * once, so the activity's content view must already be set, and a missing id or wrong view type
 * fails immediately. unbind undoes both steps and may be called only once.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class OrderDetailsWorkerCanceledActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect a second call.
   */
  private OrderDetailsWorkerCanceledActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners. view2131296351 is
   * back_iv, view2131296396 is boss_info_layout and view2131296524 is commission_tips_layout.
   */
  private View view2131296351;

  private View view2131296396;

  private View view2131296524;

  public OrderDetailsWorkerCanceledActivity_ViewBinding(
      OrderDetailsWorkerCanceledActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsWorkerCanceledActivity_ViewBinding(
      final OrderDetailsWorkerCanceledActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in the error.
    target.mStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.status_info_tv, "field 'mStatusInfoTv'", TextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'mPriceTypeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mCommissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'mCommissionTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRootLayout = Utils.findRequiredViewAsType(source, R.id.title_root_layout, "field 'mTitleRootLayout'", RelativeLayout.class);
    target.mCancelNameTv = Utils.findRequiredViewAsType(source, R.id.cancel_name_tv, "field 'mCancelNameTv'", TextView.class);
    target.mCancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'mCancelReasonTv'", TextView.class);
    target.mCancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'mCancelTimeTv'", TextView.class);
    target.mCancelImgView = Utils.findRequiredViewAsType(source, R.id.cancel_img_view, "field 'mCancelImgView'", RecyclerView.class);
    target.mCompensationTv = Utils.findRequiredViewAsType(source, R.id.compensation_tv, "field 'mCompensationTv'", TextView.class);
    target.mCreditPointTv = Utils.findRequiredViewAsType(source, R.id.credit_point_tv, "field 'mCreditPointTv'", TextView.class);
    target.mAuditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'mAuditStateTv'", TextView.class);
    target.mAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.audit_time_tv, "field 'mAuditTimeTv'", TextView.class);
    target.mAuditInfoTv = Utils.findRequiredViewAsType(source, R.id.audit_info_tv, "field 'mAuditInfoTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'mPaymentTypeTv'", TextView.class);
    // The local view is reused for each click target and also stored in its field, because the
    // listener must later be removed from that exact view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener suppresses a repeat click that arrives right after another, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_info_layout, "method 'onViewClicked'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tips_layout, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsWorkerCanceledActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so later unbind calls see null and throw.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views once the views are no
    // longer in use.
    target.mStatusInfoTv = null;
    target.mOrderTypeTv = null;
    target.mProfessionTv = null;
    target.mCategoryTv = null;
    target.mPriceTypeTv = null;
    target.mPriceTv = null;
    target.mPaymentStatusTv = null;
    target.mPayPriceTv = null;
    target.mDateTv = null;
    target.mAddressTv = null;
    target.mCommissionTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mRatingBar = null;
    target.mWelfareRecyclerView = null;
    target.mNoWelfareTv = null;
    target.mIntroEt = null;
    target.mOrderNumTv = null;
    target.mCreateTv = null;
    target.mNestedScrollView = null;
    target.mTitleTv = null;
    target.mTitleRootLayout = null;
    target.mCancelNameTv = null;
    target.mCancelReasonTv = null;
    target.mCancelTimeTv = null;
    target.mCancelImgView = null;
    target.mCompensationTv = null;
    target.mCreditPointTv = null;
    target.mAuditStateTv = null;
    target.mAuditTimeTv = null;
    target.mAuditInfoTv = null;
    target.mPayTimeTv = null;
    target.mPaymentTypeTv = null;

    // Each listener holds the target activity, so it is removed before the view reference is
    // dropped. Otherwise the views would keep the activity reachable.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
