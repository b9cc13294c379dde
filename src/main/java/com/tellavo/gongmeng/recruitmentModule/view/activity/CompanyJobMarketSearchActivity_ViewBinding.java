/*
 * Looks up the search screen's views in a layout and stores them in the activity's fields. It also
 * attaches one debounced click listener to each of nine views, every one of which forwards to the
 * activity's single onViewClicked(View) method. A constructor must run first and unbind at most
 * once afterwards. Unbind nulls the activity's view fields and detaches every listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyJobMarketSearchActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind. A null value marks these bindings as already
   * released, which is what lets a second unbind call fail.
   */
  private CompanyJobMarketSearchActivity target;

  /**
   * Views that received a click listener are held here so unbind can detach those listeners. Some
   * views, such as cancel_tv and the layouts for education, work years, age, search and back,
   * appear only here and have no matching field on the activity.
   */
  private View clearIvView;
  private View clearHistoryIvView;
  private View cityLayoutView;
  private View cancelTvView;
  private View educationLayoutView;
  private View workYearsLayoutView;
  private View ageLayoutView;
  private View searchLayoutView;
  private View backIvView;

  /**
   * Searches the window's whole decor view, so the activity's content view must already be set
   * when this runs. Otherwise the required lookups fail.
   */
  public CompanyJobMarketSearchActivity_ViewBinding(CompanyJobMarketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class ends construction with an
   * exception. Because the error text includes the description string, it shows which field or
   * method needed the view.
   */
  public CompanyJobMarketSearchActivity_ViewBinding(final CompanyJobMarketSearchActivity target,
      View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // A view that is both stored in a field and clickable is fetched once as a plain View. It is
    // then cast for the field and also kept raw, so the same instance can receive the listener.
    View view0 = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = Utils.castView(view0, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
    clearIvView = view0;
    // A DebouncingOnClickListener ignores a click that arrives before its shared re-enable step
    // has run on the main thread. A fast double tap therefore reaches onViewClicked once, and the
    // flag is shared by every such listener. The activity has to tell the source apart by the
    // clicked view's id.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.clear_history_iv, "field 'mClearHistoryIv' and method 'onViewClicked'");
    target.mClearHistoryIv = Utils.castView(view1, R.id.clear_history_iv, "field 'mClearHistoryIv'", ImageView.class);
    clearHistoryIvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mWorkYearsTv = Utils.findRequiredViewAsType(source, R.id.work_years_tv, "field 'mWorkYearsTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mCityStateCb = Utils.findRequiredViewAsType(source, R.id.city_state_cb, "field 'mCityStateCb'", CheckBox.class);
    target.mWorkYearsStateCb = Utils.findRequiredViewAsType(source, R.id.work_years_state_cb, "field 'mWorkYearsStateCb'", CheckBox.class);
    target.mEducationStateCb = Utils.findRequiredViewAsType(source, R.id.education_state_cb, "field 'mEducationStateCb'", CheckBox.class);
    target.mAgeStateCb = Utils.findRequiredViewAsType(source, R.id.age_state_cb, "field 'mAgeStateCb'", CheckBox.class);
    View view2 = Utils.findRequiredView(source, R.id.city_layout, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = Utils.castView(view2, R.id.city_layout, "field 'mCityLayout'", LinearLayout.class);
    cityLayoutView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound only for the click method, so no activity field is written. The reference is kept here
    // solely for unbind.
    View view3 = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.education_layout, "method 'onViewClicked'");
    educationLayoutView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.work_years_layout, "method 'onViewClicked'");
    workYearsLayoutView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.age_layout, "method 'onViewClicked'");
    ageLayoutView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyJobMarketSearchActivity target = this.target;
    // Guards against a repeated unbind. The first call clears this.target below, so any later call
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, the binding still counts as
    // released.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even while the
    // activity object lives on. Code in the activity must not read these fields after unbind.
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mSearchRecyclerView = null;
    target.mHistoryRecyclerView = null;
    target.mInputLayout = null;
    target.mListLayout = null;
    target.mClearHistoryIv = null;
    target.mSearchTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCityTv = null;
    target.mWorkYearsTv = null;
    target.mEducationTv = null;
    target.mAgeTv = null;
    target.mCityStateCb = null;
    target.mWorkYearsStateCb = null;
    target.mEducationStateCb = null;
    target.mAgeStateCb = null;
    target.mCityLayout = null;

    // Each anonymous listener keeps a reference to the activity. Removing it drops that link and
    // stops clicks from reaching an activity that has been unbound. These calls assume the
    // constructor finished, so every stored view is non-null.
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    clearHistoryIvView.setOnClickListener(null);
    clearHistoryIvView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    workYearsLayoutView.setOnClickListener(null);
    workYearsLayoutView = null;
    ageLayoutView.setOnClickListener(null);
    ageLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
