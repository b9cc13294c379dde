/*
 * Butter Knife binding for the featured-course fragment. It assigns the list and refresh layout
 * fields and routes clicks on the two entry layouts to onViewClicked. The clicked views are kept
 * so unbind can remove their listeners, and after unbind the fragment's view fields are null.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoicenessFragment_ViewBinding implements Unbinder {
  private ChoicenessFragment target;

  private View freeLayoutView;

  private View assessLayoutView;

  @UiThread
  public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Throws if the id is missing, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.free_layout, "method 'onViewClicked'");
    freeLayoutView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assess_layout, "method 'onViewClicked'");
    assessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoicenessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment.
    freeLayoutView.setOnClickListener(null);
    freeLayoutView = null;
    assessLayoutView.setOnClickListener(null);
    assessLayoutView = null;
  }
}
