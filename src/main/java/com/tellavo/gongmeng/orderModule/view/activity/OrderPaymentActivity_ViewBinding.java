/*
 * Connects OrderPaymentActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then wires five clickable views to the activity's single
 * onViewClicked handler through debouncing listeners. Each clickable view is kept in a field so
 * unbind can detach its listener and clear every reference.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the guard against unbinding twice.
   */
  private OrderPaymentActivity target;

  private View view2131296351;

  private View view2131297660;

  private View view2131296354;

  private View view2131297353;

  private View view2131297066;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   */
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mWechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'mWechatCb'", CheckBox.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mBalanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'mBalanceCb'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener drops a click that comes straight after another, so one double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_layout, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_other_layout, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_btn, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaymentActivity target = this.target;
    // A second call fails here instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mWechatCb = null;
    target.mTimeTv = null;
    target.mBalanceTv = null;
    target.mBalanceCb = null;
    target.mRecyclerView = null;

    // Detaching the listeners removes their references to the activity before the view fields are
    // dropped.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
