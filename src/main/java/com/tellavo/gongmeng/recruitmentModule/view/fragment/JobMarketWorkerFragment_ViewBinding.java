/*
 * Connects JobMarketWorkerFragment to its layout: the constructor looks up each required view by
 * id, assigns it to the fragment's field and sets click listeners on the back, search and filter
 * views that forward to onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobMarketWorkerFragment_ViewBinding implements Unbinder {
  private JobMarketWorkerFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f09005f;

  private View view7f09041e;

  private View view7f0901c2;

  public JobMarketWorkerFragment_ViewBinding(final JobMarketWorkerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must contain every bound id.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mInternshipRb = Utils.findRequiredViewAsType(source, R.id.internship_rb, "field 'mInternshipRb'", RadioButton.class);
    target.mFullTimeRb = Utils.findRequiredViewAsType(source, R.id.full_time_rb, "field 'mFullTimeRb'", RadioButton.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.label_shadow_view, "field 'mShadowView'", ShadowView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFiltrateStateIv = Utils.findRequiredViewAsType(source, R.id.filtrate_state_iv, "field 'mFiltrateStateIv'", ImageView.class);
    target.mFiltrateStateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_state_tv, "field 'mFiltrateStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f09005f = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after the previous one, so a
    // double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share one handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_layout, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobMarketWorkerFragment target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mInternshipRb = null;
    target.mFullTimeRb = null;
    target.mShadowView = null;
    target.mIndicatorLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFiltrateStateIv = null;
    target.mFiltrateStateTv = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
