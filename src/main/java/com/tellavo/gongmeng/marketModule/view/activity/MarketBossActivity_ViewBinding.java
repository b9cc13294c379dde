/*
 * Binds the views of the MarketBossActivity layout to the activity's fields and sends clicks on
 * six views to its single onViewClicked handler. The constructor looks up every required view
 * under a root view, casts each one to its field type and attaches debouncing click listeners.
 * unbind undoes this work: it clears the fields, detaches the listeners and marks the binding as
 * finished. It must run at most once per binding.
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
import com.tellavo.gongmeng.common.view.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketBossActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and a later unbind sees the
   * null and throws.
   */
  private MarketBossActivity target;

  /**
   * These six fields hold the clicked views only so that unbind can remove their listeners. Some
   * of these views have no field on the activity at all.
   */
  private View view1174;

  private View view11e8;

  private View view1191;

  private View view1282;

  private View view1176;

  private View view1175;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set. Otherwise the required lookups find nothing and throw.
   */
  public MarketBossActivity_ViewBinding(MarketBossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView lookup throws if its id is missing under source, so a layout without one
   * of these views fails here rather than later. The description strings only appear in that
   * error.
   */
  public MarketBossActivity_ViewBinding(final MarketBossActivity target, View source) {
    this.target = target;

    View view;
    target.mCityStateCb = Utils.findRequiredViewAsType(source, R.id.city_state_cb, "field 'mCityStateCb'", CheckBox.class);
    target.mProfessionStateCb = Utils.findRequiredViewAsType(source, R.id.profession_state_cb, "field 'mProfessionStateCb'", CheckBox.class);
    target.mFiltrateStateCb = Utils.findRequiredViewAsType(source, R.id.filtrate_state_cb, "field 'mFiltrateStateCb'", CheckBox.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortStateCb = Utils.findRequiredViewAsType(source, R.id.sort_state_cb, "field 'mSortStateCb'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mFiltrateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_tv, "field 'mFiltrateTv'", TextView.class);
    target.mFiltrateStateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_state_tv, "field 'mFiltrateStateTv'", TextView.class);
    // city_layout is needed twice, as the mCityLayout field and as a click source, so it is looked
    // up once and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = Utils.castView(view, R.id.city_layout, "field 'mCityLayout'", LinearLayout.class);
    view1174 = view;
    // All six listeners forward the clicked view to the same onViewClicked, which has to tell them
    // apart by view id. The debouncing base drops a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCartShadowView = Utils.findRequiredViewAsType(source, R.id.cart_shadow_view, "field 'mCartShadowView'", ShadowView.class);
    target.mShoppingCartBtnLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_btn_layout, "field 'mShoppingCartBtnLayout'", LinearLayout.class);
    // back_iv, profession_layout, sort_layout, shopping_cart_layout and filtrate_layout only get
    // click listeners and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view11e8 = view;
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
    view = Utils.findRequiredView(source, R.id.shopping_cart_layout, "method 'onViewClicked'");
    view1176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_layout, "method 'onViewClicked'");
    view1175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it before clearing the fields, so a second unbind throws instead of
    // running again.
    MarketBossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityStateCb = null;
    target.mProfessionStateCb = null;
    target.mFiltrateStateCb = null;
    target.mSortTv = null;
    target.mSortStateCb = null;
    target.mRecyclerView = null;
    target.mCityTv = null;
    target.mProfessionTv = null;
    target.mFiltrateTv = null;
    target.mFiltrateStateTv = null;
    target.mCityLayout = null;
    target.mRefreshLayout = null;
    target.mCartShadowView = null;
    target.mShoppingCartBtnLayout = null;

    // Detaching the listeners stops the views from keeping the activity alive through the
    // anonymous listeners, which capture target.
    view1174.setOnClickListener(null);
    view1174 = null;
    view11e8.setOnClickListener(null);
    view11e8 = null;
    view1191.setOnClickListener(null);
    view1191 = null;
    view1282.setOnClickListener(null);
    view1282 = null;
    view1176.setOnClickListener(null);
    view1176 = null;
    view1175.setOnClickListener(null);
    view1175 = null;
  }
}
