/*
 * Connects an AddWorkerDemandActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds five views and stores them in the activity's fields, then attaches a debounced
 * click listener to each of four clickable views. Every listener forwards the clicked view to the
 * activity's onViewClicked. unbind works only once: it clears the activity's fields and detaches
 * the listeners, so the views no longer reference the activity.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddWorkerDemandActivity_ViewBinding implements Unbinder {
  private AddWorkerDemandActivity target;

  private View view94b;

  private View view380;

  private View view4a7;

  private View view2b7;

  @UiThread
  public AddWorkerDemandActivity_ViewBinding(AddWorkerDemandActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkerDemandActivity_ViewBinding(final AddWorkerDemandActivity target, View source) {
    this.target = target;

    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'mNumEt'", EditText.class);
    View view;
    // submit_btn is both a bound field and a click target, so it is found once and then cast. The
    // same view is kept in view94b so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    view94b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profession_layout, "method 'onViewClicked'");
    view4a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
    view2b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkerDemandActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfessionTv = null;
    target.mPriceEt = null;
    target.mTimeTv = null;
    target.mNumEt = null;
    target.mSubmitBtn = null;

    // Removing each listener drops the anonymous listener's reference to the activity. After that
    // the views no longer keep the activity reachable.
    view94b.setOnClickListener(null);
    view94b = null;
    view380.setOnClickListener(null);
    view380 = null;
    view4a7.setOnClickListener(null);
    view4a7 = null;
    view2b7.setOnClickListener(null);
    view2b7 = null;
  }
}
