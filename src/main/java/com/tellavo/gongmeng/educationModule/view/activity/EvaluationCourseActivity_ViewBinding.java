/*
 * Binds EvaluationCourseActivity's views and click handlers from a view tree, and releases them
 * again on unbind. The constructor looks up seven views by id and assigns them to the activity's
 * fields with a type check. It wires back_iv, star_iv and submit_btn to the one onViewClicked
 * method, which tells them apart by view id. The clicked views are kept in fields so unbind can
 * detach their listeners, and unbind may run only once per binding.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EvaluationCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EvaluationCourseActivity target;

  private View view2131296351;

  private View view2131297434;

  private View view2131297466;

  public EvaluationCourseActivity_ViewBinding(EvaluationCourseActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationCourseActivity_ViewBinding(final EvaluationCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class, so the layout and the field types must stay in step.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mEvaluationEt = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'mEvaluationEt'", EditText.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'mTextCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view2131296351 = view;
    // The debouncing listener drops taps that come in quick succession, so one double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_iv, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above rejects any later call.
    this.target = null;

    target.mCoverIv = null;
    target.mNameTv = null;
    target.mProgressTv = null;
    target.mRatingBar = null;
    target.mEvaluationEt = null;
    target.mTextCountTv = null;
    target.mRecyclerView = null;

    // Listeners are removed because each anonymous listener keeps a reference to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
  }
}
