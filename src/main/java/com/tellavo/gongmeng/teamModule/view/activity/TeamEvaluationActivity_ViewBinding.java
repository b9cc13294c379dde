/*
 * Binds the views of TeamEvaluationActivity's layout into its fields with ButterKnife utilities,
 * and sends clicks on the back button to the activity's onViewClicked. unbind undoes both steps.
 * The one-argument constructor searches the window's decor view, so it has to run after the
 * activity's content view is set. After unbind the target fields are null, and a second call
 * throws.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings were already released.
     */
    private TeamEvaluationActivity target;

    /**
     * Holds the back button so unbind can remove its listener without looking the view up again.
     */
    private View view2131296351;

    public TeamEvaluationActivity_ViewBinding(TeamEvaluationActivity target) {
        // Searches the whole window, so the activity's content view must already be set or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public TeamEvaluationActivity_ViewBinding(final TeamEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPositiveRatioTv = Utils.findRequiredViewAsType(source, R.id.positive_ratio_tv, "field 'mPositiveRatioTv'", TextView.class);
        target.mEvaluationCountTv = Utils.findRequiredViewAsType(source, R.id.evaluation_count_tv, "field 'mEvaluationCountTv'", TextView.class);
        target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'mTypeRg'", RadioGroup.class);
        target.mAllRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'mAllRb'", RadioButton.class);
        target.mPositiveRb = Utils.findRequiredViewAsType(source, R.id.positive_cb, "field 'mPositiveRb'", RadioButton.class);
        target.mMediumRb = Utils.findRequiredViewAsType(source, R.id.medium_rb, "field 'mMediumRb'", RadioButton.class);
        target.mNegativeRb = Utils.findRequiredViewAsType(source, R.id.negative_rb, "field 'mNegativeRb'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        // The debouncing listener drops a click that comes in the same burst as an earlier one, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamEvaluationActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail here instead of
        // running the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mPositiveRatioTv = null;
        target.mEvaluationCountTv = null;
        target.mTypeRg = null;
        target.mAllRb = null;
        target.mPositiveRb = null;
        target.mMediumRb = null;
        target.mNegativeRb = null;

        // Removing the listener drops its reference to the activity, so the back button no longer
        // keeps the activity reachable.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
