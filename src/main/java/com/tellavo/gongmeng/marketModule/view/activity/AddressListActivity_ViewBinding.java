/*
 * Binds AddressListActivity's refresh layout, swipe list and title view to its fields. Clicks on
 * back_iv and add_btn go through debounced listeners to onViewClicked. unbind clears those fields,
 * detaches both listeners, and throws IllegalStateException if called again.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view380;

  private View view92;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Lookups start from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'mAddressRecyclerView'", SwipeRecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    view92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind fails at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mAddressRecyclerView = null;
    target.mTitleTv = null;

    // Detaching the listeners stops back_iv and add_btn from keeping the activity reachable after
    // unbind.
    view380.setOnClickListener(null);
    view380 = null;
    view92.setOnClickListener(null);
    view92 = null;
  }
}
