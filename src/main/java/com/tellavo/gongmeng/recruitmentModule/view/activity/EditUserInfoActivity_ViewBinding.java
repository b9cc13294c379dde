/*
 * Binds EditUserInfoActivity to its layout: the constructor looks up each required view in the
 * source view, assigns the activity's view fields, and gives eight views a debouncing click
 * listener that forwards to onViewClicked, which then switches on the view id. unbind undoes it by
 * clearing the activity's fields, removing those listeners and dropping the stored views, and may
 * run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditUserInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View avatarIvView;
  private View backIvView;
  private View selectSexLayoutView;
  private View selectBirthdayLayoutView;
  private View selectWorkDateLayoutView;
  private View selectBirthdayCityLayoutView;
  private View selectMaritalStatusLayoutView;
  private View submitBtnView;

  /**
   * Binding against the window's decor view searches the activity's whole content hierarchy.
   */
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view is missing or of the wrong type, and the description
    // string names the field in that error.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    // avatar_iv is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    avatarIvView = view;
    // The debouncing listener drops clicks that come in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLineView = Utils.findRequiredViewAsType(source, R.id.name_line_view, "field 'mNameLineView'", FocusLineView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mWorkDateTv = Utils.findRequiredViewAsType(source, R.id.work_date_tv, "field 'mWorkDateTv'", TextView.class);
    target.mBirthdayCityTv = Utils.findRequiredViewAsType(source, R.id.birthday_city_tv, "field 'mBirthdayCityTv'", TextView.class);
    target.mMaritalStatusTv = Utils.findRequiredViewAsType(source, R.id.marital_status_tv, "field 'mMaritalStatusTv'", TextView.class);
    target.mHeightEt = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'mHeightEt'", EditText.class);
    target.mHeightLineView = Utils.findRequiredViewAsType(source, R.id.height_line_view, "field 'mHeightLineView'", FocusLineView.class);
    target.mWeightEt = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'mWeightEt'", EditText.class);
    target.mWeightLineView = Utils.findRequiredViewAsType(source, R.id.weight_line_view, "field 'mWeightLineView'", FocusLineView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", EditText.class);
    target.mEmailLineView = Utils.findRequiredViewAsType(source, R.id.email_line_view, "field 'mEmailLineView'", FocusLineView.class);
    // The remaining click targets are not activity fields; only the local reference kept for
    // unbind is stored.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sex_layout, "method 'onViewClicked'");
    selectSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_birthday_layout, "method 'onViewClicked'");
    selectBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_work_date_layout, "method 'onViewClicked'");
    selectWorkDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_birthday_city_layout, "method 'onViewClicked'");
    selectBirthdayCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_marital_status_layout, "method 'onViewClicked'");
    selectMaritalStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second call throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding.
    target.mContentLayout = null;
    target.mAvatarIv = null;
    target.mNameEt = null;
    target.mNameLineView = null;
    target.mSexTv = null;
    target.mBirthdayTv = null;
    target.mWorkDateTv = null;
    target.mBirthdayCityTv = null;
    target.mMaritalStatusTv = null;
    target.mHeightEt = null;
    target.mHeightLineView = null;
    target.mWeightEt = null;
    target.mWeightLineView = null;
    target.mPhoneTv = null;
    target.mEmailEt = null;
    target.mEmailLineView = null;

    // Each listener holds the activity through target, so it is removed before the view reference
    // is dropped.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    selectSexLayoutView.setOnClickListener(null);
    selectSexLayoutView = null;
    selectBirthdayLayoutView.setOnClickListener(null);
    selectBirthdayLayoutView = null;
    selectWorkDateLayoutView.setOnClickListener(null);
    selectWorkDateLayoutView = null;
    selectBirthdayCityLayoutView.setOnClickListener(null);
    selectBirthdayCityLayoutView = null;
    selectMaritalStatusLayoutView.setOnClickListener(null);
    selectMaritalStatusLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
