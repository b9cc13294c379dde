/*
 * Connects a JobDetailsActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's fields. It also attaches click listeners
 * that all forward to the single target.onViewClicked, which tells the taps apart by the clicked
 * view's id. The views that carry listeners are also kept in this object's own fields so unbind
 * can later detach them. Construction must come before unbind, and unbind may run only once,
 * because it clears target and then refuses a second call.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, and the null also marks
   * the binding as already cleared.
   */
  private JobDetailsActivity target;

  /**
   * Holds a view that has a listener so unbind can remove it; the five such fields match the five
   * setOnClickListener calls one to one.
   */
  private View view7f08015e;

  private View view7f0800ee;

  private View view7f08018a;

  private View view7f08018e;

  private View view7f0800f9;

  /**
   * Uses the activity's window decor view as the root, so every id below is searched across the
   * whole window content.
   */
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class. A layout change that drops or retypes a view therefore fails at binding time
    // rather than as a later null.
    target.mJobsNameTv = Utils.findRequiredViewAsType(source, R.id.jobs_name_tv, "field 'mJobsNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mYearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'mYearsTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mScaleTv = Utils.findRequiredViewAsType(source, R.id.scale_tv, "field 'mScaleTv'", TextView.class);
    target.mWelfareTv = Utils.findRequiredViewAsType(source, R.id.welfare_tv, "field 'mWelfareTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mDistrictTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mCollectCb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'mCollectCb'", CheckBox.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'mCollectTv'", TextView.class);
    // post_tv is both a field and a click source: it is found once as a plain View, cast to
    // TextView for mPostTv, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'mPostTv' and method 'onViewClicked'");
    target.mPostTv = Utils.castView(view, R.id.post_tv, "field 'mPostTv'", TextView.class);
    view7f08015e = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst; p0 is
    // the tapped view, whose id tells the activity which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_iv, copy_layout, collect_layout and company_layout are only click sources, so no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_layout, "method 'onViewClicked'");
    view7f08018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onViewClicked'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_layout, "method 'onViewClicked'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final JobDetailsActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of nulling everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the view tree through its
    // fields after unbinding.
    target.mJobsNameTv = null;
    target.mDateTv = null;
    target.mEmolumentTv = null;
    target.mCityTv = null;
    target.mYearsTv = null;
    target.mEducationTv = null;
    target.mLogoIv = null;
    target.mCompanyNameTv = null;
    target.mScaleTv = null;
    target.mWelfareTv = null;
    target.mDescriptionTv = null;
    target.mDistrictTv = null;
    target.mAddressTv = null;
    target.mCollectCb = null;
    target.mCollectTv = null;
    target.mPostTv = null;

    // Each listener captures target, so removing them ensures no later click reaches the activity
    // through this binding.
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
