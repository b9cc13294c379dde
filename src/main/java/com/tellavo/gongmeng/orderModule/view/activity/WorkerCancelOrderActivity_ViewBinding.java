/*
 * Wires a cancel-order screen to its layout. The two-argument constructor looks up six required
 * views by id and stores them in the target's fields. It also attaches debounced click listeners
 * to three views, and all three forward to the target's onViewClicked. Those three views are kept
 * in fields so that unbind can later clear the target's fields and detach each listener. unbind
 * may be called only once after construction.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class WorkerCancelOrderActivity_ViewBinding implements Unbinder {
    private WorkerCancelOrderActivity target;

    private View view2131297356;
    private View view2131297466;
    private View view2131296351;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public WorkerCancelOrderActivity_ViewBinding(WorkerCancelOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkerCancelOrderActivity_ViewBinding(final WorkerCancelOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view is of another type.
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
        target.mOtherHintTv = Utils.findRequiredViewAsType(source, R.id.other_hint_tv, "field 'mOtherHintTv'", TextView.class);
        target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
        target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
        target.mMediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mMediaRecyclerView'", RecyclerView.class);
        target.mIntroLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'mIntroLayout'", LinearLayout.class);
        // The three click views share one handler, which tells them apart by the view passed in;
        // the debouncing listener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.select_reason_layout, "method 'onViewClicked'");
        // The view is kept here only so unbind can remove its listener later.
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        view2131297466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerCancelOrderActivity target = this.target;
        // A second unbind call throws, because the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReasonTv = null;
        target.mOtherHintTv = null;
        target.mIntroEt = null;
        target.mTextCountTv = null;
        target.mMediaRecyclerView = null;
        target.mIntroLayout = null;

        // Removing each listener drops the anonymous listener's reference to the target, so the
        // activity can be released.
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
