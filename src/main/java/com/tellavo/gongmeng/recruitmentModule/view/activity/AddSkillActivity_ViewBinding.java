/*
 * Binds AddSkillActivity's five view fields to views found under a root view. It also attaches a
 * debouncing click listener to four views, each forwarding to onViewClicked, which covers the same
 * ids as that method's click list. The four clickable views are kept so unbind can remove their
 * listeners, and unbind also nulls the activity's fields. A second unbind throws
 * IllegalStateException because target is cleared on the first call.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class AddSkillActivity_ViewBinding implements Unbinder {
  private AddSkillActivity target;

  private View view2131296351;

  private View view2131297351;

  private View view2131296609;

  private View view2131297468;

  /**
   * Searches the whole window by using its decor view as the root.
   */
  public AddSkillActivity_ViewBinding(AddSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSkillActivity_ViewBinding(final AddSkillActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not the expected type, so
    // layout mismatches surface at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mSkillNameEt = Utils.findRequiredViewAsType(source, R.id.skill_name_et, "field 'mSkillNameEt'", EditText.class);
    target.mSkillNameLineView = Utils.findRequiredViewAsType(source, R.id.skill_name_line_view, "field 'mSkillNameLineView'", FocusLineView.class);
    target.mMasteryTv = Utils.findRequiredViewAsType(source, R.id.mastery_tv, "field 'mMasteryTv'", TextView.class);
    // The shared onViewClicked receives the clicked view and branches on its id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // Kept so unbind can detach this listener later.
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_mastery_layout, "method 'onViewClicked'");
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv_layout, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    AddSkillActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentLayout = null;
    target.mSkillNameEt = null;
    target.mSkillNameLineView = null;
    target.mMasteryTv = null;

    // Removing the listeners breaks the views' references back to the activity through the
    // captured target.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
