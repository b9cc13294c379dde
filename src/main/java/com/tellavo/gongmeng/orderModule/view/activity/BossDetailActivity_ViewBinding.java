/*
 * Binds BossDetailActivity's view fields to its layout and routes taps on the back image to the
 * activity's onViewClicked. The constructor finds each required view by id, checks its type and
 * stores it on the activity, then sets one debounced click listener. The one-argument constructor
 * searches the activity window's decor view. unbind reverses both steps and can run only once per
 * binding.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BossDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private BossDetailActivity target;
    /**
     * Kept so unbind removes the listener from the same view it was set on.
     */
    private View backIvView;

    public BossDetailActivity_ViewBinding(BossDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public BossDetailActivity_ViewBinding(BossDetailActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mBossAvatarIv = Utils.findRequiredViewAsType(view, R.id.boss_avatar_iv, "field 'mBossAvatarIv'", ImageView.class);
        target.mBossNameTv = Utils.findRequiredViewAsType(view, R.id.boss_name_tv, "field 'mBossNameTv'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mPositiveRatioTv = Utils.findRequiredViewAsType(view, R.id.positive_ratio_tv, "field 'mPositiveRatioTv'", TextView.class);
        target.mEvaluationCountTv = Utils.findRequiredViewAsType(view, R.id.evaluation_count_tv, "field 'mEvaluationCountTv'", TextView.class);
        target.mTypeRg = Utils.findRequiredViewAsType(view, R.id.type_rg, "field 'mTypeRg'", RadioGroup.class);
        target.mAllRb = Utils.findRequiredViewAsType(view, R.id.all_rb, "field 'mAllRb'", RadioButton.class);
        target.mPositiveRb = Utils.findRequiredViewAsType(view, R.id.positive_cb, "field 'mPositiveRb'", RadioButton.class);
        target.mMediumRb = Utils.findRequiredViewAsType(view, R.id.medium_rb, "field 'mMediumRb'", RadioButton.class);
        target.mNegativeRb = Utils.findRequiredViewAsType(view, R.id.negative_rb, "field 'mNegativeRb'", RadioButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The parameter is reassigned to the back image here. Any lookup added after this line
        // would search inside the back image, not the root.
        view = Utils.findRequiredView(view, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BossDetailActivity target = this.target;
        // A second unbind fails loudly instead of touching fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBossAvatarIv = null;
        target.mBossNameTv = null;
        target.mRatingBar = null;
        target.mPositiveRatioTv = null;
        target.mEvaluationCountTv = null;
        target.mTypeRg = null;
        target.mAllRb = null;
        target.mPositiveRb = null;
        target.mMediumRb = null;
        target.mNegativeRb = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity, which it
        // captured through target.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
