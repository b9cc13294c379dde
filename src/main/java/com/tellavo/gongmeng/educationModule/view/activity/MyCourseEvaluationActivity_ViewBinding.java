/*
 * Binds MyCourseEvaluationActivity's list and refresh layout fields and routes back_iv clicks to
 * its onViewClicked. Unbind clears those fields and the listener, and it can run only once.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseEvaluationActivity_ViewBinding implements Unbinder {
  private MyCourseEvaluationActivity target;

  private View view2131296351;

  public MyCourseEvaluationActivity_ViewBinding(MyCourseEvaluationActivity target) {
    // Uses the window decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseEvaluationActivity_ViewBinding(final MyCourseEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    MyCourseEvaluationActivity target = this.target;
    // A cleared target marks a binding that was already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops its hold on the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
