/*
 * Connects EditWorkDescriptionActivity to its layout with ButterKnife. The constructor looks up
 * the editor and counter views into the activity's fields and sends clicks on the back and save
 * views to onViewClicked. unbind releases all of this. The one-argument constructor searches from
 * the window's decor view, and unbind may be called only once per binding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditWorkDescriptionActivity_ViewBinding implements Unbinder {
  private EditWorkDescriptionActivity target;

  private View view2131296351;

  private View view2131297282;

  @UiThread
  public EditWorkDescriptionActivity_ViewBinding(EditWorkDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkDescriptionActivity_ViewBinding(final EditWorkDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type, so a layout change that drops these ids fails here at bind time.
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back or save
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view2131297282 = view;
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
    EditWorkDescriptionActivity target = this.target;
    // target is read and cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionEt = null;
    target.mTextCountTv = null;

    // The clicked views are kept in fields only so their listeners can be removed here, which
    // drops the listeners' references to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
  }
}
