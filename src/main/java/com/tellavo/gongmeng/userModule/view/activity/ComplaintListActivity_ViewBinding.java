/*
 * Butter Knife binding for ComplaintListActivity. The constructor looks up the title text, list
 * and refresh layout in the given root view, stores them in the activity's fields, and wires the
 * back button to onViewClicked through a debouncing listener. unbind() may run only once; it
 * clears those fields and the listener so the views are no longer reached through this object.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellavo.gongmeng.R;

public class ComplaintListActivity_ViewBinding implements Unbinder {
    private ComplaintListActivity target;

    /**
     * Kept so unbind() can remove the click listener it set.
     */
    private View viewBackIv;

    public ComplaintListActivity_ViewBinding(final ComplaintListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintListActivity target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
    }
}
