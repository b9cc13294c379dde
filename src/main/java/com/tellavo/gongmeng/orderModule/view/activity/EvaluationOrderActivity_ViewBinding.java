/*
 * Binds EvaluationOrderActivity's eight view fields to its layout. Taps on the back, star and
 * submit views go through debounced listeners to the single onViewClicked, which branches on the
 * view id. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set, or the required lookups throw. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
    private EvaluationOrderActivity target;
    /**
     * Each clickable view is kept so unbind can remove its listener from that same view.
     */
    private View backIvView;
    private View starIvView;
    private View submitBtnView;

    public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(view, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        // The view with id evaluation_tv must be an EditText, or the bind fails here.
        target.mEvaluationEt = Utils.findRequiredViewAsType(view, R.id.evaluation_tv, "field 'mEvaluationEt'", EditText.class);
        target.mTextCountTv = Utils.findRequiredViewAsType(view, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // A separate local is reused for each clickable view, so view keeps pointing at the root
        // for every lookup.
        View clickView = Utils.findRequiredView(view, R.id.back_iv, "method 'onViewClicked'");
        backIvView = clickView;
        // Debouncing drops a click that follows another too closely, so a quick double tap on
        // submit calls onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.star_iv, "method 'onViewClicked'");
        starIvView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.submit_btn, "method 'onViewClicked'");
        submitBtnView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationOrderActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, so a second unbind is detected even though the activity's
        // fields are nulled afterward.
        this.target = null;

        target.mTitleTv = null;
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mProfessionTv = null;
        target.mRatingBar = null;
        target.mEvaluationEt = null;
        target.mTextCountTv = null;
        target.mRecyclerView = null;

        // Removing each listener drops its reference to the activity, which was captured through
        // target.
        backIvView.setOnClickListener(null);
        backIvView = null;
        starIvView.setOnClickListener(null);
        starIvView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
