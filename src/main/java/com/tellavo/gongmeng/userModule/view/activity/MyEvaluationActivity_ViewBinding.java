/*
 * Binds MyEvaluationActivity's tab layout and pager fields from its layout. Taps on the back
 * button and on the title go to onViewClicked through debounced listeners. unbind clears both
 * fields and both listeners, and it throws if called a second time.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  private View viewBackIv;

  private View viewTitleTv;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    // Searches from the decor view, so every view in the activity's window can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has a different type, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "method 'onViewClicked'");
    viewTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // Once target is null the bindings are gone, and a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTitleTv.setOnClickListener(null);
    viewTitleTv = null;
  }
}
