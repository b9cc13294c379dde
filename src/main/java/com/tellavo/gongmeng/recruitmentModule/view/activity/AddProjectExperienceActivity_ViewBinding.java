/*
 * Connects an AddProjectExperienceActivity to its layout. The constructor finds seven views by id
 * and stores them in the activity's fields. It then attaches a debouncing click listener to six
 * more views, and each listener forwards to target.onViewClicked, so one handler in the activity
 * serves every button. The six clickable views are kept in fields so that unbind can later detach
 * their listeners. unbind clears target, so calling it a second time throws IllegalStateException.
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

public class AddProjectExperienceActivity_ViewBinding implements Unbinder {
  private AddProjectExperienceActivity target;

  private View view2131296351;

  private View view2131297338;

  private View view2131297143;

  private View view2131297246;

  private View view2131296609;

  private View view2131297468;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  public AddProjectExperienceActivity_ViewBinding(AddProjectExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectExperienceActivity_ViewBinding(final AddProjectExperienceActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view while its listener is attached.
    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type, so a layout mismatch fails here at bind time instead of as a later
    // null.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mProjectNameEt = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'mProjectNameEt'", EditText.class);
    target.mProjectNameLineView = Utils.findRequiredViewAsType(source, R.id.project_name_line_view, "field 'mProjectNameLineView'", FocusLineView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    target.mProjectDescriptionTv = Utils.findRequiredViewAsType(source, R.id.project_description_tv, "field 'mProjectDescriptionTv'", TextView.class);
    target.mResponsibilityDescriptionTv = Utils.findRequiredViewAsType(source, R.id.responsibility_description_tv, "field 'mResponsibilityDescriptionTv'", TextView.class);
    // All six listeners call the same onViewClicked, which must tell the buttons apart by view id;
    // the debouncing listener suppresses a repeat click that arrives before the previous one has
    // been handled.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // Held only so unbind can remove this listener.
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_duration_layout, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_description_layout, "method 'onViewClicked'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.responsibility_description_layout, "method 'onViewClicked'");
    view2131297246 = view;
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
    AddProjectExperienceActivity target = this.target;
    // Detects a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree.
    target.mTitleTv = null;
    target.mContentLayout = null;
    target.mProjectNameEt = null;
    target.mProjectNameLineView = null;
    target.mDurationTv = null;
    target.mProjectDescriptionTv = null;
    target.mResponsibilityDescriptionTv = null;

    // Each anonymous listener captures target, so removing the listeners cuts the path from the
    // views back to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
