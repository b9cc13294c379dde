/*
 * Connects RecruitCompanyIndexActivity to its layout. The constructor looks up the content frame
 * and the four tab bars and stores them in the activity's fields. It also attaches debounced click
 * listeners that call onViewClicked with the tapped tab. unbind reverses this by clearing the
 * activity's fields and the listeners, and it can run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.TabBarView;

public class RecruitCompanyIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private RecruitCompanyIndexActivity target;

  /**
   * The tab views are kept here as well as in the activity, so unbind can still detach their
   * listeners after it clears the activity fields.
   */
  private View candidateView;

  private View lookingView;

  private View jobsView;

  private View myView;

  @UiThread
  public RecruitCompanyIndexActivity_ViewBinding(RecruitCompanyIndexActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitCompanyIndexActivity_ViewBinding(final RecruitCompanyIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // and the message names the field.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.candidate_view, "field 'mCandidateView' and method 'onViewClicked'");
    target.mCandidateView = Utils.castView(view, R.id.candidate_view, "field 'mCandidateView'", TabBarView.class);
    candidateView = view;
    // The debouncing listener ignores further taps until a posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TabBarView before passing it on.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.looking_view, "field 'mLookingView' and method 'onViewClicked'");
    target.mLookingView = Utils.castView(view, R.id.looking_view, "field 'mLookingView'", TabBarView.class);
    lookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jobs_view, "field 'mJobsView' and method 'onViewClicked'");
    target.mJobsView = Utils.castView(view, R.id.jobs_view, "field 'mJobsView'", TabBarView.class);
    jobsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.my_view, "field 'mMyView' and method 'onViewClicked'");
    target.mMyView = Utils.castView(view, R.id.my_view, "field 'mMyView'", TabBarView.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitCompanyIndexActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mCandidateView = null;
    target.mLookingView = null;
    target.mJobsView = null;
    target.mMyView = null;

    candidateView.setOnClickListener(null);
    candidateView = null;
    lookingView.setOnClickListener(null);
    lookingView = null;
    jobsView.setOnClickListener(null);
    jobsView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
