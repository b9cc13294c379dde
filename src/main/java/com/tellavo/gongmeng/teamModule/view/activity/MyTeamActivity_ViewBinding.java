/*
 * Binds MyTeamActivity's recycler view, refresh layout and create bar by id from the given source
 * view. Debounced clicks on the back icon and the create label are sent to onViewClicked. Those
 * two clickable views are kept in fields so unbind can remove their listeners. unbind also sets
 * the activity's three bound fields to null and refuses a second call.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View view2131296351;

  private View view2131296573;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Searches the window's decor view, so the content view must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The create bar is bound only as a field for showing and hiding; its clicks come from the
    // create label wired below.
    target.mCreateLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'mCreateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create label is wired to the same onViewClicked as the back icon, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'onViewClicked'");
    view2131296573 = view;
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
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means the binding was already released, and the check above throws in that
    // case.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCreateLayout = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
