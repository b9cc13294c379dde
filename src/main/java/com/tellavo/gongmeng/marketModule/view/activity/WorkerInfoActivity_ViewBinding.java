/*
 * Binds the worker-detail activity's views and click handlers to a view tree. The constructor
 * looks up each required view by resource id and assigns 23 typed fields on the target. It then
 * gives six clickable views a debouncing click listener, and all six forward to the target's
 * single onViewClicked handler. Those six views are kept in this object's own fields, because
 * unbind needs them to detach the listeners. unbind clears the target reference, nulls every field
 * the constructor set and removes each listener; calling it a second time throws.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class WorkerInfoActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound/unbound flag: it is set by the constructor and becomes null on the first
     * unbind, which is how repeated unbinds are detected.
     */
    private WorkerInfoActivity target;

    /**
     * These six views carry click listeners but have no field on the target, so they are held here
     * for unbind to reach them.
     */
    private View recruitTv;
    private View placeOrderTv;
    private View backIv;
    private View collectLayout;
    private View shareIv;
    private View shoppingCartLayout;

    /**
     * Searches from the window's decor view, so every required id must exist somewhere in the
     * activity's whole hierarchy. The content view must already be set before this runs.
     */
    public WorkerInfoActivity_ViewBinding(WorkerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type. The quoted string
     * names the field or method in that error. Assignments run in order, so a failure stops
     * construction with the earlier fields set and the later ones left untouched.
     */
    public WorkerInfoActivity_ViewBinding(final WorkerInfoActivity target, View source) {
        this.target = target;

        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
        target.mWorkYearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'mWorkYearsTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", TextView.class);
        target.mHasCertificateTv = Utils.findRequiredViewAsType(source, R.id.has_certificate_tv, "field 'mHasCertificateTv'", TextView.class);
        target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
        target.mCollectCb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'mCollectCb'", CheckBox.class);
        target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'mCollectTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleUserLayout = Utils.findRequiredViewAsType(source, R.id.title_user_layout, "field 'mTitleUserLayout'", LinearLayout.class);
        target.mTitleAvatarIv = Utils.findRequiredViewAsType(source, R.id.title_avatar_iv, "field 'mTitleAvatarIv'", ImageView.class);
        target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", TextView.class);
        target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'mCategoryRecyclerView'", RecyclerView.class);
        target.mProfessionRecyclerView = Utils.findRequiredViewAsType(source, R.id.profession_recycler_view, "field 'mProfessionRecyclerView'", RecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
        // Uses the untyped lookup because only a View is needed to attach a listener.
        recruitTv = Utils.findRequiredView(source, R.id.recruit_tv, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so one double tap does not run the
        // handler twice.
        recruitTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call this same method with the clicked view, so the target
                // must tell them apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        placeOrderTv = Utils.findRequiredView(source, R.id.place_order_tv, "method 'onViewClicked'");
        placeOrderTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        backIv = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        collectLayout = Utils.findRequiredView(source, R.id.collect_layout, "method 'onViewClicked'");
        collectLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        shareIv = Utils.findRequiredView(source, R.id.share_iv, "method 'onViewClicked'");
        shareIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        shoppingCartLayout = Utils.findRequiredView(source, R.id.shopping_cart_layout, "method 'onViewClicked'");
        shoppingCartLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A second
        // call then finds null and throws IllegalStateException instead of touching released
        // views.
        WorkerInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity must not use them once
        // unbind has returned.
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mRatingBar = null;
        target.mSexTv = null;
        target.mAgeTv = null;
        target.mCityTv = null;
        target.mWorkYearsTv = null;
        target.mPriceTv = null;
        target.mLevelTv = null;
        target.mHasCertificateTv = null;
        target.mOrderNumTv = null;
        target.mCollectCb = null;
        target.mCollectTv = null;
        target.mViewPager = null;
        target.mTitleTv = null;
        target.mTabLayout = null;
        target.mAppBarLayout = null;
        target.mTitleUserLayout = null;
        target.mTitleAvatarIv = null;
        target.mTitleNameTv = null;
        target.mCategoryRecyclerView = null;
        target.mProfessionRecyclerView = null;
        target.mContentLayout = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the target, so a listener left on a view would keep the activity reachable from
        // that view.
        recruitTv.setOnClickListener(null);
        recruitTv = null;
        placeOrderTv.setOnClickListener(null);
        placeOrderTv = null;
        backIv.setOnClickListener(null);
        backIv = null;
        collectLayout.setOnClickListener(null);
        collectLayout = null;
        shareIv.setOnClickListener(null);
        shareIv = null;
        shoppingCartLayout.setOnClickListener(null);
        shoppingCartLayout = null;
    }
}
