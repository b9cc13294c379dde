/*
 * Connects a JobMarketCompanyFragment to its layout. The constructor looks up the recycler and
 * refresh views into the fragment's fields and sends clicks on the back and search icons to the
 * fragment's onViewClicked. unbind reverses all of this and may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellavo.gongmeng.R;

public class JobMarketCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null here means the bindings are already
     * cleared.
     */
    private JobMarketCompanyFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners; the fragment has no
     * fields for them.
     */
    private View viewBackIv;
    private View viewSearchIv;

    public JobMarketCompanyFragment_ViewBinding(final JobMarketCompanyFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has another type, findRequiredViewAsType
        // throws, and the message names the field, so the layout and the field types must match.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once; both icons share that handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
        viewSearchIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobMarketCompanyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled and listeners removed, so after unbind neither the fragment nor the
        // views keep references to each other.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSearchIv.setOnClickListener(null);
        viewSearchIv = null;
    }
}
