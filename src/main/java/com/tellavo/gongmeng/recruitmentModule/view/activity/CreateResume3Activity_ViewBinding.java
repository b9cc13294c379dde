/*
 * Connects CreateResume3Activity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, then attaches click listeners to four more views, all of
 * which call the activity's onViewClicked. The clickable views are also kept here so that unbind
 * can detach their listeners and clear every reference, after which the binding cannot be used
 * again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class CreateResume3Activity_ViewBinding implements Unbinder {
  private CreateResume3Activity target;

  private View backIvView;
  private View skipTvView;
  private View selectDurationLayoutView;
  private View nextTvView;

  public CreateResume3Activity_ViewBinding(CreateResume3Activity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateResume3Activity_ViewBinding(final CreateResume3Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mCompanyNameLineView = Utils.findRequiredViewAsType(source, R.id.company_name_line_view, "field 'mCompanyNameLineView'", FocusLineView.class);
    target.mJobsNameEt = Utils.findRequiredViewAsType(source, R.id.jobs_name_et, "field 'mJobsNameEt'", EditText.class);
    target.mJobsNameLineView = Utils.findRequiredViewAsType(source, R.id.jobs_name_line_view, "field 'mJobsNameLineView'", FocusLineView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, which keeps rapid repeated taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_tv, "method 'onViewClicked'");
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_duration_layout, "method 'onViewClicked'");
    selectDurationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateResume3Activity target = this.target;
    // target is cleared on the first call, so a second call to unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyNameEt = null;
    target.mCompanyNameLineView = null;
    target.mJobsNameEt = null;
    target.mJobsNameLineView = null;
    target.mDurationTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;
    selectDurationLayoutView.setOnClickListener(null);
    selectDurationLayoutView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
