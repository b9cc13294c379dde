/*
 * Connects AddBankCardActivity2's view fields to the views with matching ids under a root view.
 * Clicks on the next button, back icon and protocol text are routed to its onViewClicked through
 * debouncing listeners. The clickable views are kept in fields so that unbind can remove their
 * listeners, and unbind also nulls every field it filled.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddBankCardActivity2_ViewBinding implements Unbinder {
  private AddBankCardActivity2 target;

  private View nextBtnView;
  private View backIvView;
  private View protocolTvView;

  @UiThread
  public AddBankCardActivity2_ViewBinding(AddBankCardActivity2 target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity2_ViewBinding(AddBankCardActivity2 target, View source) {
    this.target = target;

    target.mBankLogoIv = Utils.findRequiredViewAsType(source, R.id.bank_logo_iv, "field 'mBankLogoIv'", ImageView.class);
    target.mBankTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'mBankTypeTv'", TextView.class);
    target.mIdNumEt = Utils.findRequiredViewAsType(source, R.id.id_num_et, "field 'mIdNumEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mAcceptCb = Utils.findRequiredViewAsType(source, R.id.accept_cb, "field 'mAcceptCb'", CheckBox.class);
    View view;
    // The next button is both a field and a click target, so it is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    nextBtnView = view;
    // DebouncingOnClickListener dispatches a rapid burst of taps as one call, which keeps a double
    // tap from sending the request twice.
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
    view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onViewClicked'");
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankLogoIv = null;
    target.mBankTypeTv = null;
    target.mIdNumEt = null;
    target.mPhoneEt = null;
    target.mAcceptCb = null;
    target.mNextBtn = null;

    // Removing the listeners drops the views' references to listeners that capture target.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
  }
}
