/*
 * Connects the activity's two view fields and its click handler to the views in its layout. The
 * constructor looks up the description editor and counter, then hands clicks on back and submit to
 * onViewClicked through debouncing listeners. unbind undoes this, clearing the fields and
 * listeners, and may run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditSelfEvaluationActivity_ViewBinding implements Unbinder {
  private EditSelfEvaluationActivity target;

  /**
   * The back and submit views are kept here so unbind can detach their listeners later.
   */
  private View view2131296351;

  private View view2131297468;

  public EditSelfEvaluationActivity_ViewBinding(EditSelfEvaluationActivity target) {
    // With no root view given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditSelfEvaluationActivity_ViewBinding(final EditSelfEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if a view is missing or has the wrong type, instead of leaving
    // a null field.
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditSelfEvaluationActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionEt = null;
    target.mTextCountTv = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
