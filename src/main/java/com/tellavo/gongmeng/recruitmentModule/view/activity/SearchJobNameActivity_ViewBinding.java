/*
 * Connects SearchJobNameActivity to its layout. The constructor looks up the search field, clear
 * icon and recycler in the given root view and stores them into the activity's fields. It routes
 * clicks on the clear icon and the cancel button to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the root. unbind reverses every
 * step and may run only once; a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SearchJobNameActivity_ViewBinding implements Unbinder {
  private SearchJobNameActivity target;

  private View clearIvView;
  private View cancelTvView;

  @UiThread
  public SearchJobNameActivity_ViewBinding(SearchJobNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchJobNameActivity_ViewBinding(final SearchJobNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once, with a message naming the field, if the layout lacks the id
    // or the view has another type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
    // The clear icon view is kept here so unbind can detach its listener.
    clearIvView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel button has no field on the activity; it is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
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
    SearchJobNameActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mClearIv = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
