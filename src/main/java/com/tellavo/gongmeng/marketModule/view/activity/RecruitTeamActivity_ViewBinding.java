/*
 * Binds RecruitTeamActivity's views and click handling to the ids in its layout using ButterKnife.
 * The constructor looks up each required view and assigns it to the activity's field. For the six
 * clickable views it also keeps a reference and installs a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind reverses this once, clearing the activity's view fields and those
 * listeners; a second call throws.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RecruitTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private RecruitTeamActivity target;

  /**
   * Held only so that unbind can detach the click listener; there is one such field for each
   * clickable view.
   */
  private View view2131297324;

  private View view2131296597;

  private View view2131296613;

  private View view2131296304;

  private View view2131296351;

  private View view2131297466;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity window.
   */
  public RecruitTeamActivity_ViewBinding(RecruitTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitTeamActivity_ViewBinding(final RecruitTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.select_address_layout, "field 'mAddAddressLayout' and method 'onViewClicked'");
    target.mAddAddressLayout = Utils.castView(view, R.id.select_address_layout, "field 'mAddAddressLayout'", LinearLayout.class);
    view2131297324 = view;
    // The debouncing listener drops a rapid repeat click. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'mDefaultAddressLayout' and method 'onViewClicked'");
    target.mDefaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'mDefaultAddressLayout'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mBudgetTv = Utils.findRequiredViewAsType(source, R.id.budget_tv, "field 'mBudgetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.demand_layout, "field 'mDemandLayout' and method 'onViewClicked'");
    target.mDemandLayout = Utils.castView(view, R.id.demand_layout, "field 'mDemandLayout'", LinearLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_demand_layout, "field 'mAddDemandLayout' and method 'onViewClicked'");
    target.mAddDemandLayout = Utils.castView(view, R.id.add_demand_layout, "field 'mAddDemandLayout'", LinearLayout.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'mDefaultTv'", TextView.class);
    // back_iv and submit_btn are bound only for clicks; the activity has no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitTeamActivity target = this.target;
    // A second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddAddressLayout = null;
    target.mDefaultAddressLayout = null;
    target.mWelfareRecyclerView = null;
    target.mTextCountTv = null;
    target.mIntroEt = null;
    target.mProfessionTv = null;
    target.mCategoryTv = null;
    target.mDurationTv = null;
    target.mBudgetTv = null;
    target.mDemandLayout = null;
    target.mAddDemandLayout = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mDefaultTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
  }
}
