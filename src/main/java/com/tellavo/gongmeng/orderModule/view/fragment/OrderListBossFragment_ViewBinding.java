/*
 * Connects the fragment's view fields and click handlers to the inflated layout and later clears
 * them. The constructor looks up each required id, failing if a view is missing or has the wrong
 * type. It keeps the five clickable views in its own fields and sends their clicks to
 * onViewClicked through debouncing listeners. unbind nulls the fragment's fields and removes those
 * listeners, and may run only once.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListBossFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null after unbind, which is how a second
   * unbind is detected.
   */
  private OrderListBossFragment target;

  /**
   * view2131297389 holds the shadow view, view2131297073 the payment button, view2131296487 the
   * check-all layout, view2131296489 the check-detail layout and view2131296514 the close icon.
   */
  private View view2131297389;

  private View view2131297073;

  private View view2131296487;

  private View view2131296489;

  private View view2131296514;

  @UiThread
  public OrderListBossFragment_ViewBinding(final OrderListBossFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSubmitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'mSubmitLayout'", RelativeLayout.class);
    target.mCheckAllCb = Utils.findRequiredViewAsType(source, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mPriceTv'", TextView.class);
    target.mOrderQuantityTv = Utils.findRequiredViewAsType(source, R.id.order_quantity_tv, "field 'mOrderQuantityTv'", TextView.class);
    target.mOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mOrderPriceTv'", TextView.class);
    target.mMessagePriceTv = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'mMessagePriceTv'", TextView.class);
    // The shadow view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadowView' and method 'onViewClicked'");
    target.mShadowView = view;
    view2131297389 = view;
    // Repeated taps in quick succession are filtered before reaching onViewClicked, so the sheet
    // toggle or payment cannot fire twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPriceDetailLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_layout, "field 'mPriceDetailLayout'", LinearLayout.class);
    // The submit bar's payment button is looked up only for its click and is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.payment_tv, "method 'onViewClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_detail_layout, "method 'onViewClicked'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListBossFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no views after unbind; updateList and refreshData check for
    // these nulls.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSubmitLayout = null;
    target.mCheckAllCb = null;
    target.mPriceTv = null;
    target.mOrderQuantityTv = null;
    target.mOrderPriceTv = null;
    target.mMessagePriceTv = null;
    target.mShadowView = null;
    target.mPriceDetailLayout = null;

    // Removing the listeners drops the views' references to the fragment, and the stored views are
    // then released.
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
