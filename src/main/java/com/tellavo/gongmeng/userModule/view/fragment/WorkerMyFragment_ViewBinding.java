/*
 * Connects WorkerMyFragment to its layout: the constructor looks up each view by id in source,
 * stores the ones the fragment keeps as fields, and gives every tappable one a click listener that
 * forwards to onViewClicked. Views that are only clicked are held in this object's own fields so
 * unbind can reach them later. The constructor must run before the fragment uses any of its view
 * fields, and unbind must be called exactly once afterwards; it nulls those fields, removes the
 * listeners and throws if called again.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class WorkerMyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private WorkerMyFragment target;

  /**
   * Every view with a listener is kept here, even when the fragment also holds it, so unbind can
   * clear listeners after it has already nulled the fragment's fields.
   */
  private View avatarView;
  private View nicknameView;
  private View noRealNameView;
  private View realNameView;
  private View creditPointView;
  private View unverifiedView;
  private View settingView;
  private View professionAuthenticationView;
  private View myWalletView;
  private View invitationView;
  private View myEvaluationView;
  private View workStateLayoutView;
  private View workSiteLayoutView;
  private View myTeamLayoutView;
  private View explainDetailLayoutView;
  private View clockInLayoutView;
  private View feedbackLayoutView;
  private View changeRoleLayoutView;

  /**
   * source is the root to search; findRequiredView throws when an id is missing, with the
   * description string in the message, so a layout lacking any of these ids fails here rather than
   * later.
   */
  public WorkerMyFragment_ViewBinding(final WorkerMyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click source, so it is found once, cast to ImageView and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can branch on its id; the avatar and
        // nickname ids share one case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'mNicknameTv' and method 'onViewClicked'");
    target.mNicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both no_real_name_layout and unverified_layout lead to the same real-name branch in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.no_real_name_layout, "field 'mNoRealNameLayout' and method 'onViewClicked'");
    target.mNoRealNameLayout = Utils.castView(view, R.id.no_real_name_layout, "field 'mNoRealNameLayout'", RelativeLayout.class);
    noRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is shown only when the real-name status is 1, but it is bound and listened to
    // whatever its visibility.
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'mRealNameLayout' and method 'onViewClicked'");
    target.mRealNameLayout = Utils.castView(view, R.id.real_name_layout, "field 'mRealNameLayout'", RelativeLayout.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_point_layout, "field 'mCreditPointLayout' and method 'onViewClicked'");
    target.mCreditPointLayout = Utils.castView(view, R.id.credit_point_layout, "field 'mCreditPointLayout'", LinearLayout.class);
    creditPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text-only views are cast and stored with no listener, so they add nothing to unbind's
    // listener cleanup.
    target.mCreditPointTv = Utils.findRequiredViewAsType(source, R.id.credit_point_tv, "field 'mCreditPointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unverified_layout, "field 'mUnverifiedLayout' and method 'onViewClicked'");
    target.mUnverifiedLayout = Utils.castView(view, R.id.unverified_layout, "field 'mUnverifiedLayout'", LinearLayout.class);
    unverifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'mRoleTv'", TextView.class);
    // work_state_tv fills mWorkingStatsTv; taps on it are handled by work_state_layout, bound
    // further down.
    target.mWorkingStatsTv = Utils.findRequiredViewAsType(source, R.id.work_state_tv, "field 'mWorkingStatsTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    // From here on views are bound only for clicks; the fragment has no field for them, so the
    // reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    settingView = view;
    // Tapping settings starts SettingActivity for request 1015, whose OK result finishes the host
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_authentication_iv, "method 'onViewClicked'");
    professionAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_iv, "method 'onViewClicked'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_iv, "method 'onViewClicked'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluation_iv, "method 'onViewClicked'");
    myEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The work state row opens the status dialog, whose callback rewrites the mWorkingStatsTv
    // label bound above.
    view = Utils.findRequiredView(source, R.id.work_state_layout, "method 'onViewClicked'");
    workStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_site_layout, "method 'onViewClicked'");
    workSiteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team_layout, "method 'onViewClicked'");
    myTeamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_detail_layout, "method 'onViewClicked'");
    explainDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_in_layout, "method 'onViewClicked'");
    clockInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; a tap here starts SelectRoleActivity from the host activity with request 1006.
    view = Utils.findRequiredView(source, R.id.change_role_layout, "method 'onViewClicked'");
    changeRoleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be nulled before cleanup runs; a second call then
    // finds null and throws.
    WorkerMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views, so they are not used
    // after unbind.
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mNoRealNameLayout = null;
    target.mRealNameLayout = null;
    target.mCreditPointLayout = null;
    target.mCreditPointTv = null;
    target.mUnverifiedLayout = null;
    target.mRoleTv = null;
    target.mWorkingStatsTv = null;
    target.mCityTv = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    noRealNameView.setOnClickListener(null);
    noRealNameView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    creditPointView.setOnClickListener(null);
    creditPointView = null;
    unverifiedView.setOnClickListener(null);
    unverifiedView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    professionAuthenticationView.setOnClickListener(null);
    professionAuthenticationView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    myEvaluationView.setOnClickListener(null);
    myEvaluationView = null;
    workStateLayoutView.setOnClickListener(null);
    workStateLayoutView = null;
    workSiteLayoutView.setOnClickListener(null);
    workSiteLayoutView = null;
    myTeamLayoutView.setOnClickListener(null);
    myTeamLayoutView = null;
    explainDetailLayoutView.setOnClickListener(null);
    explainDetailLayoutView = null;
    clockInLayoutView.setOnClickListener(null);
    clockInLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    changeRoleLayoutView.setOnClickListener(null);
    // After this every field here is null and the object cannot be bound again; a new view needs a
    // new binding.
    changeRoleLayoutView = null;
  }
}
