/*
 * Connects ComplaintActivity to its layout. Eight views are found and stored in the activity's
 * fields. select_date_layout, back_iv and submit_btn each get a debounced listener that calls
 * onViewClicked. unbind works only once: it clears the eight fields, removes the three listeners,
 * and throws IllegalStateException on a repeat call.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View view2b6;

  private View view380;

  private View view950;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is the lookup root, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    // target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Each required lookup names the field in its description, which appears in the error if the
    // id is missing or the view has the wrong type.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mSelectDateTv = Utils.findRequiredViewAsType(source, R.id.select_date_tv, "field 'mSelectDateTv'", TextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", TextView.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    target.mCompletedEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mCompletedEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_date_layout, "method 'onViewClicked'");
    view2b6 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mSelectDateTv = null;
    target.mDaysTv = null;
    target.mTextCountTv = null;
    target.mCompletedEt = null;
    target.mRecyclerView = null;

    // The three views are stored only so their listeners can be removed here, which drops the
    // listeners' references to the activity.
    view2b6.setOnClickListener(null);
    view2b6 = null;
    view380.setOnClickListener(null);
    view380 = null;
    view950.setOnClickListener(null);
    view950 = null;
  }
}
