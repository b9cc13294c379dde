/*
 * Connects TeamInfoActivity's annotated fields and its back-button handler to the views in a given
 * root view, and undoes this on unbind. The constructor looks up each required id, casts it to the
 * field type and stores it on the activity. It then attaches a debouncing click listener that
 * calls onViewClicked. unbind clears the same fields and the listener.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private TeamInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View backIv;

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or has another type, and the quoted
    // field name appears in that error.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIv = view;
    // The debouncing listener drops clicks that arrive during a click already being handled, so
    // finish is not triggered repeatedly by rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoActivity target = this.target;
    // A second unbind is rejected, because the target reference was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding no longer holds the activity
    // whatever happens next.
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mPeopleTv = null;
    target.mOrderNumTv = null;
    target.mIntroTv = null;
    target.mTitleTv = null;
    target.mTitleNameTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;

    backIv.setOnClickListener(null);
    backIv = null;
  }
}
