/*
 * Connects a RecruitCompanyMyFragment to its layout. It fills the logo, company name and progress
 * fields and sends clicks on five views (back, logo, company info, job address, post job) to the
 * fragment's single onViewClicked, which branches on view id. unbind clears the fields and all
 * five listeners; it may run only once, and a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class RecruitCompanyMyFragment_ViewBinding implements Unbinder {
    private RecruitCompanyMyFragment target;

    /**
     * Kept only so unbind can remove each listener; the fragment has no fields for them except the
     * logo.
     */
    private View viewBackIv;
    private View viewLogoIv;
    private View viewCompanyInfoLayout;
    private View viewJobAddressLayout;
    private View viewPostJobLayout;

    public RecruitCompanyMyFragment_ViewBinding(final RecruitCompanyMyFragment target, View source) {
        this.target = target;

        View view;
        // The logo is looked up once and serves both as the mLogoIv field and as a click target.
        // castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.logo_iv, "field 'mLogoIv' and method 'onViewClicked'");
        target.mLogoIv = Utils.castView(view, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
        viewLogoIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both text views are required; a missing id or a wrong type throws while the fragment
        // binds.
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        // Each listener is debounced, so rapid repeat taps on any of these views reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_info_layout, "method 'onViewClicked'");
        viewCompanyInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_address_layout, "method 'onViewClicked'");
        viewJobAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.post_job_layout, "method 'onViewClicked'");
        viewPostJobLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecruitCompanyMyFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogoIv = null;
        target.mCompanyNameTv = null;
        target.mProgressTv = null;

        // Removing each listener drops the view's reference to the fragment held by the anonymous
        // listener.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewLogoIv.setOnClickListener(null);
        viewLogoIv = null;
        viewCompanyInfoLayout.setOnClickListener(null);
        viewCompanyInfoLayout = null;
        viewJobAddressLayout.setOnClickListener(null);
        viewJobAddressLayout = null;
        viewPostJobLayout.setOnClickListener(null);
        viewPostJobLayout = null;
    }
}
