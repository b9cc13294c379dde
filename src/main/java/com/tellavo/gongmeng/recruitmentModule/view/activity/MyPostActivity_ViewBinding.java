/*
 * Binds MyPostActivity's six view fields from the layout by id and routes debounced clicks on the
 * back view to onViewClicked. The constructor that takes only the activity uses its window's decor
 * view as the lookup root. unbind nulls the fields and removes the back view's click listener.
 * Calling it again after the bindings are cleared throws IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View view2131296351;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mAllRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'mAllRb'", RadioButton.class);
    target.mContactRb = Utils.findRequiredViewAsType(source, R.id.wait_contact_rb, "field 'mContactRb'", RadioButton.class);
    target.mPassRb = Utils.findRequiredViewAsType(source, R.id.pass_rb, "field 'mPassRb'", RadioButton.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mAllRb = null;
    target.mContactRb = null;
    target.mPassRb = null;
    target.mIndicatorLayout = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
