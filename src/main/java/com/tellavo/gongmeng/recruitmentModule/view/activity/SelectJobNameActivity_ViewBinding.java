/*
 * Connects SelectJobNameActivity to its layout. It finds the two recyclers in the root view and
 * stores them into the activity. It sends clicks on the back icon and the search bar to
 * onViewClicked through debouncing listeners. The short constructor binds against the window's
 * decor view. unbind clears the fields and listeners, and throws IllegalStateException if called
 * again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectJobNameActivity_ViewBinding implements Unbinder {
  private SelectJobNameActivity target;

  private View backIvView;
  private View searchLayoutView;

  @UiThread
  public SelectJobNameActivity_ViewBinding(SelectJobNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectJobNameActivity_ViewBinding(final SelectJobNameActivity target, View source) {
    this.target = target;

    View view;
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mProfessionView = Utils.findRequiredViewAsType(source, R.id.profession_view, "field 'mProfessionView'", RecyclerView.class);
    // The back icon has no field on the activity, so its view is kept here only to remove the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar follows the same pattern: click handling only, with no activity field.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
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
    SelectJobNameActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRecyclerView = null;
    target.mProfessionView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
