/*
 * Binds AddBankCardActivity's number field, name text and next button by id. Clicks on the next
 * button, back icon and supported-banks link go to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners again and can run only once.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'mNumEt'", EditText.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    View view;
    // Looked up once because the same view is both the mNextBtn field and a click source.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    nextBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.check_supported_tv, "method 'onViewClicked'");
    // Kept only for unbind; the activity has no field for this view.
    checkSupportedTvView = view;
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
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumEt = null;
    target.mNameTv = null;
    target.mNextBtn = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the cleared activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    checkSupportedTvView.setOnClickListener(null);
    checkSupportedTvView = null;
  }

  /**
   * Declared after the methods but used by both. target is null after unbind, which is what marks
   * the binding as cleared.
   */
  private AddBankCardActivity target;

  private View nextBtnView;
  private View backIvView;
  private View checkSupportedTvView;
}
