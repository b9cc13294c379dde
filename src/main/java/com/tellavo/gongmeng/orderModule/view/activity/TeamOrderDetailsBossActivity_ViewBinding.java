/*
 * Connects a TeamOrderDetailsBossActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the matching activity field, and sends clicks on seven views to the
 * activity's onViewClicked. The instance keeps the target and those seven clickable views so that
 * unbind can later null the activity fields and detach every click listener. Use it in order:
 * construct it once the layout is in place, then call unbind exactly once, because a second call
 * throws.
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
 * Implements ButterKnife's Unbinder, so the owner can hold this object and release all bindings
 * through one unbind call.
 */
public class TeamOrderDetailsBossActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is also
   * the marker that the bindings are already cleared.
   */
  private TeamOrderDetailsBossActivity target;

  /**
   * Each view-prefixed field keeps one clicked view, here the one found for R.id.back_iv, so that
   * unbind can remove its listener.
   */
  private View view2131296351;

  private View view2131296447;

  private View view2131296726;

  private View view2131297073;

  private View view2131297080;

  private View view2131296685;

  private View view2131297694;

  /**
   * Uses the window's decor view as the search root, so it can only find the views after the
   * activity's content view has been set.
   */
  public TeamOrderDetailsBossActivity_ViewBinding(TeamOrderDetailsBossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup at once in this constructor. A layout that lacks any listed id, or has a
   * view of another type under it, fails here and not at first use.
   */
  public TeamOrderDetailsBossActivity_ViewBinding(final TeamOrderDetailsBossActivity target,
      View source) {
    this.target = target;

    // Shared holder for each clickable view before it is copied into its own field.
    View view;
    // The quoted field name is used only to describe the failure when the required view is missing
    // or has the wrong type.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.status_info_tv, "field 'mStatusInfoTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mCommissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'mCommissionTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'mContactNameTv'", TextView.class);
    target.mContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
    // The cast target is TextView, so any TextView subclass found under R.id.intro_et passes the
    // type check.
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRootLayout = Utils.findRequiredViewAsType(source, R.id.title_root_layout, "field 'mTitleRootLayout'", RelativeLayout.class);
    target.mBidTeam1Iv = Utils.findRequiredViewAsType(source, R.id.bid_team1_iv, "field 'mBidTeam1Iv'", ImageView.class);
    target.mBidTeam2Iv = Utils.findRequiredViewAsType(source, R.id.bid_team2_iv, "field 'mBidTeam2Iv'", ImageView.class);
    target.mBidTeam3Iv = Utils.findRequiredViewAsType(source, R.id.bid_team3_iv, "field 'mBidTeam3Iv'", ImageView.class);
    target.mBidTeam4Iv = Utils.findRequiredViewAsType(source, R.id.bid_team4_iv, "field 'mBidTeam4Iv'", ImageView.class);
    target.mBidTeam5Iv = Utils.findRequiredViewAsType(source, R.id.bid_team5_iv, "field 'mBidTeam5Iv'", ImageView.class);
    target.mBidMoreIv = Utils.findRequiredViewAsType(source, R.id.bid_more_iv, "field 'mBidMoreIv'", ImageView.class);
    target.mBidTeamLayout = Utils.findRequiredViewAsType(source, R.id.bid_team_layout, "field 'mBidTeamLayout'", LinearLayout.class);
    target.mBidNameTv = Utils.findRequiredViewAsType(source, R.id.bid_name_tv, "field 'mBidNameTv'", TextView.class);
    target.mBidNumTv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv, "field 'mBidNumTv'", TextView.class);
    target.mBidNum2Tv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv2, "field 'mBidNum2Tv'", TextView.class);
    target.mDemandProfessionTv = Utils.findRequiredViewAsType(source, R.id.demand_profession_tv, "field 'mDemandProfessionTv'", TextView.class);
    target.mDemandDurationTv = Utils.findRequiredViewAsType(source, R.id.demand_duration_tv, "field 'mDemandDurationTv'", TextView.class);
    target.mDemandBudgetTv = Utils.findRequiredViewAsType(source, R.id.demand_budget_tv, "field 'mDemandBudgetTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mBudgetTv = Utils.findRequiredViewAsType(source, R.id.budget_tv, "field 'mBudgetTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", TextView.class);
    target.mPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'mPaymentTypeTv'", TextView.class);
    // Click-only views are looked up without a cast and are not stored in the activity. Only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so the activity's one handler can tell the
        // seven sources apart.
        target.onViewClicked(p0);
      }
    });
    // cancel_tv, generate_tv, payment_tv, phone_layout, evaluation_tv and worker_layout are wired
    // the same way as back_iv, each to the same handler.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_tv, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv, "method 'onViewClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_tv, "method 'onViewClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the seven clickable views. Adding another one needs a field here and a
    // matching reset in unbind.
    view = Utils.findRequiredView(source, R.id.worker_layout, "method 'onViewClicked'");
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Each anonymous listener captures target, so the chain from view to listener to activity stays
   * alive until the listeners are removed here along with the field references.
   */
  @Override
  public void unbind() {
    TeamOrderDetailsBossActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order.
    target.mStatusTv = null;
    target.mStatusInfoTv = null;
    target.mStatusIv = null;
    target.mCommissionTv = null;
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
    target.mBidTeam1Iv = null;
    target.mBidTeam2Iv = null;
    target.mBidTeam3Iv = null;
    target.mBidTeam4Iv = null;
    target.mBidTeam5Iv = null;
    target.mBidMoreIv = null;
    target.mBidTeamLayout = null;
    target.mBidNameTv = null;
    target.mBidNumTv = null;
    target.mBidNum2Tv = null;
    target.mDemandProfessionTv = null;
    target.mDemandDurationTv = null;
    target.mDemandBudgetTv = null;
    target.mAvatarIv = null;
    target.mTeamNameTv = null;
    target.mProfessionTv = null;
    target.mDurationTv = null;
    target.mBudgetTv = null;
    target.mPayTimeTv = null;
    target.mPaymentStatusTv = null;
    target.mPaymentTypeTv = null;

    // Each listener is removed before its reference is dropped. This needs the stored views to be
    // non-null, which holds because the constructor assigns all seven or throws.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
  }
}
