/*
 * Connects a GroupMembersActivity to its layout. The constructor finds the member list, the index
 * list and the index label by id and stores them in the activity's fields. It also puts debounced
 * click listeners on the back icon and the invited-record label, and both listeners forward to
 * onViewClicked. The two clickable views are kept in fields so unbind can remove their listeners
 * later, and a binding can be unbound only once.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  private View view2131296351;

  private View view2131296823;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // The lookups search the window's decor view, so the activity's content view must already be
    // set when this runs; a required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mIndexRecyclerView'", RecyclerView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", TextView.class);
    // The local view is reused for each clickable view, so only the field keeps each one reachable
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invited_record_tv, "method 'onViewClicked'");
    view2131296823 = view;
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
    GroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above instead of clearing
    // the views a second time.
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexRecyclerView = null;
    target.mIndexTv = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
