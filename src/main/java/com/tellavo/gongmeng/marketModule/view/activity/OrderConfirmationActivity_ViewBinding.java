/*
 * Binds every annotated field of the order confirmation activity to its view, found by id under a
 * source view. It also gives the seven clickable views debounced listeners that all call
 * onViewClicked. Views that only carry a click, such as submit and back, are kept only in the
 * private fields, so that unbind can detach them. unbind must run at most once: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  /**
   * Held only so unbind can remove their click listeners; the last four have no activity field.
   */
  private View addAddressView;
  private View defaultAddressView;
  private View shadowView;
  private View submitView;
  private View backView;
  private View checkDetailView;
  private View closeView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's layout.
   */
  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so the layout and the fields must stay in step.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    View view;
    // Each click-bound view is found once, cast for its field, remembered for unbind and given a
    // listener. The debouncing listener drops taps that arrive before the previous one has been
    // processed on the main thread, so a quick double tap on submit reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.add_address_layout, "field 'mAddAddressLayout' and method 'onViewClicked'");
    target.mAddAddressLayout = Utils.castView(view, R.id.add_address_layout, "field 'mAddAddressLayout'", LinearLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'mDefaultAddressLayout' and method 'onViewClicked'");
    target.mDefaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'mDefaultAddressLayout'", LinearLayout.class);
    defaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'mDefaultTv'", TextView.class);
    target.mWorkerRecyclerView = Utils.findRequiredViewAsType(source, R.id.worker_recycler_view, "field 'mWorkerRecyclerView'", RecyclerView.class);
    target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mDescriptionEt'", EditText.class);
    target.mNumberTipsTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mNumberTipsTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mOrderPriceTv'", TextView.class);
    target.mMessagePriceTv = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'mMessagePriceTv'", TextView.class);
    target.mTaxPriceTv = Utils.findRequiredViewAsType(source, R.id.tax_price_tv, "field 'mTaxPriceTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
    // The shadow field is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadowView' and method 'onViewClicked'");
    target.mShadowView = view;
    shadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceDetailLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_layout, "field 'mPriceDetailLayout'", LinearLayout.class);
    // These four have no field, so their description names only the method.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_detail_layout, "method 'onViewClicked'");
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the destroyed view hierarchy is not held through them.
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mAddAddressLayout = null;
    target.mDefaultAddressLayout = null;
    target.mDefaultTv = null;
    target.mWorkerRecyclerView = null;
    target.mWelfareRecyclerView = null;
    target.mDescriptionEt = null;
    target.mNumberTipsTv = null;
    target.mTotalPriceTv = null;
    target.mOrderPriceTv = null;
    target.mMessagePriceTv = null;
    target.mTaxPriceTv = null;
    target.mPeopleTv = null;
    target.mShadowView = null;
    target.mPriceDetailLayout = null;

    // Detaches each listener, which holds the activity, before dropping the view reference.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    defaultAddressView.setOnClickListener(null);
    defaultAddressView = null;
    shadowView.setOnClickListener(null);
    shadowView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
