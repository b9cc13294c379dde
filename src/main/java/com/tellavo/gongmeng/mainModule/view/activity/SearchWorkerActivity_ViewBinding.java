/*
 * Wires the views of a SearchWorkerActivity layout to its fields and click handler, then undoes
 * that wiring on request. The constructor looks up every required view in the given root. It
 * stores eight of them in the activity's fields and sends clicks on four views to the activity's
 * single onViewClicked method. Those four clickable views are kept in this object so that unbind
 * can detach their listeners. unbind may run only once, after the constructor.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchWorkerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private SearchWorkerActivity target;

    /**
     * The four views that carry click listeners, held only so unbind can remove those listeners
     * again.
     */
    private View view7f090425;
    private View view7f09041f;
    private View view7f09005f;
    private View view7f0900fb;

    /**
     * Binding against the window's decor view lets views anywhere in the activity's content be
     * found.
     */
    public SearchWorkerActivity_ViewBinding(SearchWorkerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchWorkerActivity_ViewBinding(final SearchWorkerActivity target, View source) {
        this.target = target;

        View view;
        // The search text view is both a field and a click source, so it is looked up once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
        target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        view7f090425 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mWorkerRb = Utils.findRequiredViewAsType(source, R.id.worker_rb, "field 'mWorkerRb'", RadioButton.class);
        target.mTeamRb = Utils.findRequiredViewAsType(source, R.id.team_rb, "field 'mTeamRb'", RadioButton.class);
        target.mShadowView = Utils.findRequiredViewAsType(source, R.id.label_shadow_view, "field 'mShadowView'", ShadowView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The search layout, back icon and clear icon are only click sources and get no field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view7f09041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onViewClicked'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchWorkerActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTv = null;
        target.mRadioGroup = null;
        target.mWorkerRb = null;
        target.mTeamRb = null;
        target.mShadowView = null;
        target.mIndicatorLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listeners breaks the references from the views back to the activity held by
        // the anonymous listener classes.
        view7f090425.setOnClickListener(null);
        view7f090425 = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
    }
}
