/*
 * Binds the privacy screen's back button with ButterKnife: the constructor finds back_iv, failing
 * if it is absent, and attaches a debouncing click listener. unbind may run only once; it clears
 * the target and detaches the listener so the view no longer holds the activity.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class PrivacyProtocolActivity_ViewBinding implements Unbinder {
  private PrivacyProtocolActivity target;

  private View backIvView;

  public PrivacyProtocolActivity_ViewBinding(PrivacyProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyProtocolActivity_ViewBinding(final PrivacyProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored, because the activity's handler takes no arguments and only
        // finishes.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
