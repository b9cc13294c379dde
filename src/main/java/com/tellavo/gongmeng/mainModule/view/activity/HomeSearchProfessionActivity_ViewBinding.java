/*
 * Connects HomeSearchProfessionActivity's annotated fields and click method to views in a layout,
 * and detaches them again. The constructor looks up each id in the source view, failing through
 * Utils when a view is absent or has the wrong type. It also puts debouncing click listeners on
 * clear_iv and cancel_tv, and both forward to onViewClicked. unbind clears the fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class HomeSearchProfessionActivity_ViewBinding implements Unbinder {
  private HomeSearchProfessionActivity target;

  /**
   * Kept so that unbind can take the listener off clear_iv.
   */
  private View view2131296507;

  /**
   * Kept so that unbind can take the listener off cancel_tv.
   */
  private View view2131296447;

  @UiThread
  public HomeSearchProfessionActivity_ViewBinding(HomeSearchProfessionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchProfessionActivity_ViewBinding(final HomeSearchProfessionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // cancel_tv has no field; it is looked up only so the click listener can be attached.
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
  @CallSuper
  public void unbind() {
    HomeSearchProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mClearIv = null;
    target.mSearchLayout = null;
    target.mRecyclerView = null;

    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
