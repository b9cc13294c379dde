/*
 * Connects SignInRecordFragment's annotated fields to views under an inflated root. Clicks on the
 * previous and next month arrows go to onViewClicked. unbind reverses this once, nulling fields
 * and removing both click listeners.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SignInRecordFragment_ViewBinding implements Unbinder {
  private SignInRecordFragment target;

  /**
   * Both arrow views are kept so their listeners can be removed in unbind.
   */
  private View lastMonthIvView;

  private View nextMonthIvView;

  public SignInRecordFragment_ViewBinding(final SignInRecordFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field and method names if the id is absent.
    view = Utils.findRequiredView(source, R.id.last_month_iv, "field 'mLastMonthIv' and method 'onViewClicked'");
    target.mLastMonthIv = Utils.castView(view, R.id.last_month_iv, "field 'mLastMonthIv'", ImageView.class);
    lastMonthIvView = view;
    // Repeat taps in quick succession are ignored, so one tap moves the month once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_month_iv, "field 'mNextMonthIv' and method 'onViewClicked'");
    target.mNextMonthIv = Utils.castView(view, R.id.next_month_iv, "field 'mNextMonthIv'", ImageView.class);
    nextMonthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is missing from the root or has another type.
    target.mDateListView = Utils.findRequiredViewAsType(source, R.id.date_list_view, "field 'mDateListView'", RecyclerView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mOrderNumLayout = Utils.findRequiredViewAsType(source, R.id.order_num_layout, "field 'mOrderNumLayout'", LinearLayout.class);
    target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'mRecordListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInRecordFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLastMonthIv = null;
    target.mMonthTv = null;
    target.mNextMonthIv = null;
    target.mDateListView = null;
    target.mOrderNumTv = null;
    target.mOrderNumLayout = null;
    target.mRecordListView = null;

    // Removing the listeners keeps the arrow views from holding the fragment after unbinding.
    lastMonthIvView.setOnClickListener(null);
    lastMonthIvView = null;
    nextMonthIvView.setOnClickListener(null);
    nextMonthIvView = null;
  }
}
