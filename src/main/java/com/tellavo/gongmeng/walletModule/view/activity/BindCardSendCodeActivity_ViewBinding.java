/*
 * Binds BindCardSendCodeActivity's phone label, code field, resend label and confirm button, and
 * sends clicks on the resend label, confirm button and back icon to onViewClicked. The resend and
 * confirm views serve both as fields and as click targets, so each is looked up once, cast, and
 * its listener view stored for unbind. Every lookup is required, so the layout must contain all
 * five ids.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class BindCardSendCodeActivity_ViewBinding implements Unbinder {
  private BindCardSendCodeActivity target;

  /**
   * Kept apart from the activity's field so unbind can still clear the listener after that field
   * is nulled.
   */
  private View sendCodeTvView;

  private View confirmBtnView;

  private View backIvView;

  public BindCardSendCodeActivity_ViewBinding(BindCardSendCodeActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardSendCodeActivity_ViewBinding(final BindCardSendCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view is not a TextView.
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    // While the activity keeps the confirm button disabled, Android delivers no clicks to this
    // listener.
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
  }

  @Override
  public void unbind() {
    BindCardSendCodeActivity target = this.target;
    // Fails on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.mCodeEt = null;
    target.mSendCodeTv = null;
    target.mConfirmBtn = null;

    // Clearing the listeners releases the anonymous listeners that reference the activity.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
