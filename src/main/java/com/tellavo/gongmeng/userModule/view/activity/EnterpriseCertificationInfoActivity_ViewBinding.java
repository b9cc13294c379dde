/*
 * Binds EnterpriseCertificationInfoActivity in the ButterKnife style. It assigns the activity's
 * eight annotated fields from views under a root and routes back, retry and protocol clicks to
 * onViewClicked. Every lookup is required: a layout missing any of these ids makes construction
 * fail, with the description string naming the field or method. unbind nulls the fields and
 * detaches the three listeners, and it may run only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EnterpriseCertificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binder as already cleared.
   */
  private EnterpriseCertificationInfoActivity target;

  /**
   * back_iv, try_tv and protocol_layout have no fields on the activity, so these references are
   * the only way unbind can reach them.
   */
  private View backIvView;

  private View tryTvView;

  private View protocolLayoutView;

  public EnterpriseCertificationInfoActivity_ViewBinding(EnterpriseCertificationInfoActivity target) {
    // Binds against the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseCertificationInfoActivity_ViewBinding(
      final EnterpriseCertificationInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each field is cast to the declared type, so a view of the wrong class under the id fails
    // binding here rather than later.
    target.mUnderReviewLayout = Utils.findRequiredViewAsType(source, R.id.under_review_layout, "field 'mUnderReviewLayout'", LinearLayout.class);
    target.mNotPassLayout = Utils.findRequiredViewAsType(source, R.id.not_pass_layout, "field 'mNotPassLayout'", LinearLayout.class);
    target.mAuthSucceedLayout = Utils.findRequiredViewAsType(source, R.id.auth_succeed_layout, "field 'mAuthSucceedLayout'", LinearLayout.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'mNameTv'", TextView.class);
    target.mSignedLayout = Utils.findRequiredViewAsType(source, R.id.signed_layout, "field 'mSignedLayout'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCheckProtocolTv = Utils.findRequiredViewAsType(source, R.id.check_protocol_tv, "field 'mCheckProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // Debouncing drops a repeat tap that arrives while an earlier click is still being handled.
    // This keeps a double tap on the protocol layout from starting two contract requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.try_tv, "method 'onViewClicked'");
    tryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_layout, "method 'onViewClicked'");
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseCertificationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a second call throws at the check above.
    this.target = null;

    target.mUnderReviewLayout = null;
    target.mNotPassLayout = null;
    target.mAuthSucceedLayout = null;
    target.mBgIv = null;
    target.mNameTv = null;
    target.mSignedLayout = null;
    target.mPhoneTv = null;
    target.mCheckProtocolTv = null;

    // Listeners are removed so the views no longer call back into the released activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tryTvView.setOnClickListener(null);
    tryTvView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
  }
}
