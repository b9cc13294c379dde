/*
 * Connects a SearchOrderActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching activity field, and attaches debounced click listeners that all
 * forward to the activity's onViewClicked. It keeps the five clickable views so that unbind can
 * detach their listeners later. unbind also nulls the activity's view fields, and a second call
 * throws. The one-argument constructor searches from the window's decor view, so the activity's
 * content view must already be set.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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

public class SearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which is how a repeated
   * unbind is detected.
   */
  private SearchOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.mSearchTv.
   */
  private View searchTvView;

  private View searchLayoutView;

  private View backIvView;

  private View clearIvView;

  private View sortLayoutView;

  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source, and the description string
   * becomes part of that error message. Every view bound here must therefore exist in the layout.
   */
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    // search_tv is both a field and a click source, so it is looked up once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // Debounced, so a rapid repeat click is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine views are bound as fields only, so no reference is kept here and unbind just
    // nulls the activity's fields.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mWorkerRb = Utils.findRequiredViewAsType(source, R.id.worker_rb, "field 'mWorkerRb'", RadioButton.class);
    target.mTeamRb = Utils.findRequiredViewAsType(source, R.id.team_rb, "field 'mTeamRb'", RadioButton.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.label_shadow_view, "field 'mShadowView'", ShadowView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortStateCb = Utils.findRequiredViewAsType(source, R.id.sort_state_cb, "field 'mSortStateCb'", CheckBox.class);
    // search_layout, back_iv, clear_iv and sort_layout get listeners but no activity field; the
    // member references exist so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onViewClicked'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onViewClicked'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of unbind work on it while the
    // binding is already marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTv = null;
    target.mRadioGroup = null;
    target.mWorkerRb = null;
    target.mTeamRb = null;
    target.mShadowView = null;
    target.mIndicatorLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSortTv = null;
    target.mSortStateCb = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
