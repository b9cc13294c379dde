/*
 * Binds the search screen's views into fields of a WorkerJobMarketSearchActivity and routes clicks
 * on six of those views to its onViewClicked method. A constructor looks up each id in a source
 * view tree, stores the found views on the activity, and keeps its own references to the clickable
 * ones. unbind later reverses this by nulling the activity's fields and detaching the click
 * listeners. The constructor must run before any of those fields are read, and unbind works only
 * once per binding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerJobMarketSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private WorkerJobMarketSearchActivity target;

    /**
     * References to the six views that get click listeners, kept only so unbind can remove those
     * listeners; each is assigned in the constructor right after its lookup.
     */
    private View view2131296507;
    private View view2131296505;
    private View view2131296447;
    private View view2131297311;
    private View view2131296351;
    private View view2131296706;

    /**
     * Uses the window's decor view as the root, so the lookups search the activity's whole
     * content; the window must already hold the inflated layout, or the required lookups fail.
     */
    public WorkerJobMarketSearchActivity_ViewBinding(WorkerJobMarketSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an id missing from source, or a view of the wrong type, makes the
     * library throw with the quoted field description, so the layout and these fields must stay in
     * step.
     */
    public WorkerJobMarketSearchActivity_ViewBinding(final WorkerJobMarketSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        // clear_iv needs both a field and a click listener, so it is found once as a plain View,
        // then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
        target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
        view2131296507 = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a double tap invokes onViewClicked once; every clickable view here shares
        // that one method, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'", RecyclerView.class);
        target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mHistoryRecyclerView'", RecyclerView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_history_iv, "field 'mClearHistoryIv' and method 'onViewClicked'");
        target.mClearHistoryIv = Utils.castView(view, R.id.clear_history_iv, "field 'mClearHistoryIv'", ImageView.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mInternshipRb = Utils.findRequiredViewAsType(source, R.id.internship_rb, "field 'mInternshipRb'", RadioButton.class);
        target.mFullTimeRb = Utils.findRequiredViewAsType(source, R.id.full_time_rb, "field 'mFullTimeRb'", RadioButton.class);
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFiltrateStateIv = Utils.findRequiredViewAsType(source, R.id.filtrate_state_iv, "field 'mFiltrateStateIv'", ImageView.class);
        target.mFiltrateStateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_state_tv, "field 'mFiltrateStateTv'", TextView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
        // cancel_tv, search_layout, back_iv and filtrate_layout get no field, only a listener, so
        // the activity reaches them solely through the clicked View.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.filtrate_layout, "method 'onViewClicked'");
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the activity's view fields so they no longer hold the view tree, then detaches and
     * forgets the six listeners.
     */
    @Override
    public void unbind() {
        WorkerJobMarketSearchActivity target = this.target;
        // A second call finds target already null and throws, rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mClearIv = null;
        target.mSearchRecyclerView = null;
        target.mHistoryRecyclerView = null;
        target.mInputLayout = null;
        target.mListLayout = null;
        target.mClearHistoryIv = null;
        target.mRadioGroup = null;
        target.mInternshipRb = null;
        target.mFullTimeRb = null;
        target.mSearchTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFiltrateStateIv = null;
        target.mFiltrateStateTv = null;
        target.mIndicatorLayout = null;

        // Setting the listener to null drops the anonymous listener, which holds the activity
        // through the captured target.
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
    }
}
