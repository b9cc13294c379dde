/*
 * Connects MyInviteActivity's bound fields to their views and the back button to onViewClicked,
 * then undoes this in unbind.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
    private MyInviteActivity target;

    private View backIvView;

    @UiThread
    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        // The window's decor view is the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails here instead of
        // leaving a null field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRealRecyclerView = Utils.findRequiredViewAsType(source, R.id.real_recycler_view, "field 'mRealRecyclerView'", RecyclerView.class);
        target.mNoRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_recycler_view, "field 'mNoRecyclerView'", RecyclerView.class);
        target.mIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mIndexRecyclerView'", RecyclerView.class);
        target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        // This reference is kept only so unbind can detach the listener, since the activity has no
        // field for this view.
        backIvView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteActivity target = this.target;
        // Clearing target first means a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRealRecyclerView = null;
        target.mNoRecyclerView = null;
        target.mIndexRecyclerView = null;
        target.mIndexTv = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
