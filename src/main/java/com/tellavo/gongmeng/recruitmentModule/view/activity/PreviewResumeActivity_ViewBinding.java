/*
 * Binds PreviewResumeActivity's nineteen display views and its back button to the layout. The
 * constructor assigns each view field on the activity, and stores the back view in view7f090088
 * with a debouncing listener that forwards to onViewClicked. unbind may run once; it nulls those
 * fields and removes the listener. The activity's showInfo reads these fields, so binding must
 * finish before it runs.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class PreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to reject a second call.
   */
  private PreviewResumeActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View view7f090088;

  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewResumeActivity_ViewBinding(final PreviewResumeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when its id is missing or the view is of another
    // class, and the quoted name appears in that message. Every section's RecyclerView and
    // container must therefore exist in the layout, even when showInfo leaves that section hidden.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f090088 = view;
    // The debounce keeps a rapid repeat tap from calling onViewClicked, and so finish, twice in
    // one main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewResumeActivity target = this.target;
    // Throws on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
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

    // Detaching the listener drops its captured reference to the activity, and nulling the field
    // then releases the stored view as well.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
