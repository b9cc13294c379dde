/*
 * Fills the fragment's RecyclerView field from the inflated view when constructed, and sets that
 * field back to null when unbound.
 */
package com.tellavo.gongmeng.walletModule.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AwardRecordFragment_ViewBinding implements Unbinder {
  private AwardRecordFragment target;

  public AwardRecordFragment_ViewBinding(AwardRecordFragment target, View source) {
    this.target = target;

    // Throws if award_recycler_view is missing from source or is not a RecyclerView.
    target.mAwardRecyclerView = Utils.findRequiredViewAsType(source, R.id.award_recycler_view, "field 'mAwardRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AwardRecordFragment target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAwardRecyclerView = null;
  }
}
