/*
 * Looks up the authentication screen's views under a root view and stores them in the activity's
 * fields, and sends clicks on eight of those views to the activity's single onViewClicked method.
 * unbind later undoes this. The two-argument constructor does all the work. The one-argument
 * constructor passes the window's decor view as the root, so the layout must already be on the
 * window. Every lookup is required, so a missing view or one of the wrong class makes Utils throw
 * when the binding is created, rather than leaving a null field. The clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class ProfessionAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets this to null, which marks the binding as
   * cleared and makes any later unbind call fail.
   */
  private ProfessionAuthenticationActivity target;

  /**
   * Each View field from here down holds one clickable view found in the constructor. It is kept
   * only so unbind can remove that view's click listener.
   */
  private View view2131296605;

  private View view2131296606;

  private View view2131296465;

  private View view2131296351;

  private View view2131297333;

  private View view2131297355;

  private View view2131297466;

  private View view2131296467;

  public ProfessionAuthenticationActivity_ViewBinding(ProfessionAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionAuthenticationActivity_ViewBinding(final ProfessionAuthenticationActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for every view that needs a listener. Some of these views also
    // get a field.
    View view;
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", TextView.class);
    target.mCertificateIv1 = Utils.findRequiredViewAsType(source, R.id.certificate_iv1, "field 'mCertificateIv1'", ImageView.class);
    target.mCertificateIv2 = Utils.findRequiredViewAsType(source, R.id.certificate_iv2, "field 'mCertificateIv2'", ImageView.class);
    // For a view that is both a field and a click target, it is found once, cast into the field,
    // remembered for unbind, and then given a listener. The description names both bindings, so an
    // error message says which one failed.
    view = Utils.findRequiredView(source, R.id.delete_iv1, "field 'mDeleteIv1' and method 'onViewClicked'");
    target.mDeleteIv1 = Utils.castView(view, R.id.delete_iv1, "field 'mDeleteIv1'", ImageView.class);
    view2131296605 = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target method with the clicked view, so the activity
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv2, "field 'mDeleteIv2' and method 'onViewClicked'");
    target.mDeleteIv2 = Utils.castView(view, R.id.delete_iv2, "field 'mDeleteIv2'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificate_img1_layout, "field 'mCertificateLayout' and method 'onViewClicked'");
    target.mCertificateLayout = Utils.castView(view, R.id.certificate_img1_layout, "field 'mCertificateLayout'", FrameLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImg1TipsLayout = Utils.findRequiredViewAsType(source, R.id.img1_tips_layout, "field 'mImg1TipsLayout'", LinearLayout.class);
    target.mImg2TipsLayout = Utils.findRequiredViewAsType(source, R.id.img2_tips_layout, "field 'mImg2TipsLayout'", LinearLayout.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    // back_iv, select_city_layout, select_profession_layout, submit_btn and
    // certificate_img2_layout get only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profession_layout, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_img2_layout, "method 'onViewClicked'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionAuthenticationActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets a null reference, so views must
    // not be used once unbind has run.
    target.mCityTv = null;
    target.mLevelTv = null;
    target.mCertificateIv1 = null;
    target.mCertificateIv2 = null;
    target.mDeleteIv1 = null;
    target.mDeleteIv2 = null;
    target.mCountTv = null;
    target.mCertificateLayout = null;
    target.mImg1TipsLayout = null;
    target.mImg2TipsLayout = null;
    target.mIntroEt = null;

    // Removing each listener drops the anonymous object that refers to the target. Each field is
    // then cleared.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
