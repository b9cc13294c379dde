/*
 * Connects EducationFragment's view fields to views in the fragment's root view and routes clicks
 * on eight views to its onViewClicked. The constructor looks each view up by id, failing if a
 * required one is absent. It keeps every clickable view in its own field so unbind can later
 * detach that view's listener. unbind clears the fragment's fields and those listeners, and may
 * run only once per binding.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  /**
   * Each of the following view fields keeps one view whose click listener the constructor sets, so
   * unbind can remove it; this one holds history_layout.
   */
  private View view2131296746;

  private View view2131296948;

  private View view2131296567;

  private View view2131296569;

  private View view2131296563;

  private View view2131296564;

  private View view2131297202;

  private View view2131296481;

  public EducationFragment_ViewBinding(final EducationFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view while it is looked up, cast and given a
    // listener.
    View view;
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recycler_view, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.mHistoryTipsTv = Utils.findRequiredViewAsType(source, R.id.history_tips_tv, "field 'mHistoryTipsTv'", TextView.class);
    target.mMyCourseTipsTv = Utils.findRequiredViewAsType(source, R.id.my_tips_tv, "field 'mMyCourseTipsTv'", TextView.class);
    // history_layout is both stored in mHistoryLayout and made clickable, so it is looked up once
    // and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.history_layout, "field 'mHistoryLayout' and method 'onViewClicked'");
    target.mHistoryLayout = Utils.castView(view, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    view2131296746 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not open two screens. Every clicked view forwards to onViewClicked, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course_layout, "field 'mMyCourseLayout' and method 'onViewClicked'");
    target.mMyCourseLayout = Utils.castView(view, R.id.my_course_layout, "field 'mMyCourseLayout'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.change_recommend_tv, "field 'mChangeTv'", TextView.class);
    // The remaining clickable views have no field on the fragment, so they are only looked up and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.course_iv, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_order_iv, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_collect_iv, "method 'onViewClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_evaluation_iv, "method 'onViewClicked'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_layout, "method 'onViewClicked'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_recommend_layout, "method 'onViewClicked'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment does not keep its old views after they are unbound.
    target.mHistoryRecyclerView = null;
    target.mCourseRecyclerView = null;
    target.mHistoryTipsTv = null;
    target.mMyCourseTipsTv = null;
    target.mHistoryLayout = null;
    target.mMyCourseLayout = null;
    target.mRefreshLayout = null;
    target.mRecommendRecyclerView = null;
    target.mChangeTv = null;

    // Listeners are removed before each stored view is dropped, since each listener holds a
    // reference to the fragment.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
