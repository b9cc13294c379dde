package com.tellavo.gongmeng.orderModule.view.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

/**
 * Attaches the team evaluation fragment's header texts, filter radio group and buttons, list and
 * scroll view to their views by id, and clears all of those fields on unbind.
 */
public class TeamEvaluationFragment_ViewBinding implements Unbinder {
    private TeamEvaluationFragment target;

    @UiThread
    public TeamEvaluationFragment_ViewBinding(TeamEvaluationFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, so after
        // construction every field is set.
        target.mPositiveRatioTv = Utils.findRequiredViewAsType(source, R.id.positive_ratio_tv, "field 'mPositiveRatioTv'", TextView.class);
        target.mEvaluationCountTv = Utils.findRequiredViewAsType(source, R.id.evaluation_count_tv, "field 'mEvaluationCountTv'", TextView.class);
        target.mTypeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'mTypeRg'", RadioGroup.class);
        target.mAllRb = Utils.findRequiredViewAsType(source, R.id.all_rb, "field 'mAllRb'", RadioButton.class);
        // The positive button's id is positive_cb, and TeamEvaluationFragment's filter switch
        // checks that same id.
        target.mPositiveRb = Utils.findRequiredViewAsType(source, R.id.positive_cb, "field 'mPositiveRb'", RadioButton.class);
        target.mMediumRb = Utils.findRequiredViewAsType(source, R.id.medium_rb, "field 'mMediumRb'", RadioButton.class);
        target.mNegativeRb = Utils.findRequiredViewAsType(source, R.id.negative_rb, "field 'mNegativeRb'", RadioButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The scroll view is bound here, but TeamEvaluationFragment's own code never reads it.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TeamEvaluationFragment target = this.target;
        // Unbinding twice is refused, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, so the fragment keeps no views after unbinding.
        target.mPositiveRatioTv = null;
        target.mEvaluationCountTv = null;
        target.mTypeRg = null;
        target.mAllRb = null;
        target.mPositiveRb = null;
        target.mMediumRb = null;
        target.mNegativeRb = null;
        target.mRecyclerView = null;
        target.mScrollView = null;
    }
}
