/*
 * Connects MyCollectJobActivity to its layout. The constructor looks up six required views by id
 * and stores them in the activity's fields. It also attaches debounced click listeners to the
 * back, check-all and submit views, and all three call onViewClicked, which switches on the view
 * id. The three clicked views are kept in fields so unbind can detach their listeners. unbind
 * clears every reference and may run only once; a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectJobActivity_ViewBinding implements Unbinder {
  private MyCollectJobActivity target;

  private View view2131296351;

  private View view2131296487;

  private View view2131297108;

  @UiThread
  public MyCollectJobActivity_ViewBinding(MyCollectJobActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectJobActivity_ViewBinding(final MyCollectJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'mOperationLayout'", RelativeLayout.class);
    target.mCheckAllCb = Utils.findRequiredViewAsType(source, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'mSelectedTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_tv, "method 'onViewClicked'");
    view2131297108 = view;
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
    MyCollectJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of nulling
    // the fields a second time.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOperationLayout = null;
    target.mCheckAllCb = null;
    target.mSelectedTv = null;
    target.mCountTv = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
  }
}
