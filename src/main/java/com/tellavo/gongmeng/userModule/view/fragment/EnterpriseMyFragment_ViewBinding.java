/*
 * Connects EnterpriseMyFragment to its layout. The constructor looks up each required view in
 * source, stores six of them in the fragment's fields and gives fourteen a debouncing click
 * listener that forwards to target.onViewClicked. It also keeps each clicked view in a private
 * field here, so that unbind can detach the listener later. unbind may run only once; it clears
 * the fragment's view fields, removes every listener and releases every view it holds.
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

public class EnterpriseMyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private EnterpriseMyFragment target;

  /**
   * This field and the thirteen below each hold one view that received a click listener, so unbind
   * can remove it.
   */
  private View view2131296345;

  private View view2131296982;

  private View view2131296988;

  private View view2131297190;

  private View view2131297606;

  private View view2131297386;

  private View view2131296953;

  private View view2131296957;

  private View view2131296947;

  private View view2131296949;

  private View view2131296537;

  private View view2131296309;

  private View view2131296813;

  private View view2131296701;

  public EnterpriseMyFragment_ViewBinding(final EnterpriseMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is not in
    // the layout, and castView fails if the view has a different type. A layout change that drops
    // or retypes a view therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    view2131296345 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has finished,
    // so a double tap starts one activity rather than two. doClick passes on the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'mNameTv' and method 'onViewClicked'");
    target.mNameTv = Utils.castView(view, R.id.nickname_tv, "field 'mNameTv'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text is bound but not clickable, so it needs no stored view and no listener.
    target.mRealNameStatusTv = Utils.findRequiredViewAsType(source, R.id.real_name_status_tv, "field 'mRealNameStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_real_name_layout, "field 'mNoRealNameLayout' and method 'onViewClicked'");
    target.mNoRealNameLayout = Utils.castView(view, R.id.no_real_name_layout, "field 'mNoRealNameLayout'", RelativeLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'mRealNameLayout' and method 'onViewClicked'");
    target.mRealNameLayout = Utils.castView(view, R.id.real_name_layout, "field 'mRealNameLayout'", RelativeLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unverified_layout, "field 'mUnverifiedLayout' and method 'onViewClicked'");
    target.mUnverifiedLayout = Utils.castView(view, R.id.unverified_layout, "field 'mUnverifiedLayout'", LinearLayout.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only clickable; the fragment has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_selected_iv, "method 'onViewClicked'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_iv, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_iv, "method 'onViewClicked'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluation_iv, "method 'onViewClicked'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_layout, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_layout, "method 'onViewClicked'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything else, so a second call finds null and throws
    // before reaching the view fields that are already cleared.
    EnterpriseMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access from the fragment to these views throws NullPointerException, and the
    // old views are no longer held through the fragment.
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mRealNameStatusTv = null;
    target.mNoRealNameLayout = null;
    target.mRealNameLayout = null;
    target.mUnverifiedLayout = null;

    // Each listener is removed before its field is cleared. A listener left attached would keep
    // the fragment reachable through the target captured by its anonymous class.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
