/*
 * Connects SignInFragment's annotated fields to views found under a layout root, and sends clicks
 * on the sign-in and retry views to onViewClicked. The constructor must receive an inflated root
 * containing every listed id. unbind clears the fields and listeners exactly once.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View signInTvView;

  private View tryTvView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    View view;
    // The view is looked up once and used for both the field and the click listener. The touch
    // listener set in initData works alongside this click listener.
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'mSignInTv' and method 'onViewClicked'");
    target.mSignInTv = Utils.castView(view, R.id.sign_in_tv, "field 'mSignInTv'", TextView.class);
    signInTvView = view;
    // ButterKnife's debouncing listener ignores repeat clicks arriving in quick succession, so a
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'mLocationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.try_tv, "field 'mTryTv' and method 'onViewClicked'");
    target.mTryTv = Utils.castView(view, R.id.try_tv, "field 'mTryTv'", TextView.class);
    tryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mLocationStateTv = Utils.findRequiredViewAsType(source, R.id.location_state_tv, "field 'mLocationStateTv'", TextView.class);
    target.mSucceedLayout = Utils.findRequiredViewAsType(source, R.id.succeed_layout, "field 'mSucceedLayout'", LinearLayout.class);
    target.mSignInTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_time_tv, "field 'mSignInTimeTv'", TextView.class);
    target.mSignInLocationTv = Utils.findRequiredViewAsType(source, R.id.sign_in_location_tv, "field 'mSignInLocationTv'", TextView.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'mShadowView'", ShadowView.class);
    target.mShadowView2 = Utils.findRequiredViewAsType(source, R.id.shadow_view2, "field 'mShadowView2'", ShadowView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind call fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so later calls hit the check above.
    this.target = null;

    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mOrderNumTv = null;
    target.mDateTv = null;
    target.mDaysTv = null;
    target.mTimeTv = null;
    target.mSignInTv = null;
    target.mLocationIv = null;
    target.mTryTv = null;
    target.mLocationTv = null;
    target.mLocationStateTv = null;
    target.mSucceedLayout = null;
    target.mSignInTimeTv = null;
    target.mSignInLocationTv = null;
    target.mShadowView = null;
    target.mShadowView2 = null;

    // Removing the listeners drops their references to the fragment held by the views.
    signInTvView.setOnClickListener(null);
    signInTvView = null;
    tryTvView.setOnClickListener(null);
    tryTvView = null;
  }
}
