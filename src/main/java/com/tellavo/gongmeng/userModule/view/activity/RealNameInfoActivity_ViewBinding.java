/*
 * Connects RealNameInfoActivity to its layout with ButterKnife. The constructor looks up each view
 * by id and stores it in the activity's fields. Taps on the back button, the agreement row and the
 * bank-card row go to onViewClicked through debouncing listeners. unbind undoes this by clearing
 * fields and listeners, and may be called only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View backIvView;
  private View protocolLayoutView;
  private View bindBankCardLayoutView;

  @UiThread
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or has the
    // wrong view type.
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    // Clickable views are kept only so unbind can detach their listeners later.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mCheckProtocolTv = Utils.findRequiredViewAsType(source, R.id.check_protocol_tv, "field 'mCheckProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol_layout, "method 'onViewClicked'");
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bank_card_layout, "method 'onViewClicked'");
    bindBankCardLayoutView = view;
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
    RealNameInfoActivity target = this.target;
    // The first call clears target, so a second call throws; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgIv = null;
    target.mBackIv = null;
    target.mRealNameTv = null;
    target.mNumTv = null;
    target.mCheckProtocolTv = null;

    // Removing each listener drops its reference to the activity before the view reference itself
    // is cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    bindBankCardLayoutView.setOnClickListener(null);
    bindBankCardLayoutView = null;
  }
}
