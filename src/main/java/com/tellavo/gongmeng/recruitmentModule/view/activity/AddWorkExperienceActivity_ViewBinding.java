/*
 * Wires AddWorkExperienceActivity's annotated view fields and its click handler to views found
 * under a root view, and undoes that wiring in unbind. The constructor looks up each view by id,
 * assigns thirteen fields, and attaches a debouncing listener that forwards clicks to
 * onViewClicked on eight clickable views. Those eight views are also kept in fields so that unbind
 * can detach their listeners. unbind works once: it clears the target reference first and throws
 * on a second call.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class AddWorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later uses it to detect a repeated call.
   */
  private AddWorkExperienceActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners; the field names are
   * used as they stand.
   */
  private View view2131296351;

  private View view2131297338;

  private View view2131297674;

  private View view2131297370;

  private View view2131297360;

  private View view2131297334;

  private View view2131296609;

  private View view2131297468;

  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkExperienceActivity_ViewBinding(final AddWorkExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field or method given here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mCompanyNameLineView = Utils.findRequiredViewAsType(source, R.id.company_name_line_view, "field 'mCompanyNameLineView'", FocusLineView.class);
    target.mJobsNameEt = Utils.findRequiredViewAsType(source, R.id.jobs_name_et, "field 'mJobsNameEt'", EditText.class);
    target.mJobsNameLineView = Utils.findRequiredViewAsType(source, R.id.jobs_name_line_view, "field 'mJobsNameLineView'", FocusLineView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mWorkTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'mWorkTypeTv'", TextView.class);
    target.mIndustryEt = Utils.findRequiredViewAsType(source, R.id.industry_et, "field 'mIndustryEt'", EditText.class);
    target.mIndustryLineView = Utils.findRequiredViewAsType(source, R.id.industry_line_view, "field 'mIndustryLineView'", FocusLineView.class);
    target.mScaleTv = Utils.findRequiredViewAsType(source, R.id.scale_tv, "field 'mScaleTv'", TextView.class);
    target.mCompanyTypeTv = Utils.findRequiredViewAsType(source, R.id.company_type_tv, "field 'mCompanyTypeTv'", TextView.class);
    // The same local variable is reused for every clickable view, and each view is saved in its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_duration_layout, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_description_layout, "method 'onViewClicked'");
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_work_type_layout, "method 'onViewClicked'");
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_scale_layout, "method 'onViewClicked'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_company_type_layout, "method 'onViewClicked'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv_layout, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkExperienceActivity target = this.target;
    // Because target is cleared before the views are released, a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no bound views after unbind.
    target.mTitleTv = null;
    target.mContentLayout = null;
    target.mCompanyNameEt = null;
    target.mCompanyNameLineView = null;
    target.mJobsNameEt = null;
    target.mJobsNameLineView = null;
    target.mDurationTv = null;
    target.mDescriptionTv = null;
    target.mWorkTypeTv = null;
    target.mIndustryEt = null;
    target.mIndustryLineView = null;
    target.mScaleTv = null;
    target.mCompanyTypeTv = null;

    // Detaching each listener stops the views from keeping the binding and its target reachable
    // through click callbacks.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
