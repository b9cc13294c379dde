/*
 * Wires AddCertificateActivity to its layout. It looks up the five bound views by id and assigns
 * them to the activity's fields. It attaches a click listener to each of the four clickable views,
 * and each listener forwards the tapped view to onViewClicked. The views that hold listeners are
 * kept in fields so unbind can detach them and null every reference. unbind may run only once.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AddCertificateActivity target;

  /**
   * These four fields keep the views that got click listeners so unbind can remove them.
   */
  private View view2131296351;

  private View view2131297335;

  private View view2131296609;

  private View view2131297468;

  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is not found or the view has another type,
    // so a layout mismatch fails here at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mCertificateNameEt = Utils.findRequiredViewAsType(source, R.id.certificate_name_et, "field 'mCertificateNameEt'", EditText.class);
    target.mCertificateNameLineView = Utils.findRequiredViewAsType(source, R.id.certificate_name_line_view, "field 'mCertificateNameLineView'", FocusLineView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier one is still
    // being dispatched; accepted clicks reach onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_layout, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv_layout, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentLayout = null;
    target.mCertificateNameEt = null;
    target.mCertificateNameLineView = null;
    target.mDateTv = null;

    // Clearing the listeners drops their references to the activity along with the stored views.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
