/*
 * Connects MainActivity's five tab views and its message-tip text to the activity's fields, and
 * sends a click on any tab to the activity's single onViewClicked handler with the clicked view
 * cast to TabBarView. The constructor does every lookup and wires every listener. unbind undoes
 * all of this in one pass and may run only once. Each tab view is also kept in a field here, so
 * unbind can still detach its listener after the activity's own fields are cleared.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.TabBarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MainActivity target;

  private View view7f09031f;

  private View view7f090312;

  private View view7f0902f5;

  private View view7f0902dd;

  private View view7f09036f;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found; the
   * content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the message names the field and the
    // method, so a missing id fails at bind time instead of on the first click.
    view = Utils.findRequiredView(source, R.id.home_view, "field 'mHomeView' and method 'onViewClicked'");
    target.mHomeView = Utils.castView(view, R.id.home_view, "field 'mHomeView'", TabBarView.class);
    view7f09031f = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // handled the previous one, so a fast double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam lets the shared handler take a TabBarView; the same handler serves all five
        // tabs.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.order_view, "field 'mOrderView' and method 'onViewClicked'");
    target.mOrderView = Utils.castView(view, R.id.order_view, "field 'mOrderView'", TabBarView.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.message_view, "field 'mMessageView' and method 'onViewClicked'");
    target.mMessageView = Utils.castView(view, R.id.message_view, "field 'mMessageView'", TabBarView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.education_view, "field 'mEducationView' and method 'onViewClicked'");
    target.mEducationView = Utils.castView(view, R.id.education_view, "field 'mEducationView'", TabBarView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.my_view, "field 'mMyView' and method 'onViewClicked'");
    target.mMyView = Utils.castView(view, R.id.my_view, "field 'mMyView'", TabBarView.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TabBarView.class));
      }
    });
    // The tip text gets no click listener, so unbind keeps no extra reference for it.
    target.mMsgTipsTv = Utils.findRequiredViewAsType(source, R.id.msg_tips_tv, "field 'mMsgTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeView = null;
    target.mOrderView = null;
    target.mMessageView = null;
    target.mEducationView = null;
    target.mMyView = null;
    target.mMsgTipsTv = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above; this releases the anonymous listeners that hold the activity.
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
  }
}
