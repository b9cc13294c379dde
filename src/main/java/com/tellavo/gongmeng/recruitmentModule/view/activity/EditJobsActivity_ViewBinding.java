/*
 * Connects the job-editing screen to its activity. It fills ten view fields (the content
 * container, the job-name input and eight text labels) by id. It also puts debouncing click
 * listeners on twelve views: back, save, submit, delete, and the rows for job name, years,
 * education, pay, description, recruit type, welfare and address. Every one of those listeners
 * calls the activity's single onViewClicked. unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class EditJobsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind, and that null marks the bindings as cleared.
     */
    private EditJobsActivity target;

    /**
     * Each of these twelve views gets a listener in the constructor and has it removed in unbind;
     * the two lists must stay in step, or a listener would be left holding the activity.
     */
    private View viewBackIv;
    private View viewSaveTv;
    private View viewSelectJobNameLayout;
    private View viewYearsLayout;
    private View viewEducationLayout;
    private View viewSubmitTv;
    private View viewDeleteTv;
    private View viewEmolumentLayout;
    private View viewDescriptionLayout;
    private View viewSelectRecruitTypeLayout;
    private View viewSelectWelfareLayout;
    private View viewSelectAddressLayout;

    /**
     * source is the view tree to search; a missing id or a view of the wrong class makes the
     * lookup fail with the quoted field or method name in the message.
     */
    public EditJobsActivity_ViewBinding(final EditJobsActivity target, View source) {
        this.target = target;

        View view;
        // The content container is bound like the other fields; it is cleared in unbind together
        // with them.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mJobsNameEt = Utils.findRequiredViewAsType(source, R.id.jobs_name_et, "field 'mJobsNameEt'", EditText.class);
        target.mRecruitTypeTv = Utils.findRequiredViewAsType(source, R.id.recruit_type_tv, "field 'mRecruitTypeTv'", TextView.class);
        target.mJobTypeTv = Utils.findRequiredViewAsType(source, R.id.job_type_tv, "field 'mJobTypeTv'", TextView.class);
        target.mYearsTv = Utils.findRequiredViewAsType(source, R.id.years_tv, "field 'mYearsTv'", TextView.class);
        target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
        target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescriptionTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mWelfareTv = Utils.findRequiredViewAsType(source, R.id.welfare_tv, "field 'mWelfareTv'", TextView.class);
        // Each clickable view is looked up without a type, since only setOnClickListener is needed
        // on it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debouncing drops a click that follows immediately after one just handled, so
                // double taps on save or submit do not call the handler twice.
                target.onViewClicked(p0);
            }
        });
        // Save and submit are bound separately but reach the same handler, which tells them apart
        // by id.
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        viewSaveTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_job_name_layout, "method 'onViewClicked'");
        viewSelectJobNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.years_layout, "method 'onViewClicked'");
        viewYearsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.education_layout, "method 'onViewClicked'");
        viewEducationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Delete uses the same handler as well; no separate method is bound for it.
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
        viewDeleteTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining selection rows below follow the same pattern: look up, keep the reference,
        // forward the click.
        view = Utils.findRequiredView(source, R.id.emolument_layout, "method 'onViewClicked'");
        viewEmolumentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.description_layout, "method 'onViewClicked'");
        viewDescriptionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_recruit_type_layout, "method 'onViewClicked'");
        viewSelectRecruitTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_welfare_layout, "method 'onViewClicked'");
        viewSelectWelfareLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_address_layout, "method 'onViewClicked'");
        viewSelectAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the activity's fields can be cleared after the field itself
        // is nulled.
        EditJobsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten view fields are reset to null so the activity no longer points into the unbound
        // views.
        target.mContentLayout = null;
        target.mJobsNameEt = null;
        target.mRecruitTypeTv = null;
        target.mJobTypeTv = null;
        target.mYearsTv = null;
        target.mEducationTv = null;
        target.mEmolumentTv = null;
        target.mDescriptionTv = null;
        target.mAddressTv = null;
        target.mWelfareTv = null;

        // Each listener is detached before its reference is dropped, because every listener
        // captures the activity.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSaveTv.setOnClickListener(null);
        viewSaveTv = null;
        viewSelectJobNameLayout.setOnClickListener(null);
        viewSelectJobNameLayout = null;
        viewYearsLayout.setOnClickListener(null);
        viewYearsLayout = null;
        viewEducationLayout.setOnClickListener(null);
        viewEducationLayout = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
        viewDeleteTv.setOnClickListener(null);
        viewDeleteTv = null;
        viewEmolumentLayout.setOnClickListener(null);
        viewEmolumentLayout = null;
        viewDescriptionLayout.setOnClickListener(null);
        viewDescriptionLayout = null;
        viewSelectRecruitTypeLayout.setOnClickListener(null);
        viewSelectRecruitTypeLayout = null;
        viewSelectWelfareLayout.setOnClickListener(null);
        viewSelectWelfareLayout = null;
        viewSelectAddressLayout.setOnClickListener(null);
        viewSelectAddressLayout = null;
    }
}
