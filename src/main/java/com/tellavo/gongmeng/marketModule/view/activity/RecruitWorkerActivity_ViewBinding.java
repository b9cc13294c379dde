/*
 * Connects RecruitWorkerActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and gives the clickable ones a debounced listener that forwards to
 * onViewClicked. The eight clickable views are also kept here so that unbind can detach their
 * listeners. unbind then nulls the activity's view fields and may run only once; a second call
 * throws.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RecruitWorkerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind call is detected.
     */
    private RecruitWorkerActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners.
     */
    private View selectAddressView;
    private View defaultAddressView;
    private View shadowView;
    private View backView;
    private View addProfessionView;
    private View submitView;
    private View checkDetailView;
    private View closeView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the activity's
     * whole window.
     */
    public RecruitWorkerActivity_ViewBinding(RecruitWorkerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecruitWorkerActivity_ViewBinding(final RecruitWorkerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.select_address_layout, "field 'mAddAddressLayout' and method 'onViewClicked'");
        target.mAddAddressLayout = Utils.castView(view, R.id.select_address_layout, "field 'mAddAddressLayout'", LinearLayout.class);
        selectAddressView = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'mDefaultAddressLayout' and method 'onViewClicked'");
        target.mDefaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'mDefaultAddressLayout'", LinearLayout.class);
        defaultAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are just looked up and cast to the field's type.
        target.mDemandRecyclerView = Utils.findRequiredViewAsType(source, R.id.profession_recycler_view, "field 'mDemandRecyclerView'", SwipeRecyclerView.class);
        target.mWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_recycler_view, "field 'mWelfareRecyclerView'", RecyclerView.class);
        target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
        target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        target.mOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mOrderPriceTv'", TextView.class);
        target.mMessagePriceTv = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'mMessagePriceTv'", TextView.class);
        target.mTaxPriceTv = Utils.findRequiredViewAsType(source, R.id.tax_price_tv, "field 'mTaxPriceTv'", TextView.class);
        target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
        // The shadow is stored as a plain View and is both a field and a click target; a click on
        // it closes the price-detail panel.
        view = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadowView' and method 'onViewClicked'");
        target.mShadowView = view;
        shadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mPriceDetailLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_layout, "field 'mPriceDetailLayout'", LinearLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'mDefaultTv'", TextView.class);
        // Back, add-demand, submit, check-detail and close have no field in the activity: only
        // their listeners are set, and the views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_profession_layout, "method 'onViewClicked'");
        addProfessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_detail_layout, "method 'onViewClicked'");
        checkDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before any other work, so a second call fails at once with
        // IllegalStateException.
        RecruitWorkerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields means it no longer holds these views after unbinding.
        target.mAddAddressLayout = null;
        target.mDefaultAddressLayout = null;
        target.mDemandRecyclerView = null;
        target.mWelfareRecyclerView = null;
        target.mTextCountTv = null;
        target.mIntroEt = null;
        target.mTotalPriceTv = null;
        target.mOrderPriceTv = null;
        target.mMessagePriceTv = null;
        target.mTaxPriceTv = null;
        target.mPeopleTv = null;
        target.mShadowView = null;
        target.mPriceDetailLayout = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mAddressTv = null;
        target.mDefaultTv = null;

        // Each stored clickable view has its listener removed, which drops the listener's
        // reference to the activity.
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        defaultAddressView.setOnClickListener(null);
        defaultAddressView = null;
        shadowView.setOnClickListener(null);
        shadowView = null;
        backView.setOnClickListener(null);
        backView = null;
        addProfessionView.setOnClickListener(null);
        addProfessionView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        checkDetailView.setOnClickListener(null);
        checkDetailView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
