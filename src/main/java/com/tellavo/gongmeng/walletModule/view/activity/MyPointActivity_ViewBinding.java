/*
 * Connects MyPointActivity's bound fields to views under the given root, sends clicks on the back
 * button and on the month selector to onViewClicked, and undoes all of this in unbind.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPointActivity_ViewBinding implements Unbinder {
    private MyPointActivity target;

    private View selectMonthLayoutView;
    private View backIvView;

    @UiThread
    public MyPointActivity_ViewBinding(MyPointActivity target) {
        // The window's decor view is the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails here instead of
        // leaving a null field.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mPointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointTv'", TextView.class);
        target.mTodayPointLayout = Utils.findRequiredViewAsType(source, R.id.today_point_layout, "field 'mTodayPointLayout'", LinearLayout.class);
        target.mTodayPointTv = Utils.findRequiredViewAsType(source, R.id.today_point_tv, "field 'mTodayPointTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // select_month_layout is both a field and a click target, so it is found once as a plain
        // View and then cast, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.select_month_layout, "field 'mSelectMonthLayout' and method 'onViewClicked'");
        target.mSelectMonthLayout = Utils.castView(view, R.id.select_month_layout, "field 'mSelectMonthLayout'", LinearLayout.class);
        // This reference and backIvView are kept only so that unbind can remove their listeners.
        selectMonthLayoutView = view;
        // Both listeners forward to the same onViewClicked, which tells the views apart by id, and
        // the debouncing wrapper filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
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
        MyPointActivity target = this.target;
        // Clearing target first means any later unbind call fails with this exception instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mPointTv = null;
        target.mTodayPointLayout = null;
        target.mTodayPointTv = null;
        target.mRecyclerView = null;
        target.mTabLayout = null;
        target.mRefreshLayout = null;
        target.mSelectMonthLayout = null;
        target.mMonthTv = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity once it is unbound.
        selectMonthLayoutView.setOnClickListener(null);
        selectMonthLayoutView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
