/*
 * Connects the shopping trolley activity's layout to its fields and click handler. The constructor
 * looks up each required view under the source view and stores the typed views in the activity's
 * fields. Six of those views get debounced listeners that all forward to onViewClicked, which
 * tells them apart by view id. unbind clears those fields and listeners, and it may run only once.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShoppingTrolleyActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null marks the bindings as already cleared.
   */
  private ShoppingTrolleyActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even though the matching
   * activity field is nulled first.
   */
  private View editTvView;
  private View doneTvView;
  private View checkAllCbView;
  private View deleteTvView;
  private View submitTvView;
  private View backIvView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by id.
   */
  public ShoppingTrolleyActivity_ViewBinding(ShoppingTrolleyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingTrolleyActivity_ViewBinding(final ShoppingTrolleyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = Utils.castView(view, R.id.edit_tv, "field 'mEditTv'", TextView.class);
    editTvView = view;
    // The debouncing listener drops clicks that arrive right after another handled click, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are looked up and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done_tv, "field 'mDoneTv' and method 'onViewClicked'");
    target.mDoneTv = Utils.castView(view, R.id.done_tv, "field 'mDoneTv'", TextView.class);
    doneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all_cb, "field 'mCheckAllCb' and method 'onViewClicked'");
    target.mCheckAllCb = Utils.castView(view, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    checkAllCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSubmitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'mSubmitLayout'", LinearLayout.class);
    // The back button gets a click handler but no field, so unbind has nothing to null for it on
    // the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingTrolleyActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTv = null;
    target.mTitle = null;
    target.mDoneTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCheckAllCb = null;
    target.mPriceTv = null;
    target.mDeleteTv = null;
    target.mSubmitTv = null;
    target.mSubmitLayout = null;

    // Each listener captures the activity, so clearing it lets a view that outlives the activity
    // stop holding it.
    editTvView.setOnClickListener(null);
    editTvView = null;
    doneTvView.setOnClickListener(null);
    doneTvView = null;
    checkAllCbView.setOnClickListener(null);
    checkAllCbView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
