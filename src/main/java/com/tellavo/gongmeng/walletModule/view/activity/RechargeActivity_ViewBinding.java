/*
 * Looks up RechargeActivity's amount field, WeChat checkbox, card list and submit button, and
 * routes clicks on four views to the activity's onViewClicked with the clicked view, which the
 * activity tells apart by id. unbind clears those fields and detaches each listener, and may run
 * only once.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131297468;

  private View view2131296351;

  private View view2131297660;

  private View view2131297353;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
    target.mWechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'mWechatCb'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The submit view is both a field and a click target, so it is found once and then cast to
    // TextView instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    view2131297468 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after the first, so a fast double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_other_layout, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target null and throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountEt = null;
    target.mWechatCb = null;
    target.mRecyclerView = null;
    target.mSubmitTv = null;

    // Each stored view has its listener removed before the field is cleared, so the views no
    // longer hold a listener that references the activity.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
