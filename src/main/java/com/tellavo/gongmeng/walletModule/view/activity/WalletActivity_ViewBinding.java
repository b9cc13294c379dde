/*
 * Connects WalletActivity's six amount and count text views to their layout ids. It also attaches
 * debounced click listeners on seven views that all forward the clicked view to the activity's
 * single onViewClicked. That method switches on the view id to pick the action. The clickable
 * views are kept in fields because unbind needs them to detach their listeners. unbind clears the
 * activity's view fields too, and a second call throws.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeat call is detected.
   */
  private WalletActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener. These fields have no
   * other use.
   */
  private View bankCardLayoutView;

  private View backIvView;

  private View pointLayoutView;

  private View detailTvView;

  private View withdrawTvView;

  private View payTvView;

  private View creditPointLayoutView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has a different view type, so a broken layout
    // fails at bind time rather than on first use.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mUsableTv = Utils.findRequiredViewAsType(source, R.id.usable_tv, "field 'mUsableTv'", TextView.class);
    target.mDepositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'mDepositTv'", TextView.class);
    target.mCreditPointTv = Utils.findRequiredViewAsType(source, R.id.credit_point_tv, "field 'mCreditPointTv'", TextView.class);
    target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointTv'", TextView.class);
    // All seven listeners pass the clicked view p0 to the same onViewClicked. A new clickable view
    // therefore needs both a listener here and a case for its id in that switch.
    view = Utils.findRequiredView(source, R.id.bank_card_layout, "method 'onViewClicked'");
    bankCardLayoutView = view;
    // Debouncing drops a click that comes right after an accepted one, so a quick double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_layout, "method 'onViewClicked'");
    pointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv, "method 'onViewClicked'");
    detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
    withdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // credit_point_layout is bound even when initData leaves it hidden, so the lookup needs the id
    // present in the layout either way.
    view = Utils.findRequiredView(source, R.id.credit_point_layout, "method 'onViewClicked'");
    creditPointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Throws on a second call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.mBalanceTv = null;
    target.mUsableTv = null;
    target.mDepositTv = null;
    target.mCreditPointTv = null;
    target.mCardNumTv = null;
    target.mPointTv = null;

    // Removing each listener breaks the link from the view back to the activity, and the field is
    // then released.
    bankCardLayoutView.setOnClickListener(null);
    bankCardLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    pointLayoutView.setOnClickListener(null);
    pointLayoutView = null;
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    withdrawTvView.setOnClickListener(null);
    withdrawTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    creditPointLayoutView.setOnClickListener(null);
    creditPointLayoutView = null;
  }
}
