/*
 * Binds the name and number inputs and the confirm button into RealNameAuthenticationActivity
 * fields. It routes clicks on confirm_btn and back_iv to onViewClicked, which switches on those
 * ids. unbind nulls the fields, removes both listeners and can run only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View view2131296540;

  private View view2131296351;

  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Uses the decor view as root, so the layout must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'mNumEt'", EditText.class);
    // confirm_btn is both a field, whose enabled state the text watchers toggle, and a click
    // target. So it is found once and cast.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131296540 = view;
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
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mNumEt = null;
    target.mConfirmBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // cleared activity.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
