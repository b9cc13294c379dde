/*
 * Binds QuickPaymentProtocolActivity's web view field and wires its back button to the activity's
 * no-argument onViewClicked, then undoes both in unbind. The one-argument constructor binds
 * against the window's decor view, so it must run after the activity's content view has been set.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class QuickPaymentProtocolActivity_ViewBinding implements Unbinder {
  private QuickPaymentProtocolActivity target;

  private View view2131296351;

  public QuickPaymentProtocolActivity_ViewBinding(QuickPaymentProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickPaymentProtocolActivity_ViewBinding(final QuickPaymentProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickPaymentProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // The back view is kept in a field only so its listener can be removed here; a second unbind
    // call throws above because target is already null.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
