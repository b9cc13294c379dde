/*
 * Connects CompleteCompanyInfoActivity to its layout. On construction it looks up nine views into
 * the activity's fields and sends clicks on six other views to onViewClicked. unbind reverses all
 * of this, clearing the fields and listeners so that the binding can be used only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CompleteCompanyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private CompleteCompanyInfoActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View viewBackIv;
    private View viewLogoLayout;
    private View viewScaleLayout;
    private View viewTypeLayout;
    private View viewCityLayout;
    private View viewSubmitTv;

    /**
     * Searches from the window's decor view, so every bound id must be in the activity's inflated
     * layout.
     */
    public CompleteCompanyInfoActivity_ViewBinding(CompleteCompanyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompleteCompanyInfoActivity_ViewBinding(CompleteCompanyInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
        target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
        target.mScaleTv = Utils.findRequiredViewAsType(source, R.id.scale_tv, "field 'mScaleTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mIndustryEt = Utils.findRequiredViewAsType(source, R.id.industry_et, "field 'mIndustryEt'", EditText.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
        target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        // DebouncingOnClickListener ignores a second click that comes right after the first, so a
        // quick double tap on submit cannot start two saves. Each listener passes the clicked
        // view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_layout, "method 'onViewClicked'");
        viewLogoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.scale_layout, "method 'onViewClicked'");
        viewScaleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_layout, "method 'onViewClicked'");
        viewTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
        viewCityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteCompanyInfoActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mProgressTv = null;
        target.mLogoIv = null;
        target.mScaleTv = null;
        target.mTypeTv = null;
        target.mIndustryEt = null;
        target.mCityTv = null;
        target.mAddressEt = null;
        target.mDescriptionEt = null;
        target.mTextCountTv = null;

        // Each anonymous listener refers to the target, so removing the listeners breaks those
        // references.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewLogoLayout.setOnClickListener(null);
        viewLogoLayout = null;
        viewScaleLayout.setOnClickListener(null);
        viewScaleLayout = null;
        viewTypeLayout.setOnClickListener(null);
        viewTypeLayout = null;
        viewCityLayout.setOnClickListener(null);
        viewCityLayout = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
    }
}
