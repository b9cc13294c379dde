/*
 * Wires EditResumeActivity to its layout. The constructor looks up fourteen views by id and writes
 * them into the activity's fields. It then attaches a click listener that forwards to
 * onViewClicked on eleven more views, keeping each of those views in a field. unbind undoes both
 * steps, nulling the activity's fields and detaching every listener, and it may run only once per
 * binding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second call is detected.
   */
  private EditResumeActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can later remove its listener;
   * the constructor assigns each one right after looking its view up.
   */
  private View view2131296351;

  private View view2131297113;

  private View view2131296643;

  private View view2131296802;

  private View view2131297376;

  private View view2131297675;

  private View view2131296650;

  private View view2131297145;

  private View view2131297407;

  private View view2131296471;

  private View view2131296649;

  @UiThread
  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mUserInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'mUserInfoTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mIntentionJobTv = Utils.findRequiredViewAsType(source, R.id.intention_job_tv, "field 'mIntentionJobTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mSelfEvaluationTv = Utils.findRequiredViewAsType(source, R.id.self_evaluation_tv, "field 'mSelfEvaluationTv'", TextView.class);
    target.mWorkExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_experience_recycler_view, "field 'mWorkExperienceRecyclerView'", RecyclerView.class);
    // Looked up without a type argument because the target field is a plain View.
    target.mWorkExperienceSplitView = Utils.findRequiredView(source, R.id.work_experience_split_view, "field 'mWorkExperienceSplitView'");
    target.mProjectExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_experience_recycler_view, "field 'mProjectExperienceRecyclerView'", RecyclerView.class);
    target.mEducationRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_recycler_view, "field 'mEducationRecyclerView'", RecyclerView.class);
    target.mSkillRecyclerView = Utils.findRequiredViewAsType(source, R.id.skill_recycler_view, "field 'mSkillRecyclerView'", RecyclerView.class);
    target.mCertificateRecyclerView = Utils.findRequiredViewAsType(source, R.id.certificate_recycler_view, "field 'mCertificateRecyclerView'", RecyclerView.class);
    // The local variable is reused for each clickable view, so each view is stored in its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. doClick passes the
    // tapped view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_intention_layout, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // intention_layout gets its own listener, and it reaches the same switch case as
    // edit_intention_layout.
    view = Utils.findRequiredView(source, R.id.intention_layout, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_evaluation_layout, "method 'onViewClicked'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_experience_layout, "method 'onViewClicked'");
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_experience_layout, "method 'onViewClicked'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_experience_layout, "method 'onViewClicked'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_layout, "method 'onViewClicked'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_layout, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view wired; its id maps to the user info editor in onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_user_info_layout, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method still reach
    // the activity's fields.
    EditResumeActivity target = this.target;
    // A second unbind stops here, before touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer refers to any of its bound views.
    target.mNameTv = null;
    target.mUserInfoTv = null;
    target.mAvatarIv = null;
    target.mCityTv = null;
    target.mEmolumentTv = null;
    target.mIntentionJobTv = null;
    target.mStatusTv = null;
    target.mSelfEvaluationTv = null;
    target.mWorkExperienceRecyclerView = null;
    target.mWorkExperienceSplitView = null;
    target.mProjectExperienceRecyclerView = null;
    target.mEducationRecyclerView = null;
    target.mSkillRecyclerView = null;
    target.mCertificateRecyclerView = null;

    // Each listener holds a reference to the activity, so it is removed from its view before the
    // field is cleared.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
