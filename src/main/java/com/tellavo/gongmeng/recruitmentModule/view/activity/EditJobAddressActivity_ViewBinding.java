/*
 * Connects EditJobAddressActivity to its layout: it looks up the district label and the address
 * field by id and sends clicks on the district row, submit, back and delete to onViewClicked
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditJobAddressActivity_ViewBinding implements Unbinder {
  private EditJobAddressActivity target;

  private View selectCityLayout;

  private View submitBtn;

  private View backIv;

  private View deleteTv;

  public EditJobAddressActivity_ViewBinding(EditJobAddressActivity target) {
    // Without an explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditJobAddressActivity_ViewBinding(final EditJobAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the field name in the message, before the
    // activity's initData can use the field.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mCityTv'", TextView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
    selectCityLayout = view;
    // The district row only opens the dialog, but it goes through the same debounced onViewClicked
    // as the other buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteTv = view;
    // Delete is debounced too, which keeps a quick double tap from sending two delete requests for
    // one address.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditJobAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityTv = null;
    target.mAddressEt = null;

    // Each click view drops its listener and then its reference, so neither the views nor this
    // binder keep the activity alive.
    selectCityLayout.setOnClickListener(null);
    selectCityLayout = null;
    submitBtn.setOnClickListener(null);
    submitBtn = null;
    backIv.setOnClickListener(null);
    backIv = null;
    deleteTv.setOnClickListener(null);
    deleteTv = null;
  }
}
