/*
 * Connects JobAddressListActivity to its layout with ButterKnife. It fills the refresh layout and
 * swipe list fields and sends clicks on the back and add views to onViewClicked. unbind clears
 * those fields and listeners and throws if it is called a second time. The one-argument
 * constructor uses the activity window's decor view as the root for every lookup.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class JobAddressListActivity_ViewBinding implements Unbinder {
  private JobAddressListActivity target;

  private View view2131296351;

  private View view2131296302;

  @UiThread
  public JobAddressListActivity_ViewBinding(JobAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobAddressListActivity_ViewBinding(final JobAddressListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view cannot be cast to the given
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'mAddressRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on add starts only
    // one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    view2131296302 = view;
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
    JobAddressListActivity target = this.target;
    // Clearing target before the other fields makes any later unbind call fail fast with "Bindings
    // already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mAddressRecyclerView = null;

    // The two clicked views are held in fields only so their listeners can be detached here,
    // releasing the activity they reference.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
