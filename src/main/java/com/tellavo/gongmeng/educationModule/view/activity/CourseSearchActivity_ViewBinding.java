/*
 * Connects CourseSearchActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It also gives eight views a debouncing click listener that calls onViewClicked with the tapped
 * view, and keeps each of those views in a private field. unbind later uses those fields to remove
 * the listeners and clear every reference. It works only once per binding.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CourseSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CourseSearchActivity target;

  /**
   * Each of these eight fields holds one view that received a click listener, so that unbind can
   * detach it.
   */
  private View view2131296800;

  private View view2131296506;

  private View view2131297128;

  private View view2131296351;

  private View view2131297417;

  private View view2131297311;

  private View view2131296507;

  private View view2131296513;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // input_layout is both a field and a click target. onViewClicked has no case for its id, so a
    // tap does nothing there. Because a click listener makes the view clickable, taps on it do not
    // reach the views behind it.
    view = Utils.findRequiredView(source, R.id.input_layout, "field 'mInputLayout' and method 'onViewClicked'");
    target.mInputLayout = Utils.castView(view, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    view2131296800 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been dispatched,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_input_iv, "field 'mClearInputIv' and method 'onViewClicked'");
    target.mClearInputIv = Utils.castView(view, R.id.clear_input_iv, "field 'mClearInputIv'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortStateCb = Utils.findRequiredViewAsType(source, R.id.sort_state_cb, "field 'mSortStateCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.profession_layout, "field 'mProfessionLayout' and method 'onViewClicked'");
    target.mProfessionLayout = Utils.castView(view, R.id.profession_layout, "field 'mProfessionLayout'", LinearLayout.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only click targets and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_layout, "method 'onViewClicked'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onViewClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_input_tv, "method 'onViewClicked'");
    view2131296513 = view;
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
    CourseSearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mInputLayout = null;
    target.mInputEt = null;
    target.mClearInputIv = null;
    target.mSearchTv = null;
    target.mProfessionTv = null;
    target.mSortTv = null;
    target.mSortStateCb = null;
    target.mProfessionLayout = null;

    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
