/*
 * Connects a HomeBossFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by id and stores typed references in the fragment's fields. It also
 * attaches debounced click listeners that all forward to the single target.onViewClicked(View).
 * The views that carry listeners are kept in this object's own fields as well, so that unbind()
 * can detach them later. The fragment must create this binding after its layout exists and call
 * unbind() once when its views go away; between those calls its bound fields are non-null, and a
 * second unbind() throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.common.view.banner.BannerView;
import com.tellavo.gongmeng.common.view.banner.ImageSwitchLayout;

public class HomeBossFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields and click handler this object fills; unbind() sets it to null,
     * which is how a repeated unbind() is detected.
     */
    private HomeBossFragment target;

    /**
     * Each view with a click listener is kept here, whether or not the fragment also holds it in a
     * field, so unbind() can remove listeners from views the fragment never references, such as
     * the search layout and the image buttons.
     */
    private View viewSearchLayout;
    private View viewVideoClassLayout;
    private View viewVideoClassIv;
    private View viewMarketIv;
    private View viewStarWorkerLayout;
    private View viewRecommendWorkerLayout;
    private View viewRecruitIv;
    private View viewRecommendIv;
    private View viewRecruitmentIv;
    private View viewNewsLabelLayout;
    private View viewNewsInfoLayout;

    /**
     * source is the root searched for every id. If an id is absent, or a field's view is not of
     * the declared class, the ButterKnife lookup throws with the quoted description naming the
     * field or method, so the fragment's layout must contain all of these ids.
     */
    public HomeBossFragment_ViewBinding(final HomeBossFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs a listener, with or without a field.
        View view;
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
        target.mTitleShadowView = Utils.findRequiredViewAsType(source, R.id.title_shadow_view, "field 'mTitleShadowView'", ShadowView.class);
        target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'mProvinceTv'", TextView.class);
        target.mNotificationTv = Utils.findRequiredViewAsType(source, R.id.notification_tv, "field 'mNotificationTv'", TextView.class);
        // For views that need both a field and a listener, the view is fetched once untyped and
        // cast to the field type. That same instance is then kept for unbinding and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.star_worker_layout, "field 'mStarWorkerLayout' and method 'onViewClicked'");
        target.mStarWorkerLayout = Utils.castView(view, R.id.star_worker_layout, "field 'mStarWorkerLayout'", LinearLayout.class);
        viewStarWorkerLayout = view;
        // The debouncing listener filters rapid repeated taps. doClick receives the tapped view,
        // so onViewClicked must tell the eleven clickable views apart by that view, for example by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStarWorkerView = Utils.findRequiredViewAsType(source, R.id.star_worker_view, "field 'mStarWorkerView'", RecyclerView.class);
        target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
        target.mWorkerSwitchLayout = Utils.findRequiredViewAsType(source, R.id.worker_switch_layout, "field 'mWorkerSwitchLayout'", ImageSwitchLayout.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.video_class_layout, "field 'mVideoClassLayout' and method 'onViewClicked'");
        target.mVideoClassLayout = Utils.castView(view, R.id.video_class_layout, "field 'mVideoClassLayout'", LinearLayout.class);
        viewVideoClassLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVideoClassView = Utils.findRequiredViewAsType(source, R.id.video_class_view, "field 'mVideoClassView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.news_label_layout, "field 'mNewsLabelLayout' and method 'onViewClicked'");
        target.mNewsLabelLayout = Utils.castView(view, R.id.news_label_layout, "field 'mNewsLabelLayout'", LinearLayout.class);
        viewNewsLabelLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_info_layout, "field 'mNewsInfoLayout' and method 'onViewClicked'");
        target.mNewsInfoLayout = Utils.castView(view, R.id.news_info_layout, "field 'mNewsInfoLayout'", LinearLayout.class);
        viewNewsInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNewsInfoIv = Utils.findRequiredViewAsType(source, R.id.news_info_iv, "field 'mNewsInfoIv'", ImageView.class);
        target.mNewInfoTv = Utils.findRequiredViewAsType(source, R.id.new_info_tv, "field 'mNewInfoTv'", TextView.class);
        target.mPvTv = Utils.findRequiredViewAsType(source, R.id.pv_tv, "field 'mPvTv'", TextView.class);
        target.mLikesTv = Utils.findRequiredViewAsType(source, R.id.likes_tv, "field 'mLikesTv'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Views bound only to the click method are looked up without a cast, since no fragment
        // field receives them; only the listener and the reference kept here exist.
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        viewSearchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_class_iv, "method 'onViewClicked'");
        viewVideoClassIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.market_iv, "method 'onViewClicked'");
        viewMarketIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_worker_layout, "method 'onViewClicked'");
        viewRecommendWorkerLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recruit_iv, "method 'onViewClicked'");
        viewRecruitIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_iv, "method 'onViewClicked'");
        viewRecommendIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recruitment_iv, "method 'onViewClicked'");
        viewRecruitmentIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before anything else makes a repeated
        // call fail at the check below instead of nulling fields twice.
        HomeBossFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding the view tree after teardown;
        // any later use of these fields in the fragment sees null.
        target.mBannerView = null;
        target.mTitleShadowView = null;
        target.mProvinceTv = null;
        target.mNotificationTv = null;
        target.mStarWorkerLayout = null;
        target.mStarWorkerView = null;
        target.mRecommendLayout = null;
        target.mWorkerSwitchLayout = null;
        target.mIndicatorLayout = null;
        target.mVideoClassLayout = null;
        target.mVideoClassView = null;
        target.mNewsLabelLayout = null;
        target.mNewsInfoLayout = null;
        target.mNewsInfoIv = null;
        target.mNewInfoTv = null;
        target.mPvTv = null;
        target.mLikesTv = null;
        target.mNestedScrollView = null;
        target.mRefreshLayout = null;

        // Each listener is an anonymous class that captures target, so clearing it cuts the link
        // from the views back to the fragment. Every one of the eleven stored views is cleared and
        // then released.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewVideoClassLayout.setOnClickListener(null);
        viewVideoClassLayout = null;
        viewVideoClassIv.setOnClickListener(null);
        viewVideoClassIv = null;
        viewMarketIv.setOnClickListener(null);
        viewMarketIv = null;
        viewStarWorkerLayout.setOnClickListener(null);
        viewStarWorkerLayout = null;
        viewRecommendWorkerLayout.setOnClickListener(null);
        viewRecommendWorkerLayout = null;
        viewRecruitIv.setOnClickListener(null);
        viewRecruitIv = null;
        viewRecommendIv.setOnClickListener(null);
        viewRecommendIv = null;
        viewRecruitmentIv.setOnClickListener(null);
        viewRecruitmentIv = null;
        viewNewsLabelLayout.setOnClickListener(null);
        viewNewsLabelLayout = null;
        viewNewsInfoLayout.setOnClickListener(null);
        viewNewsInfoLayout = null;
    }
}
