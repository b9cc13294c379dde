/*
 * Wires SupportedBanksActivity's views by id from the inflated layout and routes back-button
 * clicks to its onViewClicked. unbind clears the wired fields and the listener, and may be called
 * only once.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SupportedBanksActivity_ViewBinding implements Unbinder {
  private SupportedBanksActivity target;

  private View backIvView;

  @UiThread
  public SupportedBanksActivity_ViewBinding(SupportedBanksActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportedBanksActivity_ViewBinding(final SupportedBanksActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or is not a RecyclerView, so a layout change
    // shows up at bind time.
    target.mBankRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_recycler_view, "field 'mBankRecyclerView'", RecyclerView.class);
    target.mIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mIndexRecyclerView'", RecyclerView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a double
    // tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SupportedBanksActivity target = this.target;
    // A second unbind fails fast here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankRecyclerView = null;
    target.mIndexRecyclerView = null;
    target.mIndexTv = null;

    // Detaching the listener drops its reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
