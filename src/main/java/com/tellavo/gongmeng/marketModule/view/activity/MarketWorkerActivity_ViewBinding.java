/*
 * Binds the views of the MarketWorkerActivity layout to its @BindView fields and sends clicks on
 * back_iv, city_layout, profession_layout and sort_layout to onViewClicked. The constructor looks
 * up each required view under a root, casts it to its field type and attaches debouncing
 * listeners. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketWorkerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws "Bindings already cleared."
   */
  private MarketWorkerActivity target;

  /**
   * These fields hold the clicked views only so that unbind can remove their listeners later.
   */
  private View view1174;

  private View view11e8;

  private View view1191;

  private View view1282;

  public MarketWorkerActivity_ViewBinding(MarketWorkerActivity target) {
    // Searches from the decor view, so it must run after setContentView. A missing required view
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MarketWorkerActivity_ViewBinding(final MarketWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityStateCb = Utils.findRequiredViewAsType(source, R.id.city_state_cb, "field 'mCityStateCb'", CheckBox.class);
    target.mSortStateCb = Utils.findRequiredViewAsType(source, R.id.sort_state_cb, "field 'mSortStateCb'", CheckBox.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    // city_layout is both the mCityLayout field, which the activity uses as the popup anchor, and
    // a click source, so the view is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = Utils.castView(view, R.id.city_layout, "field 'mCityLayout'", LinearLayout.class);
    view1174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // mNoDataLayout must be present in the layout, because getOrderList shows and hides it.
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.not_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view11e8 = view;
    // Every listener passes the clicked view to the same onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_layout, "method 'onViewClicked'");
    view1191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onViewClicked'");
    view1282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mCityStateCb = null;
    target.mSortStateCb = null;
    target.mCityTv = null;
    target.mProfessionTv = null;
    target.mSortTv = null;
    target.mCityLayout = null;
    target.mRefreshLayout = null;
    target.mNoDataLayout = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view1174.setOnClickListener(null);
    view1174 = null;
    view11e8.setOnClickListener(null);
    view11e8 = null;
    view1191.setOnClickListener(null);
    view1191 = null;
    view1282.setOnClickListener(null);
    view1282 = null;
  }
}
