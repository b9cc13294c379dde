/*
 * Connects EnterpriseAuthenticationActivity to its layout: the constructor looks up each view by
 * id, casts it into the matching activity field, and gives four clickable views debouncing
 * listeners that forward to onViewClicked. unbind nulls those fields and detaches the listeners,
 * and it may be called only once per binding.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EnterpriseAuthenticationActivity_ViewBinding implements Unbinder {
    private EnterpriseAuthenticationActivity target;

    /**
     * Click sources are kept so unbind can remove their listeners.
     */
    private View nextBtnView;
    private View backIvView;
    private View selectImgLayoutView;
    private View timeLimitLayoutView;

    public EnterpriseAuthenticationActivity_ViewBinding(EnterpriseAuthenticationActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseAuthenticationActivity_ViewBinding(final EnterpriseAuthenticationActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or the view has the wrong type,
        // naming the field in the message.
        target.mBusinessLicenseIv = Utils.findRequiredViewAsType(source, R.id.business_license_iv, "field 'mBusinessLicenseIv'", ImageView.class);
        // The view with id company_name_et is bound to the field named mCompanyNameTv, which is
        // typed EditText.
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameTv'", EditText.class);
        target.mIndicateView = Utils.findRequiredView(source, R.id.indicate_view, "field 'mIndicateView'");
        target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
        target.mEnterpriseInfoIv = Utils.findRequiredViewAsType(source, R.id.enterprise_info_iv, "field 'mEnterpriseInfoIv'", ImageView.class);
        target.mLegalPersonCb = Utils.findRequiredViewAsType(source, R.id.legal_person_cb, "field 'mLegalPersonCb'", CheckBox.class);
        target.mLegalPersonTxtCb = Utils.findRequiredViewAsType(source, R.id.legal_person_txt_cb, "field 'mLegalPersonTxtCb'", CheckBox.class);
        target.mBusinessAccountCb = Utils.findRequiredViewAsType(source, R.id.business_account_cb, "field 'mBusinessAccountCb'", CheckBox.class);
        target.mBusinessAccountTxtCb = Utils.findRequiredViewAsType(source, R.id.business_account_txt_cb, "field 'mBusinessAccountTxtCb'", CheckBox.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", EditText.class);
        target.mTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.time_limit_tv, "field 'mTimeLimitTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", EditText.class);
        // next_btn serves both as the mNextBtn field and as a click source.
        View view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
        nextBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEnterpriseInfoLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_info_layout, "field 'mEnterpriseInfoLayout'", RelativeLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);

        // back_iv, select_img_layout and time_limit_layout are bound only for clicks and get no
        // field in the activity.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_img_layout, "method 'onViewClicked'");
        selectImgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.time_limit_layout, "method 'onViewClicked'");
        timeLimitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseAuthenticationActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of acting on the views
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBusinessLicenseIv = null;
        target.mCompanyNameTv = null;
        target.mIndicateView = null;
        target.mProgressView = null;
        target.mEnterpriseInfoIv = null;
        target.mLegalPersonCb = null;
        target.mLegalPersonTxtCb = null;
        target.mBusinessAccountCb = null;
        target.mBusinessAccountTxtCb = null;
        target.mNumTv = null;
        target.mTimeLimitTv = null;
        target.mAddressTv = null;
        target.mNextBtn = null;
        target.mEnterpriseInfoLayout = null;
        target.mContentLayout = null;

        // Detaching the listeners ensures the views no longer hold anonymous classes that refer
        // back to the activity.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        selectImgLayoutView.setOnClickListener(null);
        selectImgLayoutView = null;
        timeLimitLayoutView.setOnClickListener(null);
        timeLimitLayoutView = null;
    }
}
