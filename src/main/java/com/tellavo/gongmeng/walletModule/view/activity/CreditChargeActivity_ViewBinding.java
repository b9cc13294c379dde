/*
 * Binds CreditChargeActivity to its layout. Each required view is found by id, cast, and stored in
 * the activity's fields. Five clickable views forward clicks to target.onViewClicked through
 * DebouncingOnClickListener. Those clickable views are kept in this class's view fields so unbind
 * can detach their listeners. unbind clears every field it set, and a second call throws.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CreditChargeActivity_ViewBinding implements Unbinder {
  private CreditChargeActivity target;

  private View view2131296351;

  private View view2131297468;

  private View view2131296354;

  private View view2131297660;

  private View view2131297353;

  public CreditChargeActivity_ViewBinding(CreditChargeActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreditChargeActivity_ViewBinding(final CreditChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mHaveTv = Utils.findRequiredViewAsType(source, R.id.have_point_tv, "field 'mHaveTv'", TextView.class);
    target.mLackTv = Utils.findRequiredViewAsType(source, R.id.lack_point_tv, "field 'mLackTv'", TextView.class);
    // submit_tv is both a field and a click target, so it is found untyped first and then cast for
    // the field; the description string names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131297468 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick repeated taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'mWechatCb'", CheckBox.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mBalanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'mBalanceCb'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // back_iv, wechat_layout, balance_layout and select_other_layout are bound only for clicks and
    // have no activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_layout, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_other_layout, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreditChargeActivity target = this.target;
    // target is nulled on the first call, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mHaveTv = null;
    target.mLackTv = null;
    target.mSubmitTv = null;
    target.mWechatCb = null;
    target.mBalanceTv = null;
    target.mBalanceCb = null;
    target.mRecyclerView = null;

    // Listeners are removed before their views are released, so these views can no longer call
    // into the activity.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
