/*
 * Binds JobIntentionActivity for ButterKnife. It looks up the five required TextViews into the
 * activity's fields and attaches debouncing click listeners to seven views. Each listener forwards
 * to onViewClicked, which switches on the view id. The clicked views are kept in fields so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class JobIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JobIntentionActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed in unbind.
   */
  private View view2131296351;

  private View view2131297363;

  private View view2131297355;

  private View view2131297354;

  private View view2131297340;

  private View view2131297365;

  private View view2131297468;

  public JobIntentionActivity_ViewBinding(JobIntentionActivity target) {
    // The decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobIntentionActivity_ViewBinding(final JobIntentionActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view has a different type; the description
    // string names the field in that error.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_status_layout, "method 'onViewClicked'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profession_layout, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_position_layout, "method 'onViewClicked'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_emolument_layout, "method 'onViewClicked'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type_layout, "method 'onViewClicked'");
    view2131297365 = view;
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
    JobIntentionActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are null after unbind, so activity code must not touch them afterwards.
    target.mStatusTv = null;
    target.mProfessionTv = null;
    target.mPositionTv = null;
    target.mEmolumentTv = null;
    target.mTypeTv = null;

    // The listeners are detached so the views no longer hold a reference to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
