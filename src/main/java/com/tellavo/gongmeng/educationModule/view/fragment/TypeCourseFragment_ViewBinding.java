/*
 * Connects a TypeCourseFragment to its layout by finding each required view in the source view and
 * storing it in the fragment's matching field. Clicks on the profession and sort layouts go to
 * onViewClicked through debouncing listeners, and unbind clears the fields and both listeners.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeCourseFragment_ViewBinding implements Unbinder {
  private TypeCourseFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131297128;

  private View view2131297417;

  @UiThread
  public TypeCourseFragment_ViewBinding(final TypeCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.profession_layout, "field 'mProfessionLayout' and method 'onViewClicked'");
    target.mProfessionLayout = Utils.castView(view, R.id.profession_layout, "field 'mProfessionLayout'", LinearLayout.class);
    view2131297128 = view;
    // The debouncing listener drops clicks that come too soon after one it just handled, so a fast
    // double tap opens a popup or starts a fetch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mProfessionStateCb = Utils.findRequiredViewAsType(source, R.id.profession_state_cb, "field 'mProfessionStateCb'", CheckBox.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortStateCb = Utils.findRequiredViewAsType(source, R.id.sort_state_cb, "field 'mSortStateCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onViewClicked'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCourseFragment target = this.target;
    // unbind can run once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProfessionLayout = null;
    target.mProfessionTv = null;
    target.mProfessionStateCb = null;
    target.mSortTv = null;
    target.mSortStateCb = null;

    // Removing the listeners stops the detached layouts from keeping the fragment reachable
    // through these anonymous classes.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
  }
}
