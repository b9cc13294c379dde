/*
 * Connects CreateResume5Activity to its layout: it looks up the description field and the count
 * label by id and sends clicks on back, skip and submit to onViewClicked through debouncing
 * listeners. unbind clears these references and listeners, and it may run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CreateResume5Activity_ViewBinding implements Unbinder {
  private CreateResume5Activity target;

  private View backIv;

  private View skipTv;

  private View submitTv;

  public CreateResume5Activity_ViewBinding(CreateResume5Activity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CreateResume5Activity_ViewBinding(final CreateResume5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIv = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, which keeps one tap from sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_tv, "method 'onViewClicked'");
    skipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateResume5Activity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionEt = null;
    target.mTextCountTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // gone.
    backIv.setOnClickListener(null);
    backIv = null;
    skipTv.setOnClickListener(null);
    skipTv = null;
    submitTv.setOnClickListener(null);
    submitTv = null;
  }
}
