/*
 * Connects BuyCourseActivity's view fields and click handling to its layout. It fills the ten
 * fields the activity reads in initData, and routes three clickable views to the same
 * onViewClicked method, which picks a branch by view id. It keeps its own reference to each
 * clickable view so that unbind can remove the listeners later. unbind then clears the fields and
 * listeners, and it may run only once.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  /**
   * These three fields exist only so unbind can reach the views whose listeners it set; the
   * activity never reads them.
   */
  private View viewPaymentTv;

  private View viewPointTipsLayout;

  private View viewBackIv;

  /**
   * Binding against the window's decor view lets ids be found anywhere in the activity's content.
   */
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing or the view has a different type, binding
    // stops with an exception that names the field.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'mChapterTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price_tv, "field 'mCoursePriceTv'", TextView.class);
    target.mOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'mOriginalPriceTv'", TextView.class);
    target.mOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mOrderPriceTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    target.mPaymentPriceTv = Utils.findRequiredViewAsType(source, R.id.payment_price_tv, "field 'mPaymentPriceTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_tips_layout, "method 'onViewClicked'");
    viewPointTipsLayout = view;
    // A debouncing listener ignores a click that comes too close after another, so a quick double
    // tap on pay does not create two payment orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv, "method 'onViewClicked'");
    viewPaymentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCourseActivity target = this.target;
    // A second unbind throws instead of failing silently, because target has already been set to
    // null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverIv = null;
    target.mNameTv = null;
    target.mChapterTv = null;
    target.mCoursePriceTv = null;
    target.mOriginalPriceTv = null;
    target.mOrderPriceTv = null;
    target.mPointTv = null;
    target.mTipsTv = null;
    target.mPaymentPriceTv = null;
    target.mPayPriceTv = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it in memory.
    viewPointTipsLayout.setOnClickListener(null);
    viewPointTipsLayout = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewPaymentTv.setOnClickListener(null);
    viewPaymentTv = null;
  }
}
