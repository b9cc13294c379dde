/*
 * Binds MineEvaluationFragment's list and refresh views from the layout into its fields and clears
 * them again on unbind; no click listeners are attached here.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineEvaluationFragment_ViewBinding implements Unbinder {
    private MineEvaluationFragment target;

    public MineEvaluationFragment_ViewBinding(MineEvaluationFragment target, View source) {
        this.target = target;

        // Both ids are required, so a layout lacking recycler_view or refresh_layout fails here at
        // construction.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineEvaluationFragment target = this.target;
        // target is nulled first so that a second unbind throws IllegalStateException instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
