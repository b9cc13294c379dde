/*
 * Wires a ResumeDetailsActivity to its layout. The constructor finds twenty-one views by id, casts
 * each to its field's type and assigns it. It then attaches click listeners to the back and
 * download views; both call onViewClicked with the raw view, which the activity tells apart by id.
 * Those two clickable views are kept in viewSource and viewSource1 because the activity has no
 * field for them, and unbind needs them to detach the listeners. unbind clears every assigned
 * field and may run only once.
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

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind; that is how a repeated unbind is detected.
   */
  private ResumeDetailsActivity target;

  private View viewSource;

  private View viewSource1;

  public ResumeDetailsActivity_ViewBinding(ResumeDetailsActivity target) {
    // Without an explicit root the decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeDetailsActivity_ViewBinding(final ResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so layout mismatches surface at bind time rather than later.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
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
    target.mTitleShadowView = Utils.findRequiredViewAsType(source, R.id.title_shadow_view, "field 'mTitleShadowView'", ShadowView.class);
    // Back and download have no activity field, so only the listener is attached and the view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewSource = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_tv, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeDetailsActivity target = this.target;
    // Fails if the bindings are already cleared, since the first call sets target to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any activity code that still touches
    // them sees null.
    target.mNestedScrollView = null;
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
    target.mTitleShadowView = null;

    // Detaching the listeners means the anonymous listeners, which hold the activity, are no
    // longer reachable through these views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
