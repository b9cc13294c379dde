/*
 * Connects a RecruitWorkerIndexActivity to its views: the constructor looks up the content frame
 * and two tab views by id, stores them in the activity's fields and routes clicks on both tabs to
 * the single onViewClicked handler, while unbind undoes all of this. The two tab views are also
 * kept in this object's own fields so unbind can still detach their listeners after it has cleared
 * the activity's fields.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.TabBarView;

public class RecruitWorkerIndexActivity_ViewBinding implements Unbinder {
  private RecruitWorkerIndexActivity target;

  private View viewSource;

  private View viewSource1;

  public RecruitWorkerIndexActivity_ViewBinding(RecruitWorkerIndexActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitWorkerIndexActivity_ViewBinding(final RecruitWorkerIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.jobs_view, "field 'mJobsView' and method 'onViewClicked'");
    target.mJobsView = Utils.castView(view, R.id.jobs_view, "field 'mJobsView'", TabBarView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TabBarView, so the activity receives the tab itself and can
        // tell the two tabs apart.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.my_view, "field 'mMyView' and method 'onViewClicked'");
    target.mMyView = Utils.castView(view, R.id.my_view, "field 'mMyView'", TabBarView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
  }

  @Override
  public void unbind() {
    RecruitWorkerIndexActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mJobsView = null;
    target.mMyView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
