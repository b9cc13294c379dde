/*
 * Binds CompanyJobListFragment's recycler view field by id from the source view. unbind nulls that
 * field and the target, and throws if the bindings are already cleared.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CompanyJobListFragment_ViewBinding implements Unbinder {
  private CompanyJobListFragment target;

  public CompanyJobListFragment_ViewBinding(CompanyJobListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyJobListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
