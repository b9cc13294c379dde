/*
 * Butter Knife binding that assigns the intro web view to the fragment on bind and clears it on
 * unbind.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  private CourseInfoFragment target;

  @UiThread
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no intro_view or that view is not a WebView.
    target.mIntroView = Utils.findRequiredViewAsType(source, R.id.intro_view, "field 'mIntroView'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mIntroView = null;
  }
}
