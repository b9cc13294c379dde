/*
 * Connects a JobDetailsCompanyActivity to its layout. The constructor fills the activity's
 * thirteen view fields by id under the source view. It also wires the back, copy, company, offline
 * and refresh views to target.onViewClicked through debounced listeners. Those five clickable
 * views are kept in this object so unbind can detach them. unbind nulls the activity's fields and
 * the listeners and may run only once; a second call throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class JobDetailsCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used to detect a repeated unbind.
   */
  private JobDetailsCompanyActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the four view fields below.
   */
  private View view7f08018a;

  private View view7f08018e;

  private View view7f0800ee;

  private View view7f0800fd;

  private View view7f080183;

  public JobDetailsCompanyActivity_ViewBinding(JobDetailsCompanyActivity target) {
    // Uses the window's decor view, so every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsCompanyActivity_ViewBinding(final JobDetailsCompanyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at once with the quoted field name in the
    // message.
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
    // The clickable views are not stored on the activity; onViewClicked tells them apart by id.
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
    view = Utils.findRequiredView(source, R.id.company_layout, "method 'onViewClicked'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // off_line_layout and refresh_layout lead to the confirm dialogs in onViewClicked, which do
    // nothing until job details have loaded.
    view = Utils.findRequiredView(source, R.id.off_line_layout, "method 'onViewClicked'");
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_layout, "method 'onViewClicked'");
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final JobDetailsCompanyActivity target = this.target;
    // Nulling target before the rest makes a repeated unbind fail here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops taps on a still-attached view from reaching the activity after
    // unbinding.
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
  }
}
