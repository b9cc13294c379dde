/*
 * Binds ModifyIntroActivity's intro editor and its count label by id. Debounced clicks on the back
 * icon and on the submit label are sent to onViewClicked, which tells them apart by view id. Both
 * clickable views are kept in fields so unbind can remove their listeners. unbind sets the
 * activity's bound fields to null and throws if it is called again.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class ModifyIntroActivity_ViewBinding implements Unbinder {
  private ModifyIntroActivity target;

  private View view2131296351;

  private View view2131297468;

  @UiThread
  public ModifyIntroActivity_ViewBinding(ModifyIntroActivity target) {
    // Lookups run over the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIntroActivity_ViewBinding(final ModifyIntroActivity target, View source) {
    this.target = target;

    View view;
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit label shares onViewClicked with the back icon. The debounced listener keeps a
    // fast double tap from sending two submit clicks at once.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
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
    ModifyIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeat unbind throws at the check above.
    this.target = null;

    target.mIntroEt = null;
    target.mTextCountTv = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
