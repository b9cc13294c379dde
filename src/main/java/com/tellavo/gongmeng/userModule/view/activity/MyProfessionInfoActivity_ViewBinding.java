/*
 * Connects the views of the profession-info layout to MyProfessionInfoActivity's fields and routes
 * taps on four of them to the activity's single onViewClicked(View) handler, using ButterKnife's
 * Utils lookups. The constructor does every lookup at once and fails if any required id is
 * missing. unbind reverses that work exactly once: it nulls the activity's view fields and
 * detaches every click listener it set. The four clickable views are kept in this object's own
 * fields so that unbind can reach them again, since two of them (back and delete) have no field on
 * the activity.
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

public class MyProfessionInfoActivity_ViewBinding implements Unbinder {
  private MyProfessionInfoActivity target;

  private View certificateImg1View;
  private View certificateImg2View;
  private View backIvView;
  private View deleteTvView;

  public MyProfessionInfoActivity_ViewBinding(MyProfessionInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's current content; call only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfessionInfoActivity_ViewBinding(final MyProfessionInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text only labels that error.
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mYearTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", TextView.class);
    target.mSecondLevelTv = Utils.findRequiredViewAsType(source, R.id.second_level_tv, "field 'mSecondLevelTv'", TextView.class);
    target.mSecondLevelLayout = Utils.findRequiredViewAsType(source, R.id.second_level_layout, "field 'mSecondLevelLayout'", LinearLayout.class);
    target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mDistrictTv'", TextView.class);
    target.mNoCertificateTv = Utils.findRequiredViewAsType(source, R.id.no_certificate_tv, "field 'mNoCertificateTv'", TextView.class);
    // Clickable views are fetched as a plain View first, so one reference can get a listener and
    // be kept for unbind before it is cast for the activity field. The debouncing listener drops
    // rapid repeat taps before it passes the tapped view to onViewClicked, which must tell the two
    // certificate images apart by id.
    view = Utils.findRequiredView(source, R.id.certificate_img1, "field 'mCertificateImg1' and method 'onViewClicked'");
    target.mCertificateImg1 = Utils.castView(view, R.id.certificate_img1, "field 'mCertificateImg1'", ImageView.class);
    certificateImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_img2, "field 'mCertificateImg2' and method 'onViewClicked'");
    target.mCertificateImg2 = Utils.castView(view, R.id.certificate_img2, "field 'mCertificateImg2'", ImageView.class);
    certificateImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCertificateImgLayout = Utils.findRequiredViewAsType(source, R.id.certificate_img_layout, "field 'mCertificateImgLayout'", LinearLayout.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // Back and delete get only a listener and no activity field; all four listeners share one
    // handler, so its id switch must cover each of them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfessionInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfessionTv = null;
    target.mCategoryTv = null;
    target.mYearTv = null;
    target.mLevelTv = null;
    target.mSecondLevelTv = null;
    target.mSecondLevelLayout = null;
    target.mDistrictTv = null;
    target.mNoCertificateTv = null;
    target.mCertificateImg1 = null;
    target.mCertificateImg2 = null;
    target.mCertificateImgLayout = null;
    target.mIntroTv = null;
    target.mStatusIv = null;
    target.mStatusTv = null;

    // Removing listeners matters because each anonymous listener captures the activity, and
    // leaving them would keep it reachable through the views.
    certificateImg1View.setOnClickListener(null);
    certificateImg1View = null;
    certificateImg2View.setOnClickListener(null);
    certificateImg2View = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
