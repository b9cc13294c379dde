/*
 * Binds PostJobsActivity's form views and click handlers to the layout rooted at a given view, and
 * undoes that binding. The constructor first looks up ten views into the activity's fields. It
 * then looks up eleven clickable views, keeps each one in a private field and attaches a
 * debouncing listener that forwards the click to target.onViewClicked. unbind may be called only
 * once after construction; it clears the activity's fields and removes every listener, using the
 * stored views.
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

public class PostJobsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared, which is how a second
   * unbind call is detected.
   */
  private PostJobsActivity target;

  /**
   * Each of these private View fields keeps one clickable view found in the constructor, so unbind
   * can remove its listener later without searching the layout again.
   */
  private View view7f090088;

  private View view7f090229;

  private View view7f09012f;

  private View view7f090181;

  private View view7f09018c;

  private View view7f090152;

  private View view7f090044;

  private View view7f090186;

  private View view7f0900eb;

  private View view7f0900e5;

  private View view7f090222;

  public PostJobsActivity_ViewBinding(PostJobsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PostJobsActivity_ViewBinding(final PostJobsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, and the quoted text names the field in that message. Lookups run in order, so a
    // failure part way through leaves the earlier fields assigned.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mRecruitTypeTv = Utils.findRequiredViewAsType(source, R.id.recruit_type_tv, "field 'mRecruitTypeTv'", TextView.class);
    target.mJobsNameEt = Utils.findRequiredViewAsType(source, R.id.jobs_name_et, "field 'mJobsNameEt'", EditText.class);
    target.mJobTypeTv = Utils.findRequiredViewAsType(source, R.id.job_type_tv, "field 'mJobTypeTv'", TextView.class);
    target.mYearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'mYearsTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mWelfareTv = Utils.findRequiredViewAsType(source, R.id.welfare_tv, "field 'mWelfareTv'", TextView.class);
    // The same pattern repeats for all eleven clickable views: find the view, remember it in a
    // field, then attach a listener. Every listener passes the clicked view to the same
    // onViewClicked, so the activity has to tell the views apart itself.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f090088 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled in the same main-thread cycle, so a rapid repeat tap on a row or button does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so the
        // listener keeps the activity reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_recruit_type_layout, "method 'onViewClicked'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_job_name_layout, "method 'onViewClicked'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.years_layout, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_layout, "method 'onViewClicked'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emolument_layout, "method 'onViewClicked'");
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.description_layout, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address_layout, "method 'onViewClicked'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_welfare_layout, "method 'onViewClicked'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostJobsActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so each binding
    // may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding itself stops referencing the activity while
    // the local copy is still used below.
    this.target = null;

    target.mContentLayout = null;
    target.mRecruitTypeTv = null;
    target.mJobsNameEt = null;
    target.mJobTypeTv = null;
    target.mYearsTv = null;
    target.mEducationTv = null;
    target.mEmolumentTv = null;
    target.mDescriptionTv = null;
    target.mAddressTv = null;
    target.mWelfareTv = null;

    // Each listener captured the activity, so a view that outlived the activity would otherwise
    // keep it in memory. Removing the listener prevents that, and nulling the field lets the
    // binding drop the view as well.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
