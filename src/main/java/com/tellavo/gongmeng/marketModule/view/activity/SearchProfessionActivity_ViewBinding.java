/*
 * Wires SearchProfessionActivity's views in Butter Knife style. The constructor looks up each
 * required view under a root (the decor view by default), stores the search box, clear icon and
 * list in the activity's fields, and routes clicks on the clear and cancel views to onViewClicked.
 * The two click views are kept here so unbind can detach their listeners. unbind nulls the
 * activity's fields and listeners and may run only once.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SearchProfessionActivity_ViewBinding implements Unbinder {
  private SearchProfessionActivity target;

  /**
   * Kept only so unbind can remove the clear icon's click listener.
   */
  private View view2131296507;

  private View view2131296447;

  @UiThread
  public SearchProfessionActivity_ViewBinding(SearchProfessionActivity target) {
    // With no root given, lookups start at the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProfessionActivity_ViewBinding(final SearchProfessionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once with a message naming the field.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
    view2131296507 = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel view only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProfessionActivity target = this.target;
    // The binding is marked cleared before fields are nulled; a second unbind call throws instead
    // of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mClearIv = null;
    target.mRecyclerView = null;

    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
