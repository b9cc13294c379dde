/*
 * Binds the views of a HomeWorkerFragment layout to the fragment's fields and sends taps on
 * sixteen of them to the fragment's onViewClicked method. The constructor looks up every id in the
 * source hierarchy and assigns 28 fragment fields. It also keeps each clickable view in a field of
 * its own so that its listener can be removed later. unbind reverses this by nulling the fragment
 * fields and detaching every listener, and it can run only once per instance because it clears
 * target first.
 */
package com.tellavo.gongmeng.mainModule.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.common.view.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; it becomes null in unbind, and that is how a second
     * unbind call is detected.
     */
    private HomeWorkerFragment target;

    /**
     * Each of these sixteen fields holds a view that was given a click listener, so unbind can
     * detach it. Several, such as the one for location_layout, have no matching fragment field and
     * are reachable only through this class.
     */
    private View view2131296479;
    private View view2131297624;
    private View view2131296975;
    private View view2131296973;
    private View view2131296889;
    private View view2131297311;
    private View view2131296904;
    private View view2131296974;
    private View view2131297623;
    private View view2131297200;
    private View view2131297201;
    private View view2131296543;
    private View view2131297402;
    private View view2131297203;
    private View view2131297597;
    private View view2131297218;

    /**
     * Every lookup runs eagerly. If any id is missing from source, Utils throws
     * IllegalStateException naming the field or method from the quoted description, so the layout
     * must contain all of these ids.
     */
    public HomeWorkerFragment_ViewBinding(final HomeWorkerFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs a listener, and in some cases a
        // fragment field as well.
        View view;
        // findRequiredViewAsType both finds the id and casts to the given class, so a widget of
        // the wrong type fails here, at bind time.
        target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'mProvinceTv'", TextView.class);
        target.mTitleShadowView = Utils.findRequiredViewAsType(source, R.id.title_shadow_view, "field 'mTitleShadowView'", ShadowView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
        target.mNotificationTv = Utils.findRequiredViewAsType(source, R.id.notification_tv, "field 'mNotificationTv'", TextView.class);
        target.mWorkingTimeTv = Utils.findRequiredViewAsType(source, R.id.working_time_tv, "field 'mWorkingTimeTv'", TextView.class);
        target.mContactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'mContactTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mStarWorkerView = Utils.findRequiredViewAsType(source, R.id.star_worker_view, "field 'mStarWorkerView'", RecyclerView.class);
        target.mVideoClassView = Utils.findRequiredViewAsType(source, R.id.video_class_view, "field 'mVideoClassView'", RecyclerView.class);
        target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
        // Looked up as a plain View first because the same instance is used three ways: cast for
        // the fragment field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.change_order_tv, "field 'mChangeOrderTv' and method 'onViewClicked'");
        target.mChangeOrderTv = Utils.castView(view, R.id.change_order_tv, "field 'mChangeOrderTv'", TextView.class);
        // Kept in this class's own field so unbind can still reach the view after
        // target.mChangeOrderTv has been nulled.
        view2131296479 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has been posted back to the main thread, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All sixteen listeners call this same method and pass the tapped view, which is
                // the only argument that differs between them.
                target.onViewClicked(p0);
            }
        });
        target.mProfession = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfession'", TextView.class);
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'mIncomeTv'", TextView.class);
        target.mRecommendDateTv = Utils.findRequiredViewAsType(source, R.id.recommend_date_tv, "field 'mRecommendDateTv'", TextView.class);
        target.mRecommendCityTv = Utils.findRequiredViewAsType(source, R.id.recommend_city_tv, "field 'mRecommendCityTv'", TextView.class);
        target.mNewInfoTv = Utils.findRequiredViewAsType(source, R.id.new_info_tv, "field 'mNewInfoTv'", TextView.class);
        target.mPvTv = Utils.findRequiredViewAsType(source, R.id.pv_tv, "field 'mPvTv'", TextView.class);
        target.mLikesTv = Utils.findRequiredViewAsType(source, R.id.likes_tv, "field 'mLikesTv'", TextView.class);
        target.mNewsInfoIv = Utils.findRequiredViewAsType(source, R.id.news_info_iv, "field 'mNewsInfoIv'", ImageView.class);
        // The refresh and scroll containers are bound as fields only; no listener is set on them
        // here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mStarWorkerLayout = Utils.findRequiredViewAsType(source, R.id.star_worker_layout, "field 'mStarWorkerLayout'", LinearLayout.class);
        // Same pattern as change_order_tv: this layout is both a fragment field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.video_class_layout, "field 'mVideoClassLayout' and method 'onViewClicked'");
        target.mVideoClassLayout = Utils.castView(view, R.id.video_class_layout, "field 'mVideoClassLayout'", LinearLayout.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.news_label_layout, "field 'mNewsLabelLayout' and method 'onViewClicked'");
        target.mNewsLabelLayout = Utils.castView(view, R.id.news_label_layout, "field 'mNewsLabelLayout'", LinearLayout.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_info_layout, "field 'mNewsInfoLayout' and method 'onViewClicked'");
        target.mNewsInfoLayout = Utils.castView(view, R.id.news_info_layout, "field 'mNewsInfoLayout'", LinearLayout.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click-only. The description names just the method, no cast is
        // made, and the view is kept only in this class's field.
        view = Utils.findRequiredView(source, R.id.location_layout, "method 'onViewClicked'");
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.market_iv, "method 'onViewClicked'");
        view2131296904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_iv, "method 'onViewClicked'");
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_class_iv, "method 'onViewClicked'");
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_iv, "method 'onViewClicked'");
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_label_layout, "method 'onViewClicked'");
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_boss_tv, "method 'onViewClicked'");
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_tv, "method 'onViewClicked'");
        view2131297402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both order layouts are click sources only; the constructor assigns no fragment field for
        // either of them.
        view = Utils.findRequiredView(source, R.id.recommend_order_layout, "method 'onViewClicked'");
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.underway_order_layout, "method 'onViewClicked'");
        view2131297597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recruitment_iv, "method 'onViewClicked'");
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the references to the bound views and removes their listeners. After this call the
     * fragment's bound fields are null, and using them gives a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still has the
        // fragment to work on.
        HomeWorkerFragment target = this.target;
        // A second call throws here instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, which is what makes the check above fire on any later
        // call.
        this.target = null;

        // Only the 28 fields assigned in the constructor are nulled here; any other fragment field
        // is left as it is.
        target.mProvinceTv = null;
        target.mTitleShadowView = null;
        target.mNestedScrollView = null;
        target.mBannerView = null;
        target.mNotificationTv = null;
        target.mWorkingTimeTv = null;
        target.mContactTv = null;
        target.mAddressTv = null;
        target.mDateTv = null;
        target.mStarWorkerView = null;
        target.mVideoClassView = null;
        target.mOrderTypeTv = null;
        target.mChangeOrderTv = null;
        target.mProfession = null;
        target.mCategoryTv = null;
        target.mIncomeTv = null;
        target.mRecommendDateTv = null;
        target.mRecommendCityTv = null;
        target.mNewInfoTv = null;
        target.mPvTv = null;
        target.mLikesTv = null;
        target.mNewsInfoIv = null;
        target.mRefreshLayout = null;
        target.mStarWorkerLayout = null;
        target.mVideoClassLayout = null;
        target.mRecommendLayout = null;
        target.mNewsLabelLayout = null;
        target.mNewsInfoLayout = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captured target, so leaving it attached would keep the fragment reachable from the view.
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131297402.setOnClickListener(null);
        view2131297402 = null;
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
        view2131297597.setOnClickListener(null);
        view2131297597 = null;
        // Last of the sixteen pairs. A view bound in the constructor but not released here would
        // keep its listener, so the two lists must stay in step whenever ids are added or removed.
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
    }
}
