/*
 * Connects RecruitCompanyInfoActivity to its layout. The constructor finds ten required views and
 * stores them in the activity's fields. It also gives the back button a debounced click listener
 * that calls onViewClicked. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RecruitCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, so a repeated unbind can be detected.
   */
  private RecruitCompanyInfoActivity target;

  /**
   * Only the back button is kept here, because it is the single view whose listener unbind must
   * remove.
   */
  private View backIv;

  @UiThread
  public RecruitCompanyInfoActivity_ViewBinding(RecruitCompanyInfoActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitCompanyInfoActivity_ViewBinding(final RecruitCompanyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is not the expected
    // type.
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mScaleTv = Utils.findRequiredViewAsType(source, R.id.scale_tv, "field 'mScaleTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mIntroductionRb = Utils.findRequiredViewAsType(source, R.id.introduction_rb, "field 'mIntroductionRb'", RadioButton.class);
    target.mAllJobRb = Utils.findRequiredViewAsType(source, R.id.all_job_rb, "field 'mAllJobRb'", RadioButton.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    // The back button is looked up but not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitCompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoIv = null;
    target.mCompanyNameTv = null;
    target.mScaleTv = null;
    target.mTitleTv = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mRadioGroup = null;
    target.mIntroductionRb = null;
    target.mAllJobRb = null;
    target.mIndicatorLayout = null;

    // Detaching the listener removes the button's reference back to the activity through that
    // listener.
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
