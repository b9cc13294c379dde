/*
 * Binds SelectCourseTypeActivity's grid and submit button to views under a root view and sends
 * submit clicks to onViewClicked. The submit view is also kept in a field of its own so unbind can
 * remove its listener. unbind clears both activity fields and the listener, and throws if it is
 * called a second time.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectCourseTypeActivity_ViewBinding implements Unbinder {
  private SelectCourseTypeActivity target;

  private View view7f0902e2;

  public SelectCourseTypeActivity_ViewBinding(SelectCourseTypeActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourseTypeActivity_ViewBinding(final SelectCourseTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, naming the field in the message.
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mCourseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    view7f0902e2 = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so
    // onSubmit is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCourseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseRecyclerView = null;
    target.mSubmitBtn = null;

    // Detaching the listener ends its reference to the activity, so a view that outlives the
    // activity does not hold it.
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
