/*
 * Wires SelectProfessionActivity's views in Butter Knife style. The constructor finds the category
 * and profession lists under a root view (the decor view by default) and stores them in the
 * activity. It also routes clicks on the back and search views to onViewClicked through debouncing
 * listeners. Those two views are held here so unbind can detach their listeners. unbind nulls the
 * fields and listeners and refuses to run twice.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectProfessionActivity_ViewBinding implements Unbinder {
  private SelectProfessionActivity target;

  /**
   * Back view, held so unbind can remove its listener.
   */
  private View view2131296351;

  /**
   * Search view, held for the same reason.
   */
  private View view2131297311;

  @UiThread
  public SelectProfessionActivity_ViewBinding(SelectProfessionActivity target) {
    // Lookups start at the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProfessionActivity_ViewBinding(final SelectProfessionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once and names the field.
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mProfessionView = Utils.findRequiredViewAsType(source, R.id.profession_view, "field 'mProfessionView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search layout has no field; it only forwards clicks.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProfessionActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRecyclerView = null;
    target.mProfessionView = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
