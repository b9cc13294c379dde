/*
 * Connects SelectJobNameMultipleActivity to its layout. The constructor fills the counter text and
 * the two recycler fields from the root view. It routes clicks on the back icon, search bar, reset
 * and submit buttons to the single onViewClicked handler, each through its own debouncing
 * listener. The one-argument constructor binds against the window's decor view. unbind nulls the
 * three fields, detaches all four listeners, and throws IllegalStateException on a second call.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectJobNameMultipleActivity_ViewBinding implements Unbinder {
  private SelectJobNameMultipleActivity target;

  private View backIvView;
  private View searchLayoutView;
  private View resetTvView;
  private View submitTvView;

  @UiThread
  public SelectJobNameMultipleActivity_ViewBinding(SelectJobNameMultipleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectJobNameMultipleActivity_ViewBinding(final SelectJobNameMultipleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field, if the id is missing from the layout
    // or the view has another type.
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mProfessionView = Utils.findRequiredViewAsType(source, R.id.profession_view, "field 'mProfessionView'", RecyclerView.class);
    // Click-only views have no activity field; they are kept here so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit goes through the same handler, which switches on the view id to tell the four buttons
    // apart.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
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
    SelectJobNameMultipleActivity target = this.target;
    // Nulling target before clearing anything is what makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTv = null;
    target.mCategoryRecyclerView = null;
    target.mProfessionView = null;

    // Listeners are removed so these views no longer reference the activity through the anonymous
    // classes.
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
