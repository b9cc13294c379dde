/*
 * Binds the list screen's RecyclerView and SmartRefreshLayout into ProfessionListActivity fields.
 * It also sends clicks on back_iv and add_btn to onViewClicked, whose switch handles exactly those
 * two ids. unbind clears the fields and listeners. A second unbind throws.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfessionListActivity_ViewBinding implements Unbinder {
  private ProfessionListActivity target;

  private View view2131296351;

  private View view2131296302;

  public ProfessionListActivity_ViewBinding(ProfessionListActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionListActivity_ViewBinding(final ProfessionListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back and add views get only listeners. They are stored here so unbind can detach those
    // listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionListActivity target = this.target;
    // Nulling target first means any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
