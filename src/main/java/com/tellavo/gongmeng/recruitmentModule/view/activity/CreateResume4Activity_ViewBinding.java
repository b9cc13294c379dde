/*
 * Connects CreateResume4Activity to its layout. Five text views are looked up by id into the
 * activity's fields, and seven clickable views get listeners that all forward to onViewClicked,
 * where the view id picks the action. The clickable views are kept in fields only so that unbind
 * can remove their listeners. unbind then clears everything, and a second call throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CreateResume4Activity_ViewBinding implements Unbinder {
  private CreateResume4Activity target;

  private View backIvView;
  private View skipTvView;
  private View selectStatusLayoutView;
  private View selectProfessionLayoutView;
  private View selectPositionLayoutView;
  private View selectEmolumentLayoutView;
  private View nextTvView;

  public CreateResume4Activity_ViewBinding(CreateResume4Activity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateResume4Activity_ViewBinding(final CreateResume4Activity target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mEmolumentTv = Utils.findRequiredViewAsType(source, R.id.emolument_tv, "field 'mEmolumentTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    // Each clickable view is stored before its listener is set, so unbind later reaches the same
    // instance.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // Debouncing drops a click that lands before the previous click's reset has run on the main
    // thread, and the same guard is shared by all these listeners.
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
    // The status and salary views are clickable before their options load; the activity ignores
    // those taps while its dialogs are null.
    view = Utils.findRequiredView(source, R.id.select_status_layout, "method 'onViewClicked'");
    selectStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profession_layout, "method 'onViewClicked'");
    selectProfessionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_position_layout, "method 'onViewClicked'");
    selectPositionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_emolument_layout, "method 'onViewClicked'");
    selectEmolumentLayoutView = view;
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
    CreateResume4Activity target = this.target;
    // target doubles as the bound flag. It is cleared before anything else, so even if a later
    // step in unbind fails, the binding stays marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields in the activity sees null.
    target.mStatusTv = null;
    target.mProfessionTv = null;
    target.mPositionTv = null;
    target.mEmolumentTv = null;
    target.mTypeTv = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // released activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;
    selectStatusLayoutView.setOnClickListener(null);
    selectStatusLayoutView = null;
    selectProfessionLayoutView.setOnClickListener(null);
    selectProfessionLayoutView = null;
    selectPositionLayoutView.setOnClickListener(null);
    selectPositionLayoutView = null;
    selectEmolumentLayoutView.setOnClickListener(null);
    selectEmolumentLayoutView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
