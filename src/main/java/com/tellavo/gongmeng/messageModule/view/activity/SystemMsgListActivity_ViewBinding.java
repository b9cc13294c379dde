/*
 * Connects the activity's layout to its fields and click handler the way ButterKnife does. The
 * constructor looks up the title, list, refresh layout and shadow views and assigns them to the
 * activity, then routes taps on the back and all-read views to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.tellavo.gongmeng.messageModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296351;

  /**
   * Kept so unbind can detach the all-read view's listener.
   */
  private View view2131296323;

  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this lookup throw instead of leaving the field null.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'mShadowView'", ShadowView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener drops taps that follow too closely, so a double tap cannot fire two
    // "all read" requests or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_read_layout, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgListActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mShadowView = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
