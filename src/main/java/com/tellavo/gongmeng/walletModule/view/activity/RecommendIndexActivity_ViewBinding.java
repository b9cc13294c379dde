/*
 * Connects RecommendIndexActivity's @BindView fields and its @OnClick handler to the inflated
 * layout. The constructor looks up each view by id under a root view and assigns it to the
 * matching activity field. For each of the twelve click targets it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those twelve views in
 * numbered fields so unbind can detach their listeners. unbind may run only once: it drops the
 * target, nulls every bound field and removes each listener.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class RecommendIndexActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private RecommendIndexActivity target;

    private View view2131296320;
    private View view2131296351;
    private View view2131296487;
    private View view2131296559;
    private View view2131296576;
    private View view2131296696;
    private View view2131296817;
    private View view2131296950;
    private View view2131297076;
    private View view2131297176;
    private View view2131297530;
    private View view2131297660;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public RecommendIndexActivity_ViewBinding(RecommendIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendIndexActivity_ViewBinding(final RecommendIndexActivity target, View source) {
        this.target = target;

        // Reused for each click target. It holds the found view while it is cast, stored and given
        // a listener.
        View view;
        target.mTopIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'mTopIv'", ImageView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
        target.mRoleTopLayout = Utils.findRequiredViewAsType(source, R.id.role_top_layout, "field 'mRoleTopLayout'", LinearLayout.class);
        target.mProcessLayout = Utils.findRequiredViewAsType(source, R.id.process_layout, "field 'mProcessLayout'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'mAllMoneyTv'", TextView.class);
        target.mTodayMoneyTv = Utils.findRequiredViewAsType(source, R.id.today_money_tv, "field 'mTodayMoneyTv'", TextView.class);
        target.mMonthMoneyTv = Utils.findRequiredViewAsType(source, R.id.month_money_tv, "field 'mMonthMoneyTv'", TextView.class);
        target.mWithdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdraw_money_tv, "field 'mWithdrawMoneyTv'", TextView.class);
        target.mInviteAllTv = Utils.findRequiredViewAsType(source, R.id.invite_all_tv, "field 'mInviteAllTv'", TextView.class);
        target.mInviteCurTv = Utils.findRequiredViewAsType(source, R.id.invite_cur_tv, "field 'mInviteCurTv'", TextView.class);
        target.mInviteFailTv = Utils.findRequiredViewAsType(source, R.id.invite_fail_tv, "field 'mInviteFailTv'", TextView.class);
        target.mInviteAllTitleTv = Utils.findRequiredViewAsType(source, R.id.invite_all_title_tv, "field 'mInviteAllTitleTv'", TextView.class);
        target.mInviteCurTitleTv = Utils.findRequiredViewAsType(source, R.id.invite_cur_title_tv, "field 'mInviteCurTitleTv'", TextView.class);
        target.mInviteFailTitleTv = Utils.findRequiredViewAsType(source, R.id.invite_fail_title_tv, "field 'mInviteFailTitleTv'", TextView.class);
        target.mInviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_recycler_view, "field 'mInviteRecyclerView'", RecyclerView.class);
        target.mRuleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rule_recycler_view, "field 'mRuleRecyclerView'", RecyclerView.class);
        target.mRuleWebView = Utils.findRequiredViewAsType(source, R.id.rule_web_view, "field 'mRuleWebView'", WebView.class);
        // copy_code_btn is both a field and a click target, so it is found once, cast for
        // mCopyCodeBtn, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.copy_code_btn, "field 'mCopyCodeBtn' and method 'onViewClicked'");
        target.mCopyCodeBtn = Utils.castView(view, R.id.copy_code_btn, "field 'mCopyCodeBtn'", Button.class);
        view2131296559 = view;
        // Forwards to onViewClicked, whose copy_code_btn case copies the invitation code once data
        // has loaded. The debouncing listener ignores repeat taps that land before it re-enables
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // invite_btn is also both a field and a click target; its click shares to a WeChat chat,
        // the same as wechat_layout.
        view = Utils.findRequiredView(source, R.id.invite_btn, "field 'mInviteBtn' and method 'onViewClicked'");
        target.mInviteBtn = Utils.castView(view, R.id.invite_btn, "field 'mInviteBtn'", Button.class);
        view2131296817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // award_tv has no click handler, so a typed lookup is enough.
        target.mAwardTv = Utils.findRequiredViewAsType(source, R.id.award_tv, "field 'mAwardTv'", TextView.class);
        // Click-only views use findRequiredView with no cast, because the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        // back_iv reaches the case that finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips_tv, "method 'onViewClicked'");
        view2131297530 = view;
        // tips_tv reaches the case that scrolls to mProcessTop, which stays 0 until the activity's
        // posted read has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
        view2131297660 = view;
        // wechat_layout fetches the invitation URL and shares it to a WeChat chat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pengyou_share, "method 'onViewClicked'");
        view2131297076 = view;
        // pengyou_share takes the same path with the timeline as the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_share, "method 'onViewClicked'");
        view2131297176 = view;
        // qr_share fetches the URL and shows it in a QR code dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_all_layout, "method 'onViewClicked'");
        view2131296487 = view;
        // check_all_layout opens AwardDetailActivity with the loaded data and does nothing before
        // that data arrives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_layout, "method 'onViewClicked'");
        view2131296320 = view;
        // all_layout selects tab 0, the total invitations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cur_layout, "method 'onViewClicked'");
        view2131296576 = view;
        // cur_layout selects tab 1, the current-period invitations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fail_layout, "method 'onViewClicked'");
        view2131296696 = view;
        // fail_layout selects tab 2, the failed invitations, which has its own empty view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_invite_layout, "method 'onViewClicked'");
        view2131296950 = view;
        // my_invite_layout opens MyInviteActivity and needs no loaded data.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Takes the target and nulls this.target before clearing anything, so a second call throws
     * IllegalStateException instead of running twice. Removing the listeners matters because each
     * anonymous listener holds the activity as target.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecommendIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to views of the bound layout.
        target.mTopIv = null;
        target.mTimeTv = null;
        target.mRootLayout = null;
        target.mContentLayout = null;
        target.mBtnLayout = null;
        target.mRoleTopLayout = null;
        target.mProcessLayout = null;
        target.mScrollView = null;
        target.mAllMoneyTv = null;
        target.mTodayMoneyTv = null;
        target.mMonthMoneyTv = null;
        target.mWithdrawMoneyTv = null;
        target.mInviteAllTv = null;
        target.mInviteCurTv = null;
        target.mInviteFailTv = null;
        target.mInviteAllTitleTv = null;
        target.mInviteCurTitleTv = null;
        target.mInviteFailTitleTv = null;
        target.mInviteRecyclerView = null;
        target.mRuleRecyclerView = null;
        target.mRuleWebView = null;
        target.mCopyCodeBtn = null;
        target.mInviteBtn = null;
        target.mAwardTv = null;

        // Each listener is removed before its stored view field is nulled, because that field is
        // the only handle this class keeps on the view.
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297530.setOnClickListener(null);
        view2131297530 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
    }
}
