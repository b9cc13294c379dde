/*
 * Binds HandlerComplaintActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's fields. It routes clicks on the submit button, both option
 * layouts and the back icon to onViewClicked. ButterKnife's debouncing listeners ignore a second
 * click arriving before the first is handled. The clicked views are kept so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class HandlerComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HandlerComplaintActivity target;

  /**
   * Kept only so unbind can remove the listener without looking the view up again.
   */
  private View viewSubmitBtn;

  private View viewAcceptLayout;

  private View viewBackIv;

  private View viewRejectLayout;

  public HandlerComplaintActivity_ViewBinding(HandlerComplaintActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HandlerComplaintActivity_ViewBinding(final HandlerComplaintActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes findRequiredViewAsType throw, naming the field in its
    // message.
    target.mAcceptCb = Utils.findRequiredViewAsType(source, R.id.accept_cb, "field 'mAcceptCb'", CheckBox.class);
    target.mAcceptSelectedIv = Utils.findRequiredViewAsType(source, R.id.accept_selected_iv, "field 'mAcceptSelectedIv'", ImageView.class);
    target.mRejectCb = Utils.findRequiredViewAsType(source, R.id.reject_cb, "field 'mRejectCb'", CheckBox.class);
    target.mRejectSelectedIv = Utils.findRequiredViewAsType(source, R.id.reject_selected_iv, "field 'mRejectSelectedIv'", ImageView.class);
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'mIntroEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The submit button is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The option layouts and the back icon are not stored on the activity; only this binding keeps
    // them.
    view = Utils.findRequiredView(source, R.id.accept_layout, "method 'onViewClicked'");
    viewAcceptLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_layout, "method 'onViewClicked'");
    viewRejectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HandlerComplaintActivity target = this.target;
    // A second call throws here instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy.
    target.mAcceptCb = null;
    target.mAcceptSelectedIv = null;
    target.mRejectCb = null;
    target.mRejectSelectedIv = null;
    target.mIntroEt = null;
    target.mTextCountTv = null;
    target.mRecyclerView = null;
    target.mSubmitBtn = null;

    // Detaching the listeners also drops their anonymous classes' reference to the activity.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewAcceptLayout.setOnClickListener(null);
    viewAcceptLayout = null;
    viewRejectLayout.setOnClickListener(null);
    viewRejectLayout = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
