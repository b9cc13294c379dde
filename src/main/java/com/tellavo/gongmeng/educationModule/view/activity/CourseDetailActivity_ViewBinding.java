/*
 * Binds CourseDetailActivity's layout views into the activity's fields and routes taps on sixteen
 * views to its onViewClicked(View), following Butter Knife's Unbinder contract. The constructor
 * looks up each view by resource id and casts it where a field needs a specific type. For each
 * clickable view it also keeps the view in a field of its own and installs a debouncing listener.
 * unbind() reverses all of this: it clears the activity's fields, detaches every listener and
 * drops the kept views. Construction must come first, and unbind() may run only once, because a
 * second call throws.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.MyVideoView;
import com.tellavo.gongmeng.common.view.PlayView;

/**
 * Implements Unbinder, whose single unbind() lets the owner release the bindings; an instance is
 * tied to the one activity passed to its constructor.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind() clears it, and that null
   * is how a repeated unbind() is detected.
   */
  private CourseDetailActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind() can remove the listener
   * later; six of them also back an activity field, and the other ten exist only for this purpose.
   */
  private View statusTvView;
  private View bottomEvaluationLayoutView;
  private View centerBuyTvView;
  private View shareDialogLayoutView;
  private View fullIvView;
  private View centerPlayIvView;
  private View backIvView;
  private View collectLayoutView;
  private View shareIvView;
  private View playLayoutView;
  private View addEvaluationIvView;
  private View continuePlayTvView;
  private View replayLayoutView;
  private View wechatIvView;
  private View pyqIvView;
  private View urlIvView;

  /**
   * Convenience form for an activity: it searches the whole window by using the decor view as the
   * lookup root, so the content view must already be set or the required lookups below fail.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws IllegalStateException, naming the field or method from its
   * description string, if the id is absent from source; castView and findRequiredViewAsType throw
   * if the view is not of the requested class. A layout change that drops or retypes one of these
   * views therefore fails here at bind time instead of later as a null field.
   */
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", MyVideoView.class);
    target.mCollectCb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'mCollectCb'", CheckBox.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
    target.mPriceUnitsTv = Utils.findRequiredViewAsType(source, R.id.price_units_tv, "field 'mPriceUnitsTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'mOriginalPriceTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'mChapterTv'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, remembered for unbind(), and then given a listener; the same sequence repeats for
    // each such view below.
    View view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'onViewClicked'");
    target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    statusTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a fast double tap reaches onViewClicked once; every
    // listener here forwards to that same method, which receives the clicked view and can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_evaluation_layout, "field 'mBottomEvaluationLayout' and method 'onViewClicked'");
    target.mBottomEvaluationLayout = Utils.castView(view, R.id.bottom_evaluation_layout, "field 'mBottomEvaluationLayout'", RelativeLayout.class);
    bottomEvaluationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'mEvaluationLayout'", LinearLayout.class);
    target.mDisabledEvaluationLayout = Utils.findRequiredViewAsType(source, R.id.disabled_evaluation_layout, "field 'mDisabledEvaluationLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.center_buy_tv, "field 'mCenterBuyTv' and method 'onViewClicked'");
    target.mCenterBuyTv = Utils.castView(view, R.id.center_buy_tv, "field 'mCenterBuyTv'", TextView.class);
    centerBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'mDetailLayout'", LinearLayout.class);
    // share_dialog_layout is both a field and a click target, while the wechat, pyq and url
    // layouts bound after it are fields only; taps on those come through wechat_iv, pyq_iv and
    // url_iv, bound at the end.
    view = Utils.findRequiredView(source, R.id.share_dialog_layout, "field 'mShareDialogLayout' and method 'onViewClicked'");
    target.mShareDialogLayout = Utils.castView(view, R.id.share_dialog_layout, "field 'mShareDialogLayout'", RelativeLayout.class);
    shareDialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'mWechatLayout'", LinearLayout.class);
    target.mPyqLayout = Utils.findRequiredViewAsType(source, R.id.pyq_layout, "field 'mPyqLayout'", LinearLayout.class);
    target.mUrlLayout = Utils.findRequiredViewAsType(source, R.id.url_layout, "field 'mUrlLayout'", LinearLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mHaveBoughtLayout = Utils.findRequiredViewAsType(source, R.id.have_bought_layout, "field 'mHaveBoughtLayout'", LinearLayout.class);
    // mPlayCb is typed as the app's own PlayView, so the view at play_cb must be that class for
    // the cast to pass.
    target.mPlayCb = Utils.findRequiredViewAsType(source, R.id.play_cb, "field 'mPlayCb'", PlayView.class);
    target.mCurPositionTv = Utils.findRequiredViewAsType(source, R.id.cur_position_tv, "field 'mCurPositionTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_iv, "field 'mFullIv' and method 'onViewClicked'");
    target.mFullIv = Utils.castView(view, R.id.full_iv, "field 'mFullIv'", ImageView.class);
    fullIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mPreviewOverLayout = Utils.findRequiredViewAsType(source, R.id.preview_over_layout, "field 'mPreviewOverLayout'", LinearLayout.class);
    target.mBuyTipsTv = Utils.findRequiredViewAsType(source, R.id.buy_tips_tv, "field 'mBuyTipsTv'", TextView.class);
    target.mNetworkTipsLayout = Utils.findRequiredViewAsType(source, R.id.network_tips_layout, "field 'mNetworkTipsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.center_play_iv, "field 'mCenterPlayIv' and method 'onViewClicked'");
    target.mCenterPlayIv = Utils.castView(view, R.id.center_play_iv, "field 'mCenterPlayIv'", ImageView.class);
    centerPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLightnessLayout = Utils.findRequiredViewAsType(source, R.id.lightness_layout, "field 'mLightnessLayout'", LinearLayout.class);
    // The pager and tab strip are only looked up here; nothing in this class links them to each
    // other.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Field names and ids differ in places (mThumIv from video_thum_iv, mVideoLayout from
    // video_view_layout, mProgressBar from progress); lookups go by id, not by field name.
    target.mThumIv = Utils.findRequiredViewAsType(source, R.id.video_thum_iv, "field 'mThumIv'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mLightnessBar = Utils.findRequiredViewAsType(source, R.id.lightness_bar, "field 'mLightnessBar'", ProgressBar.class);
    target.mVolumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'mVolumeLayout'", LinearLayout.class);
    target.mVolumeBar = Utils.findRequiredViewAsType(source, R.id.volume_bar, "field 'mVolumeBar'", ProgressBar.class);
    target.mVolumeIv = Utils.findRequiredViewAsType(source, R.id.volume_iv, "field 'mVolumeIv'", ImageView.class);
    target.mSeekToLayout = Utils.findRequiredViewAsType(source, R.id.seek_to_layout, "field 'mSeekToLayout'", LinearLayout.class);
    // mMoveStatusTv is requested as an ImageView, not a TextView, so the view at move_status_tv
    // must be an ImageView.
    target.mMoveStatusTv = Utils.findRequiredViewAsType(source, R.id.move_status_tv, "field 'mMoveStatusTv'", ImageView.class);
    target.mVideoPositionTv = Utils.findRequiredViewAsType(source, R.id.video_position_tv, "field 'mVideoPositionTv'", TextView.class);
    target.mMovePositionTv = Utils.findRequiredViewAsType(source, R.id.move_position_tv, "field 'mMovePositionTv'", TextView.class);
    // From here on the views are click targets only: no activity field receives them, so the
    // description names just the method and the view is kept solely in this class's field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onViewClicked'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_layout, "method 'onViewClicked'");
    playLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_evaluation_iv, "method 'onViewClicked'");
    addEvaluationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_play_tv, "method 'onViewClicked'");
    continuePlayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_layout, "method 'onViewClicked'");
    replayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_iv, "method 'onViewClicked'");
    wechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_iv, "method 'onViewClicked'");
    pyqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.url_iv, "method 'onViewClicked'");
    urlIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; afterwards the activity's bound fields are null,
   * so activity code that reads them after this call gets null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // unbind() hits the null check and throws instead of clearing twice.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, including the six that also had
    // listeners; views bound only for clicks have no activity field to clear.
    target.mVideoView = null;
    target.mCollectCb = null;
    target.mNameTv = null;
    target.mProfessionTv = null;
    target.mPriceUnitsTv = null;
    target.mPriceTv = null;
    target.mOriginalPriceTv = null;
    target.mPeopleTv = null;
    target.mScoreTv = null;
    target.mChapterTv = null;
    target.mStatusTv = null;
    target.mBottomEvaluationLayout = null;
    target.mEvaluationLayout = null;
    target.mDisabledEvaluationLayout = null;
    target.mBottomLayout = null;
    target.mContentLayout = null;
    target.mCenterBuyTv = null;
    target.mDetailLayout = null;
    target.mShareDialogLayout = null;
    target.mWechatLayout = null;
    target.mPyqLayout = null;
    target.mUrlLayout = null;
    target.mPriceLayout = null;
    target.mHaveBoughtLayout = null;
    target.mPlayCb = null;
    target.mCurPositionTv = null;
    target.mSeekBar = null;
    target.mDurationTv = null;
    target.mFullIv = null;
    target.mTopLayout = null;
    target.mControlLayout = null;
    target.mVideoLayout = null;
    target.mPreviewOverLayout = null;
    target.mBuyTipsTv = null;
    target.mNetworkTipsLayout = null;
    target.mCenterPlayIv = null;
    target.mLightnessLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mThumIv = null;
    target.mCourseNameTv = null;
    target.mProgressBar = null;
    target.mLightnessBar = null;
    target.mVolumeLayout = null;
    target.mVolumeBar = null;
    target.mVolumeIv = null;
    target.mSeekToLayout = null;
    target.mMoveStatusTv = null;
    target.mVideoPositionTv = null;
    target.mMovePositionTv = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity reachable; the kept reference is dropped afterwards.
    // These calls dereference every kept view without a null check, so they rely on the
    // constructor having finished.
    statusTvView.setOnClickListener(null);
    statusTvView = null;
    bottomEvaluationLayoutView.setOnClickListener(null);
    bottomEvaluationLayoutView = null;
    centerBuyTvView.setOnClickListener(null);
    centerBuyTvView = null;
    shareDialogLayoutView.setOnClickListener(null);
    shareDialogLayoutView = null;
    fullIvView.setOnClickListener(null);
    fullIvView = null;
    centerPlayIvView.setOnClickListener(null);
    centerPlayIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    playLayoutView.setOnClickListener(null);
    playLayoutView = null;
    addEvaluationIvView.setOnClickListener(null);
    addEvaluationIvView = null;
    continuePlayTvView.setOnClickListener(null);
    continuePlayTvView = null;
    replayLayoutView.setOnClickListener(null);
    replayLayoutView = null;
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
    pyqIvView.setOnClickListener(null);
    pyqIvView = null;
    urlIvView.setOnClickListener(null);
    urlIvView = null;
  }
}
