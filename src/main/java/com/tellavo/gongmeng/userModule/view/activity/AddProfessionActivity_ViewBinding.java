/*
 * Binds AddProfessionActivity's profession text, years input and submit button. Clicks on the
 * submit button, the profession picker row and the back icon all go to onViewClicked. unbind
 * clears the fields and removes the listeners, and it throws if called twice.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddProfessionActivity_ViewBinding implements Unbinder {
  private AddProfessionActivity target;

  private View view2131297466;

  private View view2131297355;

  private View view2131296351;

  public AddProfessionActivity_ViewBinding(AddProfessionActivity target) {
    // With only the activity given, the window's decor view becomes the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddProfessionActivity_ViewBinding(final AddProfessionActivity target, View source) {
    this.target = target;

    View view;
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mWorkingYearsEt = Utils.findRequiredViewAsType(source, R.id.working_years_et, "field 'mWorkingYearsEt'", EditText.class);
    // A single lookup serves both the mSubmitBtn field and its click handler. castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    view2131297466 = view;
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
    // target is copied to a local and then set to null, so a repeated unbind reaches the throw.
    AddProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfessionTv = null;
    target.mWorkingYearsEt = null;
    target.mSubmitBtn = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
