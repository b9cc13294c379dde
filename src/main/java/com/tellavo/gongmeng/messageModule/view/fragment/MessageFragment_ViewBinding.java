/*
 * Binds MessageFragment to its inflated layout for Butter Knife. The constructor looks up five
 * views by id and stores them in the fragment's fields. It also attaches debounced click listeners
 * to the three badge icons, all calling onViewClicked. The clicked views are kept so unbind can
 * detach their listeners. unbind may run once: it clears the fragment's fields, drops the
 * listeners and forgets the target.
 */
package com.tellavo.gongmeng.messageModule.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297029;

  private View view2131296278;

  private View view2131297474;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mOrderTipsTv = Utils.findRequiredViewAsType(source, R.id.order_tips_tv, "field 'mOrderTipsTv'", TextView.class);
    target.mAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.account_tips_tv, "field 'mAccountTipsTv'", TextView.class);
    target.mSystemTipsTv = Utils.findRequiredViewAsType(source, R.id.system_tips_tv, "field 'mSystemTipsTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_msg_iv, "method 'onViewClicked'");
    view2131297029 = view;
    // Drops a second click that arrives before the first is handled, so a quick double tap opens
    // the notice list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_msg_iv, "method 'onViewClicked'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_msg_iv, "method 'onViewClicked'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderTipsTv = null;
    target.mAccountTipsTv = null;
    target.mSystemTipsTv = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
