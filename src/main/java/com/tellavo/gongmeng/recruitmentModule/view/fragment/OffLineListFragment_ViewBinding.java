/*
 * Finds the fragment's six bound views in the inflated layout and stores them in its fields, then
 * gives three clickable layouts debouncing listeners that all forward to onViewClicked. The
 * clicked views are kept in fields so that unbind can remove their listeners and release every
 * reference. unbind clears the target first, so a second call throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OffLineListFragment_ViewBinding implements Unbinder {
  private OffLineListFragment target;

  /**
   * These fields exist only so unbind can reach the three views that have listeners.
   */
  private View view2131296487;

  private View view2131297020;

  private View view2131296607;

  @UiThread
  public OffLineListFragment_ViewBinding(final OffLineListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id, rather than leaving a null
    // field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'mSelectLayout'", RelativeLayout.class);
    target.mCheckAllCb = Utils.findRequiredViewAsType(source, R.id.check_all_cb, "field 'mCheckAllCb'", CheckBox.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'mSelectedTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
    view2131296487 = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so a double
    // tap does not toggle check-all twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_line_layout, "method 'onViewClicked'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onViewClicked'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineListFragment target = this.target;
    // A null target means unbind already ran, so the second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSelectLayout = null;
    target.mCheckAllCb = null;
    target.mSelectedTv = null;
    target.mCountTv = null;

    // Removing the listeners drops their anonymous classes, which hold the final target parameter.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
