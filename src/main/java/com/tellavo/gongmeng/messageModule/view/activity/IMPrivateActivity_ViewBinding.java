/*
 * Binds IMPrivateActivity's view fields to views found by ID in a layout, and routes clicks on
 * seven views to target.onViewClicked. The constructor does all lookups and listener wiring at
 * once. unbind then clears every field and listener and may run only once. Fields are filled in
 * source order, so a missing or mistyped view throws before any later field is bound.
 */
package com.tellavo.gongmeng.messageModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class IMPrivateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings as already cleared.
   */
  private IMPrivateActivity target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View sendTvView;

  private View backIvView;

  private View orderInfoLayoutView;

  private View selectRecordLayoutView;

  private View selectImageIvView;

  private View takePhotoIvView;

  private View callPhoneIvView;

  public IMPrivateActivity_ViewBinding(IMPrivateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IMPrivateActivity_ViewBinding(final IMPrivateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the exception thrown when the ID is missing or the view is
    // not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.order_info_tv, "field 'mOrderInfoTv'", TextView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMsgEditLayout = Utils.findRequiredViewAsType(source, R.id.msg_edit_layout, "field 'mMsgEditLayout'", LinearLayout.class);
    target.mMsgEt = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'mMsgEt'", EditText.class);
    // send_tv is both a field and a click target, so it is looked up once, then cast, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.send_tv, "field 'mSendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a rapid double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so one handler serves all seven click targets.
        target.onViewClicked(clicked);
      }
    });
    target.mSelectRecordCb = Utils.findRequiredViewAsType(source, R.id.select_record_cb, "field 'mSelectRecordCb'", CheckBox.class);
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'mRecordLayout'", RelativeLayout.class);
    target.mRecordTimeLayout = Utils.findRequiredViewAsType(source, R.id.record_time_layout, "field 'mRecordTimeLayout'", LinearLayout.class);
    target.mRecordBtnLayout = Utils.findRequiredViewAsType(source, R.id.record_btn_layout, "field 'mRecordBtnLayout'", RelativeLayout.class);
    target.mRecordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'mRecordIv'", ImageView.class);
    target.mCancelRecordLayout = Utils.findRequiredViewAsType(source, R.id.cancel_record_layout, "field 'mCancelRecordLayout'", RelativeLayout.class);
    target.mArrow1Cb = Utils.findRequiredViewAsType(source, R.id.arrow1_cb, "field 'mArrow1Cb'", CheckBox.class);
    target.mArrow2Cb = Utils.findRequiredViewAsType(source, R.id.arrow2_cb, "field 'mArrow2Cb'", CheckBox.class);
    target.mCancelRecordBgCb = Utils.findRequiredViewAsType(source, R.id.cancel_record_bg_cb, "field 'mCancelRecordBgCb'", CheckBox.class);
    target.mCancelRecordCb = Utils.findRequiredViewAsType(source, R.id.cancel_record_cb, "field 'mCancelRecordCb'", CheckBox.class);
    target.mCancelTipsTv = Utils.findRequiredViewAsType(source, R.id.cancel_tips_tv, "field 'mCancelTipsTv'", TextView.class);
    // This field is bound to R.id.second_tv, not to an ID matching its name.
    target.mRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'mRecordTimeTv'", TextView.class);
    // The next six views are wired for clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_layout, "method 'onViewClicked'");
    orderInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_record_layout, "method 'onViewClicked'");
    selectRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image_iv, "method 'onViewClicked'");
    selectImageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_iv, "method 'onViewClicked'");
    takePhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_iv, "method 'onViewClicked'");
    callPhoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IMPrivateActivity target = this.target;
    // A second unbind throws here rather than failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    target.mTitleTv = null;
    target.mOrderInfoTv = null;
    target.mOrderStatusTv = null;
    target.mRecyclerView = null;
    target.mMsgEditLayout = null;
    target.mMsgEt = null;
    target.mSendTv = null;
    target.mSelectRecordCb = null;
    target.mRecordLayout = null;
    target.mRecordTimeLayout = null;
    target.mRecordBtnLayout = null;
    target.mRecordIv = null;
    target.mCancelRecordLayout = null;
    target.mArrow1Cb = null;
    target.mArrow2Cb = null;
    target.mCancelRecordBgCb = null;
    target.mCancelRecordCb = null;
    target.mCancelTipsTv = null;
    target.mRecordTimeTv = null;

    // Removing the listeners drops the references their inner classes keep to the activity, so the
    // views no longer hold it after unbind.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    orderInfoLayoutView.setOnClickListener(null);
    orderInfoLayoutView = null;
    selectRecordLayoutView.setOnClickListener(null);
    selectRecordLayoutView = null;
    selectImageIvView.setOnClickListener(null);
    selectImageIvView = null;
    takePhotoIvView.setOnClickListener(null);
    takePhotoIvView = null;
    callPhoneIvView.setOnClickListener(null);
    callPhoneIvView = null;
  }
}
