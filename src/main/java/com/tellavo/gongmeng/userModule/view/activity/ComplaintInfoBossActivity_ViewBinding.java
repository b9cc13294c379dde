/*
 * Connects ComplaintInfoBossActivity's annotated fields to views looked up by id in a source view,
 * and routes clicks on back_iv and revocation_tv to onViewClicked. The one-argument constructor
 * uses the activity's window decor view as the source. unbind may run once; it clears every field
 * reference and removes both click listeners.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class ComplaintInfoBossActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind is detected.
   */
  private ComplaintInfoBossActivity target;

  /**
   * Kept only so unbind can detach the click listeners it installs on these two views.
   */
  private View backIvView;
  private View revocationTvView;

  public ComplaintInfoBossActivity_ViewBinding(ComplaintInfoBossActivity target) {
    // Delegates with the decor view, so every id is searched for in the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintInfoBossActivity_ViewBinding(final ComplaintInfoBossActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'mStatusTv'", TextView.class);
    target.mStatusTipsTv = Utils.findRequiredViewAsType(source, R.id.status_tips_tv, "field 'mStatusTipsTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'mIdTv'", TextView.class);
    target.mComplaintDateTv = Utils.findRequiredViewAsType(source, R.id.complaint_date_tv, "field 'mComplaintDateTv'", TextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mApplicationDateTv = Utils.findRequiredViewAsType(source, R.id.application_date_tv, "field 'mApplicationDateTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOrderDaysTv = Utils.findRequiredViewAsType(source, R.id.order_days_tv, "field 'mOrderDaysTv'", TextView.class);
    // The field named mOrderDateTv is bound to duration_tv, matching the @BindView on that field.
    target.mOrderDateTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mOrderDateTv'", TextView.class);
    target.mNoImageTv = Utils.findRequiredViewAsType(source, R.id.no_image_tv, "field 'mNoImageTv'", TextView.class);
    target.mReplayLayout = Utils.findRequiredViewAsType(source, R.id.replay_layout, "field 'mReplayLayout'", LinearLayout.class);
    target.mReplayTv = Utils.findRequiredViewAsType(source, R.id.replay_tv, "field 'mReplayTv'", TextView.class);
    target.mReplayReasonTv = Utils.findRequiredViewAsType(source, R.id.replay_reason_tv, "field 'mReplayReasonTv'", TextView.class);
    target.mReplayRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_recycler_view, "field 'mReplayRecyclerView'", RecyclerView.class);
    target.mReplyNoImageTv = Utils.findRequiredViewAsType(source, R.id.replay_no_image_tv, "field 'mReplyNoImageTv'", TextView.class);
    target.mRejectLayout = Utils.findRequiredViewAsType(source, R.id.reject_layout, "field 'mRejectLayout'", LinearLayout.class);
    target.mRejectExplainTv = Utils.findRequiredViewAsType(source, R.id.reject_explain_tv, "field 'mRejectExplainTv'", TextView.class);
    target.mRejectDateTv = Utils.findRequiredViewAsType(source, R.id.reject_date_tv, "field 'mRejectDateTv'", TextView.class);
    target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'mRefundLayout'", LinearLayout.class);
    target.mRefundAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'mRefundAmountTv'", TextView.class);
    target.mCompensationTv = Utils.findRequiredViewAsType(source, R.id.compensation_tv, "field 'mCompensationTv'", TextView.class);
    target.mRefundDateTv = Utils.findRequiredViewAsType(source, R.id.refund_date_tv, "field 'mRefundDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revocation_tv, "method 'onViewClicked'");
    revocationTvView = view;
    // The same debouncing on the revoke button keeps a rapid double tap from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintInfoBossActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.mStatusTv = null;
    target.mStatusTipsTv = null;
    target.mScrollView = null;
    target.mIdTv = null;
    target.mComplaintDateTv = null;
    target.mDaysTv = null;
    target.mContentTv = null;
    target.mRecyclerView = null;
    target.mApplicationDateTv = null;
    target.mOrderNumTv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mPriceTv = null;
    target.mOrderDaysTv = null;
    target.mOrderDateTv = null;
    target.mNoImageTv = null;
    target.mReplayLayout = null;
    target.mReplayTv = null;
    target.mReplayReasonTv = null;
    target.mReplayRecyclerView = null;
    target.mReplyNoImageTv = null;
    target.mRejectLayout = null;
    target.mRejectExplainTv = null;
    target.mRejectDateTv = null;
    target.mRefundLayout = null;
    target.mRefundAmountTv = null;
    target.mCompensationTv = null;
    target.mRefundDateTv = null;

    // Listeners are cleared before the views are released, so the views no longer call back into
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    revocationTvView.setOnClickListener(null);
    revocationTvView = null;
  }
}
