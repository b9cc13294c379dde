/*
 * Wires the resume details screen's views into fields of the activity and sends clicks on five of
 * those views to the activity's single onViewClicked handler, then undoes both in unbind. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root, looks up each view by id, checks its type and stores it on the target.
 * The five clickable views are also kept in fields of this object so unbind can detach their
 * listeners later. unbind is meant to be called once per instance; a second call throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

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

public class CandidateResumeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is what marks the bindings as already released.
     */
    private CandidateResumeDetailsActivity target;
    /**
     * These five references exist only so unbind can remove click listeners; the activity fields
     * are cleared separately.
     */
    private View archiveLayoutView;
    private View getPhoneView;
    private View screeningView;
    private View backView;
    private View passLayoutView;

    public CandidateResumeDetailsActivity_ViewBinding(CandidateResumeDetailsActivity target) {
        // Every required lookup below must find its id under the decor view, so the activity's
        // content view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CandidateResumeDetailsActivity_ViewBinding(CandidateResumeDetailsActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mResumeStatusTv = Utils.findRequiredViewAsType(source, R.id.resume_status_tv, "field 'mResumeStatusTv'", TextView.class);
        target.mEducationInfoTv = Utils.findRequiredViewAsType(source, R.id.education_info_tv, "field 'mEducationInfoTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
        target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
        target.mIntentionJobTv = Utils.findRequiredViewAsType(source, R.id.intention_job_tv, "field 'mIntentionJobTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mUserInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'mUserInfoTv'", TextView.class);
        target.mSelfEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.self_evaluation_layout, "field 'mSelfEvaluationLayout'", LinearLayout.class);
        target.mSelfEvaluationTv = Utils.findRequiredViewAsType(source, R.id.self_evaluation_tv, "field 'mSelfEvaluationTv'", TextView.class);
        target.mWorkExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_experience_recycler_view, "field 'mWorkExperienceRecyclerView'", RecyclerView.class);
        target.mWorkExperienceLayout = Utils.findRequiredViewAsType(source, R.id.work_experience_layout, "field 'mWorkExperienceLayout'", LinearLayout.class);
        target.mProjectExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_experience_recycler_view, "field 'mProjectExperienceRecyclerView'", RecyclerView.class);
        target.mProjectExperienceLayout = Utils.findRequiredViewAsType(source, R.id.project_experience_layout, "field 'mProjectExperienceLayout'", LinearLayout.class);
        target.mEducationRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recycler_view, "field 'mEducationRecyclerView'", RecyclerView.class);
        target.mSkillRecyclerView = Utils.findRequiredViewAsType(source, R.id.skill_recycler_view, "field 'mSkillRecyclerView'", RecyclerView.class);
        target.mSkillLayout = Utils.findRequiredViewAsType(source, R.id.skill_layout, "field 'mSkillLayout'", LinearLayout.class);
        target.mCertificateRecyclerView = Utils.findRequiredViewAsType(source, R.id.certificate_recycler_view, "field 'mCertificateRecyclerView'", RecyclerView.class);
        target.mCertificateLayout = Utils.findRequiredViewAsType(source, R.id.certificate_layout, "field 'mCertificateLayout'", LinearLayout.class);
        target.mTitleShadowView = Utils.findRequiredViewAsType(source, R.id.title_shadow_view, "field 'mTitleShadowView'", ShadowView.class);
        target.mScreeningLayout = Utils.findRequiredViewAsType(source, R.id.screening_layout, "field 'mScreeningLayout'", LinearLayout.class);



        // The view is found once and then cast, so the same instance fills the field and receives
        // the listener; the description names both uses for the error message.
        View archiveView = Utils.findRequiredView(source, R.id.archive_layout, "field 'mArchiveLayout' and method 'onViewClicked'");
        target.mArchiveLayout = Utils.castView(archiveView, R.id.archive_layout, "field 'mArchiveLayout'", LinearLayout.class);
        archiveLayoutView = archiveView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to doClick.
        archiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, so the activity must tell the source
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });

        View phoneView = Utils.findRequiredView(source, R.id.get_phone_tv, "field 'mGetPhoneTv' and method 'onViewClicked'");
        target.mGetPhoneTv = Utils.castView(phoneView, R.id.get_phone_tv, "field 'mGetPhoneTv'", TextView.class);
        getPhoneView = phoneView;
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View screeningTvView = Utils.findRequiredView(source, R.id.screening_tv, "field 'mScreeningTv' and method 'onViewClicked'");
        target.mScreeningTv = Utils.castView(screeningTvView, R.id.screening_tv, "field 'mScreeningTv'", TextView.class);
        screeningView = screeningTvView;
        screeningTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Bound for display only: it gets no listener, so it is not kept here and unbind just
        // clears the field.
        target.mInappropriateTv = Utils.findRequiredViewAsType(source, R.id.inappropriate_tv, "field 'mInappropriateTv'", TextView.class);


        // The back button and pass layout are bound for clicks only, with no field on the
        // activity, so this object holds the only reference used to detach them.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        passLayoutView = Utils.findRequiredView(source, R.id.pass_layout, "method 'onViewClicked'");
        passLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Read into a local so the field can be nulled first while the old target is still
        // available for clearing its fields.
        CandidateResumeDetailsActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind call, since the first one sets the field to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any other clearing, so a repeat call is rejected even though the fields
        // below are cleared afterward.
        this.target = null;

        // Dropping these references lets the activity outlive its view hierarchy without holding
        // on to it.
        target.mNestedScrollView = null;
        target.mNameTv = null;
        target.mResumeStatusTv = null;
        target.mEducationInfoTv = null;
        target.mAvatarIv = null;
        target.mCityTv = null;
        target.mEmolumentTv = null;
        target.mIntentionJobTv = null;
        target.mStatusTv = null;
        target.mUserInfoTv = null;
        target.mSelfEvaluationLayout = null;
        target.mSelfEvaluationTv = null;
        target.mWorkExperienceRecyclerView = null;
        target.mWorkExperienceLayout = null;
        target.mProjectExperienceRecyclerView = null;
        target.mProjectExperienceLayout = null;
        target.mEducationRecyclerView = null;
        target.mSkillRecyclerView = null;
        target.mSkillLayout = null;
        target.mCertificateRecyclerView = null;
        target.mCertificateLayout = null;
        target.mTitleShadowView = null;
        target.mScreeningLayout = null;
        target.mArchiveLayout = null;
        target.mGetPhoneTv = null;
        target.mScreeningTv = null;
        target.mInappropriateTv = null;


        // Each anonymous listener captured the target activity, so removing it breaks the path
        // from the view back to the activity.
        archiveLayoutView.setOnClickListener(null);
        archiveLayoutView = null;

        getPhoneView.setOnClickListener(null);
        getPhoneView = null;

        screeningView.setOnClickListener(null);
        screeningView = null;

        backView.setOnClickListener(null);
        backView = null;

        // This is the last of the five listener views; all of them are detached and then released
        // the same way.
        passLayoutView.setOnClickListener(null);
        passLayoutView = null;
    }
}
