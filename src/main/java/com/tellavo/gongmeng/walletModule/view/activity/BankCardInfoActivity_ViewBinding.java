/*
 * Wires BankCardInfoActivity's views to its fields and sends clicks on the settings layout and the
 * back icon to its onViewClicked method. The constructor must run after the activity's content
 * view is set, because every lookup is required and fails if the id is absent. unbind later
 * reverses the wiring by nulling the fields and detaching both listeners.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private BankCardInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set here, since the activity has no field
   * for this view.
   */
  private View settingLayoutView;

  private View backIvView;

  public BankCardInfoActivity_ViewBinding(BankCardInfoActivity target) {
    // Searches the whole window, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mBeforeTv = Utils.findRequiredViewAsType(source, R.id.before_tv, "field 'mBeforeTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mSingleTv = Utils.findRequiredViewAsType(source, R.id.single_tv, "field 'mSingleTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'");
    settingLayoutView = view;
    // Quick repeated taps are debounced before they reach onViewClicked. Both click views share
    // that one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardInfoActivity target = this.target;
    // A second call fails fast here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoIv = null;
    target.mNameTv = null;
    target.mTypeTv = null;
    target.mBeforeTv = null;
    target.mNumTv = null;
    target.mContentLayout = null;
    target.mSingleTv = null;
    target.mDayTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
