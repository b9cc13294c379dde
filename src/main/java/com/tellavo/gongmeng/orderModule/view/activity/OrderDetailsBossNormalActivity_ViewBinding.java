/*
 * Binds views from an inflated order-details layout into fields of the activity, wires click
 * handlers on eleven views, and later releases all of it. The constructor looks up each required
 * view in the source tree by resource id, casts it to the expected widget class and stores it on
 * the target. Each of the eleven clickable views gets a debouncing listener that forwards to the
 * target's single onViewClicked method, passing the clicked view so the target can branch on its
 * id. The clickable views are also kept in fields here so that unbind can detach their listeners,
 * and unbind may run only once per instance.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

/**
 * Acts as the Unbinder for one activity instance, holding the target from construction until
 * unbind clears it.
 */
public class OrderDetailsBossNormalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private OrderDetailsBossNormalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the ten View fields below play the
   * same role for the other clickable views.
   */
  private View backIvView;

  private View cancelTvView;

  private View generateTvView;

  private View paymentTvView;

  private View phoneLayoutView;

  private View priceTipsLayoutView;

  private View sendMsgLayoutView;

  private View completedTvView;

  private View acceptanceTvView;

  private View evaluationTvView;

  private View workerLayoutView;

  /**
   * Searches the activity's window decor view, so every id in the activity's content is reachable;
   * the content must already be set, or the required lookups below fail.
   */
  public OrderDetailsBossNormalActivity_ViewBinding(OrderDetailsBossNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly, so a layout lacking any listed id fails here instead of at
   * first use of the field.
   */
  public OrderDetailsBossNormalActivity_ViewBinding(final OrderDetailsBossNormalActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view below, since those need only the plain View to attach a
    // listener and record for unbind.
    View view;
    // Butter Knife's required lookup throws when the id is absent or the view is not of the given
    // class, and the quoted text names the field in that error; e.g. a layout without status_tv
    // fails with a message mentioning mStatusTv.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.status_info_tv, "field 'mStatusInfoTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mMessagePriceTv = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'mMessagePriceTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'mContactNameTv'", TextView.class);
    target.mContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager must be set by the
    // activity before it shows anything.
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRootLayout = Utils.findRequiredViewAsType(source, R.id.title_root_layout, "field 'mTitleRootLayout'", RelativeLayout.class);
    // The five worker image slots plus the "more" image are bound individually, so the activity
    // fills them by index rather than through a list.
    target.mBidWorker1Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker1_iv, "field 'mBidWorker1Iv'", ImageView.class);
    target.mBidWorker2Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker2_iv, "field 'mBidWorker2Iv'", ImageView.class);
    target.mBidWorker3Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker3_iv, "field 'mBidWorker3Iv'", ImageView.class);
    target.mBidWorker4Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker4_iv, "field 'mBidWorker4Iv'", ImageView.class);
    target.mBidWorker5Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker5_iv, "field 'mBidWorker5Iv'", ImageView.class);
    target.mBidMoreIv = Utils.findRequiredViewAsType(source, R.id.bid_more_iv, "field 'mBidMoreIv'", ImageView.class);
    target.mBidWorkerLayout = Utils.findRequiredViewAsType(source, R.id.bid_worker_layout, "field 'mBidWorkerLayout'", LinearLayout.class);
    target.mBidNameTv = Utils.findRequiredViewAsType(source, R.id.bid_name_tv, "field 'mBidNameTv'", TextView.class);
    target.mBidNumTv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv, "field 'mBidNumTv'", TextView.class);
    // The id is bid_num_tv2 while the field is mBidNum2Tv; changing either side means editing this
    // lookup to match.
    target.mBidNum2Tv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv2, "field 'mBidNum2Tv'", TextView.class);
    target.mDemandFlagTv = Utils.findRequiredViewAsType(source, R.id.demand_flag_tv, "field 'mDemandFlagTv'", TextView.class);
    target.mDemandProfessionTv = Utils.findRequiredViewAsType(source, R.id.demand_profession_tv, "field 'mDemandProfessionTv'", TextView.class);
    target.mDemandDurationTv = Utils.findRequiredViewAsType(source, R.id.demand_duration_tv, "field 'mDemandDurationTv'", TextView.class);
    target.mDemandPriceTv = Utils.findRequiredViewAsType(source, R.id.demand_price_tv, "field 'mDemandPriceTv'", TextView.class);
    target.mFlagTv = Utils.findRequiredViewAsType(source, R.id.flag_tv, "field 'mFlagTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", TextView.class);
    target.mPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'mPaymentTypeTv'", TextView.class);
    // The lookup here has no cast, and its description names the handler method rather than a
    // field, so a missing id reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // processed, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not this.target, so the handler keeps working with
        // the activity regardless of the field's later value.
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the back button; every clickable view routes to the same onViewClicked,
    // which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_tv, "method 'onViewClicked'");
    generateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv, "method 'onViewClicked'");
    paymentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Layouts can be click targets too; the whole phone row responds, not just a text view inside
    // it.
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tips_layout, "method 'onViewClicked'");
    priceTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg_layout, "method 'onViewClicked'");
    sendMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // completed, acceptance and evaluation are bound unconditionally, so these ids must exist in
    // the layout even if the activity hides them for some order states.
    view = Utils.findRequiredView(source, R.id.completed_tv, "method 'onViewClicked'");
    completedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptance_tv, "method 'onViewClicked'");
    acceptanceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_tv, "method 'onViewClicked'");
    evaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the eleven click bindings; adding another needs a new View field and a matching pair
    // of lines in unbind.
    view = Utils.findRequiredView(source, R.id.worker_layout, "method 'onViewClicked'");
    workerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Called by the activity when its views go away; it clears injected fields, then detaches
   * listeners.
   */
  @Override
  public void unbind() {
    OrderDetailsBossNormalActivity target = this.target;
    // A second call finds target null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that the instance holds no reference to the activity
    // once unbind returns; the local copy finishes the work.
    this.target = null;

    // Setting the fields to null drops the activity's references to the view tree, so touching any
    // of them after unbind yields a NullPointerException.
    target.mStatusTv = null;
    target.mStatusInfoTv = null;
    target.mStatusIv = null;
    target.mTotalPriceTv = null;
    target.mMessagePriceTv = null;
    target.mPayPriceTv = null;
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
    target.mBidWorker1Iv = null;
    target.mBidWorker2Iv = null;
    target.mBidWorker3Iv = null;
    target.mBidWorker4Iv = null;
    target.mBidWorker5Iv = null;
    target.mBidMoreIv = null;
    target.mBidWorkerLayout = null;
    target.mBidNameTv = null;
    target.mBidNumTv = null;
    target.mBidNum2Tv = null;
    target.mDemandFlagTv = null;
    target.mDemandProfessionTv = null;
    target.mDemandDurationTv = null;
    target.mDemandPriceTv = null;
    target.mFlagTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mDurationTv = null;
    target.mPriceTv = null;
    target.mDaysTv = null;
    target.mPayTimeTv = null;
    target.mPaymentStatusTv = null;
    target.mPaymentTypeTv = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference
    // and stops further clicks from reaching onViewClicked.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    generateTvView.setOnClickListener(null);
    generateTvView = null;
    paymentTvView.setOnClickListener(null);
    paymentTvView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    priceTipsLayoutView.setOnClickListener(null);
    priceTipsLayoutView = null;
    sendMsgLayoutView.setOnClickListener(null);
    sendMsgLayoutView = null;
    completedTvView.setOnClickListener(null);
    completedTvView = null;
    acceptanceTvView.setOnClickListener(null);
    acceptanceTvView = null;
    evaluationTvView.setOnClickListener(null);
    evaluationTvView = null;
    workerLayoutView.setOnClickListener(null);
    // After this line the instance holds no views and no target; calling unbind again throws
    // IllegalStateException at the null check.
    workerLayoutView = null;
  }
}
