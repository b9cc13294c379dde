/*
 * Connects AboutActivity to its layout. It looks up three TextViews by id into the activity's
 * fields and attaches a click listener to six views, each of which forwards to onViewClicked. The
 * clicked views are kept in fields so that unbind can later detach their listeners and drop every
 * reference to the activity. A second call to unbind throws.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296351;

  private View view2131297080;

  private View view2131297660;

  private View view2131296659;

  private View view2131297615;

  private View view2131297124;

  /**
   * With only the activity given, the window's decor view becomes the root for all view lookups.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'mWechatTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", TextView.class);
    // The same local variable is reused for each clickable view, and each one is copied into its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener blocks rapid repeated taps, so onViewClicked is not called twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'onViewClicked'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onViewClicked'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Fails if unbind is called a second time. target is set to null right after, so this check
    // catches that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.mWechatTv = null;
    target.mEmailTv = null;

    // Each stored view has its listener removed, so it no longer holds a reference to the activity
    // through the anonymous listener.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
