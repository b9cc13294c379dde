/*
 * Connects AllBankActivity's views by resource id. The constructors look up the two RecyclerViews
 * and the index TextView and assign them to the activity's fields. They also wrap the back button
 * in a debouncing click listener that calls onViewClicked. unbind reverses this by clearing the
 * fields and the listener, and it may run only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AllBankActivity_ViewBinding implements Unbinder {
    private AllBankActivity target;

    private View backIvView;

    @UiThread
    public AllBankActivity_ViewBinding(AllBankActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllBankActivity_ViewBinding(final AllBankActivity target, View source) {
        this.target = target;

        View view;
        target.mBankRecyclerView = Utils.findRequiredViewAsType(source, R.id.bank_recycler_view, "field 'mBankRecyclerView'", RecyclerView.class);
        target.mIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mIndexRecyclerView'", RecyclerView.class);
        target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllBankActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankRecyclerView = null;
        target.mIndexRecyclerView = null;
        target.mIndexTv = null;

        // Removing the listener drops the reference to the activity that the back view holds
        // through its anonymous listener.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
