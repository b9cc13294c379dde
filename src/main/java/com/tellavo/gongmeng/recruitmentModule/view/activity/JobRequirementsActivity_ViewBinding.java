/*
 * Binds JobRequirementsActivity for ButterKnife. It fills the EditText and counter fields and
 * routes submit and back clicks through debouncing listeners to onViewClicked. unbind nulls those
 * fields, detaches both listeners, and throws if called twice.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class JobRequirementsActivity_ViewBinding implements Unbinder {
  private JobRequirementsActivity target;

  private View view2131297468;

  private View view2131296351;

  public JobRequirementsActivity_ViewBinding(JobRequirementsActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobRequirementsActivity_ViewBinding(final JobRequirementsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or of another type; the description string
    // names the failing field.
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobRequirementsActivity target = this.target;
    // target being null means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTv = null;
    target.mTextCountTv = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
