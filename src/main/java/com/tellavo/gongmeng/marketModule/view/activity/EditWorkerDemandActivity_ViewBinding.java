/*
 * Connects EditWorkerDemandActivity to its layout by finding the five annotated views by id,
 * casting them into the activity's fields, and routing clicks on the five clickable views to
 * onViewClicked. Each clickable view is kept in its own field so that unbind can later detach its
 * listener. unbind clears the activity's fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditWorkerDemandActivity_ViewBinding implements Unbinder {
  private EditWorkerDemandActivity target;

  private View view2131297466;

  private View view2131297355;

  private View view2131297364;

  private View view2131296608;

  private View view2131296351;

  public EditWorkerDemandActivity_ViewBinding(EditWorkerDemandActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkerDemandActivity_ViewBinding(final EditWorkerDemandActivity target, View source) {
    this.target = target;

    View view;
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'mNumEt'", EditText.class);
    // The submit button is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    view2131297466 = view;
    // ButterKnife's debouncing listener drops repeated clicks arriving in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need listeners; the description string is what the lookup reports if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profession_layout, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWorkerDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mProfessionTv = null;
    target.mPriceEt = null;
    target.mTimeTv = null;
    target.mNumEt = null;
    target.mSubmitBtn = null;

    // Listeners are removed before the references are dropped, so the views keep no callbacks
    // pointing back at the activity.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
