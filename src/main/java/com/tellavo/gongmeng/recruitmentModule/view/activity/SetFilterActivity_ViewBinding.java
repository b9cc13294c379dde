/*
 * Binds SetFilterActivity's seven labels by id and gives ten clickable views debounced click
 * listeners that all forward to onViewClicked, which switches on the view id. Each clickable view
 * is kept in its own field so unbind can remove its listener. unbind also nulls the labels and the
 * target, and may run only once per binding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SetFilterActivity_ViewBinding implements Unbinder {
  private SetFilterActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor, here back_iv; none is read
   * except in unbind.
   */
  private View view2131296351;

  private View view2131297348;

  private View view2131297333;

  private View view2131297718;

  private View view2131296652;

  private View view2131297245;

  private View view2131296662;

  private View view2131296532;

  private View view2131296530;

  private View view2131297468;

  public SetFilterActivity_ViewBinding(SetFilterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetFilterActivity_ViewBinding(final SetFilterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail, naming the field or method in the message, if an id is missing
    // from source, so every id here must exist in the layout.
    target.mJobTypeTv = Utils.findRequiredViewAsType(source, R.id.job_type_tv, "field 'mJobTypeTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mYearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'mYearsTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mCompanyTypeTv = Utils.findRequiredViewAsType(source, R.id.company_type_tv, "field 'mCompanyTypeTv'", TextView.class);
    target.mCompanyScaleTv = Utils.findRequiredViewAsType(source, R.id.company_scale_tv, "field 'mCompanyScaleTv'", TextView.class);
    // Back finishes the activity without setting a result.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the multi-select job picker with request code 1001.
    view = Utils.findRequiredView(source, R.id.select_job_name_layout, "method 'onViewClicked'");
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the city picker with request code 1044.
    view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The years, education and salary rows open one shared requirement dialog at different
    // indexes.
    view = Utils.findRequiredView(source, R.id.years_layout, "method 'onViewClicked'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_layout, "method 'onViewClicked'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emolument_layout, "method 'onViewClicked'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Company type and scale each open their own option dialog.
    view = Utils.findRequiredView(source, R.id.company_type_layout, "method 'onViewClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_scale_layout, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset clears the filter but keeps the activity open.
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit writes the dialogs' choices into the bean and returns it with RESULT_OK.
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
    SetFilterActivity target = this.target;
    // The first call nulls target, so calling unbind again throws instead of reaching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the labels so the activity keeps no views after unbinding; any later use of them in
    // the activity would hit null.
    target.mJobTypeTv = null;
    target.mCityTv = null;
    target.mYearsTv = null;
    target.mEducationTv = null;
    target.mEmolumentTv = null;
    target.mCompanyTypeTv = null;
    target.mCompanyScaleTv = null;

    // Listeners are removed in the order the constructor attached them, and each field is then
    // nulled.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
