/*
 * Connects MyCreditPointActivity to its layout by finding each required view by id and assigning
 * it to the matching activity field. It also routes clicks on the recharge, contact, back and tips
 * views to onViewClicked through DebouncingOnClickListener. The four clickable views are kept so
 * that unbind can detach their listeners. unbind clears the activity's view fields and may run
 * only once.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCreditPointActivity_ViewBinding implements Unbinder {
    private MyCreditPointActivity target;

    /**
     * These hold the clicked views for recharge_tv, contact_tv, back_iv and tips_iv, in that
     * order, so unbind can remove their listeners.
     */
    private View view2635;
    private View view2637;
    private View view2648;
    private View view2656;

    public MyCreditPointActivity_ViewBinding(MyCreditPointActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MyCreditPointActivity_ViewBinding(final MyCreditPointActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mPointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointTv'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
        target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
        view2635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_tv, "field 'mContactTv' and method 'onViewClicked'");
        target.mContactTv = Utils.castView(view, R.id.contact_tv, "field 'mContactTv'", TextView.class);
        view2637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // have_view is bound as a plain View, so any view type in the layout is accepted.
        target.mHaveView = Utils.findRequiredView(source, R.id.have_view, "field 'mHaveView'");
        target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.progress_iv, "field 'mProgressIv'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // back_iv and tips_iv only get click listeners; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips_iv, "method 'onViewClicked'");
        view2656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCreditPointActivity target = this.target;
        // A second unbind throws because target was cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mPointTv = null;
        target.mTopLayout = null;
        target.mStatusTv = null;
        target.mRechargeTv = null;
        target.mContactTv = null;
        target.mHaveView = null;
        target.mProgressIv = null;
        target.mTabLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Removes the listeners so the views no longer refer back to the activity.
        view2635.setOnClickListener(null);
        view2635 = null;
        view2637.setOnClickListener(null);
        view2637 = null;
        view2648.setOnClickListener(null);
        view2648 = null;
        view2656.setOnClickListener(null);
        view2656 = null;
    }
}
