/*
 * Assigns OrderCentreWorkerFragment's pager and tab layout from the inflated view by id, failing
 * during construction if either id is missing; unbind clears both fields.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.MyViewPager;

public class OrderCentreWorkerFragment_ViewBinding implements Unbinder {
  private OrderCentreWorkerFragment target;

  public OrderCentreWorkerFragment_ViewBinding(OrderCentreWorkerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OrderCentreWorkerFragment target = this.target;
    // Because target is nulled just below, any later unbind fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
