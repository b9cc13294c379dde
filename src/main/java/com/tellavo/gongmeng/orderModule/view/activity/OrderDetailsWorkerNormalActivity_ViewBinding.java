/*
 * Binds the views of an order-details layout onto fields of the activity and routes clicks from
 * eleven controls to its single onViewClicked handler. The constructor searches one root view by
 * resource id, fills 35 typed fields on the activity, then attaches a debounced click listener to
 * each clickable view and keeps that view in a private field of this binder. unbind reverses this:
 * it clears the activity's fields, detaches every listener and drops the stored views. It must
 * follow the constructor and may run only once, since a second call throws.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class OrderDetailsWorkerNormalActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings; set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private OrderDetailsWorkerNormalActivity target;

    /**
     * Clickable views are kept here, not on the activity, only so unbind can later find them and
     * remove their listeners.
     */
    private View backIv;
    private View bossInfoLayout;
    private View commissionTipsLayout;
    private View cancelTv;
    private View paymentTv;
    private View confirmedTv;
    private View finishWorkTv;
    private View evaluationTv;
    private View sendMsgLayout;
    private View phoneLayout;
    private View signInTv;

    /**
     * Binds against the window's decor view, so every id below is searched across the whole window
     * content; the activity's content view must already be set or the required lookups fail.
     */
    public OrderDetailsWorkerNormalActivity_ViewBinding(OrderDetailsWorkerNormalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source is the root searched for every id. Each Utils lookup throws an
     * IllegalStateException when an id is absent, and the quoted string only names the field or
     * method in that error message, so a layout missing any of these ids fails here rather than
     * later with a null field.
     */
    public OrderDetailsWorkerNormalActivity_ViewBinding(final OrderDetailsWorkerNormalActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable lookup below; its value is copied into a field
        // before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType also checks the view's class: if status_tv were not a TextView,
        // binding fails at this point instead of at a later cast.
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.status_info_tv, "field 'mStatusInfoTv'", TextView.class);
        target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
        target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'mPriceTypeTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", TextView.class);
        target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mCommissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'mCommissionTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
        target.mNoWelfareTv = Utils.findRequiredViewAsType(source, R.id.no_welfare_tv, "field 'mNoWelfareTv'", TextView.class);
        // Bound with TextView.class, so any TextView subclass placed at intro_et is accepted.
        target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", TextView.class);
        target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
        target.mCreateTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'mCreateTv'", TextView.class);
        // Typed as NestedScrollView, so the layout must use that exact class or a subclass for
        // this id.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleRootLayout = Utils.findRequiredViewAsType(source, R.id.title_root_layout, "field 'mTitleRootLayout'", RelativeLayout.class);
        target.mBidTypeTv = Utils.findRequiredViewAsType(source, R.id.bid_type_tv, "field 'mBidTypeTv'", TextView.class);
        target.mBidTypeTv2 = Utils.findRequiredViewAsType(source, R.id.bid_type_tv2, "field 'mBidTypeTv2'", TextView.class);
        // The five bid worker image views are bound one by one, so the layout must hold all five
        // ids even when fewer are meant to be shown.
        target.mBidWorker1Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker1_iv, "field 'mBidWorker1Iv'", ImageView.class);
        target.mBidWorker2Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker2_iv, "field 'mBidWorker2Iv'", ImageView.class);
        target.mBidWorker3Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker3_iv, "field 'mBidWorker3Iv'", ImageView.class);
        target.mBidWorker4Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker4_iv, "field 'mBidWorker4Iv'", ImageView.class);
        target.mBidWorker5Iv = Utils.findRequiredViewAsType(source, R.id.bid_worker5_iv, "field 'mBidWorker5Iv'", ImageView.class);
        target.mBidMoreIv = Utils.findRequiredViewAsType(source, R.id.bid_more_iv, "field 'mBidMoreIv'", ImageView.class);
        target.mBidNumTv = Utils.findRequiredViewAsType(source, R.id.bid_num_tv, "field 'mBidNumTv'", TextView.class);
        target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
        target.mPaymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'mPaymentTypeTv'", TextView.class);
        // The description names the method, not a field, because this view is looked up only to
        // take a listener. All eleven clickable views forward to the same target.onViewClicked, so
        // any behaviour that differs per control depends on the clicked view passed in.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIv = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been released on the main thread, so a rapid double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the final constructor parameter captured by this anonymous class,
                // not through this.target, so the call does not depend on the binder's field.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the back view: look up, remember for unbind, attach a forwarding
        // listener. Each of the remaining ten blocks repeats it for one id.
        view = Utils.findRequiredView(source, R.id.boss_info_layout, "method 'onViewClicked'");
        bossInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commission_tips_layout, "method 'onViewClicked'");
        commissionTipsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_tv, "method 'onViewClicked'");
        paymentTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmed_tv, "method 'onViewClicked'");
        confirmedTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_work_tv, "method 'onViewClicked'");
        finishWorkTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluation_tv, "method 'onViewClicked'");
        evaluationTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_msg_layout, "method 'onViewClicked'");
        sendMsgLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
        phoneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last clickable binding; a new clickable control needs a matching field, a block like
        // this, and a matching removal in unbind, or its listener would stay attached.
        view = Utils.findRequiredView(source, R.id.sign_in_tv, "method 'onViewClicked'");
        signInTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first, so a second unbind sees null and throws
        // instead of clearing the views again.
        OrderDetailsWorkerNormalActivity target = this.target;
        // Throwing here also guards the steps below, which would otherwise call setOnClickListener
        // on already-nulled fields and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field on the activity is set to null, so the activity stops referencing views
        // of this hierarchy; code in the activity that reads these fields after unbind gets null.
        target.mStatusTv = null;
        target.mStatusInfoTv = null;
        target.mStatusIv = null;
        target.mOrderTypeTv = null;
        target.mProfessionTv = null;
        target.mCategoryTv = null;
        target.mPriceTypeTv = null;
        target.mPriceTv = null;
        target.mPaymentStatusTv = null;
        target.mPayPriceTv = null;
        target.mDateTv = null;
        target.mAddressTv = null;
        target.mCommissionTv = null;
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mRatingBar = null;
        target.mWelfareRecyclerView = null;
        target.mNoWelfareTv = null;
        target.mIntroEt = null;
        target.mOrderNumTv = null;
        target.mCreateTv = null;
        target.mNestedScrollView = null;
        target.mTitleTv = null;
        target.mTitleRootLayout = null;
        target.mBidTypeTv = null;
        target.mBidTypeTv2 = null;
        target.mBidWorker1Iv = null;
        target.mBidWorker2Iv = null;
        target.mBidWorker3Iv = null;
        target.mBidWorker4Iv = null;
        target.mBidWorker5Iv = null;
        target.mBidMoreIv = null;
        target.mBidNumTv = null;
        target.mPayTimeTv = null;
        target.mPaymentTypeTv = null;

        // Each listener is removed before its field is cleared, since the field is the binder's
        // only handle on that view. Removing it also drops the anonymous listener, which holds a
        // reference to the activity.
        backIv.setOnClickListener(null);
        backIv = null;
        bossInfoLayout.setOnClickListener(null);
        bossInfoLayout = null;
        commissionTipsLayout.setOnClickListener(null);
        commissionTipsLayout = null;
        cancelTv.setOnClickListener(null);
        cancelTv = null;
        paymentTv.setOnClickListener(null);
        paymentTv = null;
        confirmedTv.setOnClickListener(null);
        confirmedTv = null;
        finishWorkTv.setOnClickListener(null);
        finishWorkTv = null;
        evaluationTv.setOnClickListener(null);
        evaluationTv = null;
        sendMsgLayout.setOnClickListener(null);
        sendMsgLayout = null;
        phoneLayout.setOnClickListener(null);
        phoneLayout = null;
        signInTv.setOnClickListener(null);
        // With the last view cleared, the binder holds no view or activity references, and the
        // check at the top of unbind blocks any reuse.
        signInTv = null;
    }
}
