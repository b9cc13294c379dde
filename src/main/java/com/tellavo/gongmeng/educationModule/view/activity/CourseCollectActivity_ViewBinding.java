/*
 * Connects CourseCollectActivity's list and refresh layout to its layout views, and routes back_iv
 * clicks to onViewClicked through a debouncing listener. It keeps the back view so unbind can
 * detach that listener. unbind clears the activity's fields and may run only once.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CourseCollectActivity_ViewBinding implements Unbinder {
  private CourseCollectActivity target;

  private View viewBackIv;

  public CourseCollectActivity_ViewBinding(CourseCollectActivity target) {
    // Binding against the decor view lets required views be found anywhere in the activity's
    // window; a missing id stops binding with an exception that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCollectActivity_ViewBinding(final CourseCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCollectActivity target = this.target;
    // Calling unbind a second time throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
