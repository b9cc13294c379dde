/*
 * Drives a course detail page that pairs an embedded video player with a three-tab pager of
 * fragments, and acts as the View for a presenter that handles buying, collecting, sharing,
 * evaluation and play-time reporting. The presenter's updateInfo callback supplies the course info
 * and chapter index and loads the first chapter; playIndex later switches chapters. The play
 * checkbox, seek bar, touch gestures and a half-second polling thread all share playback state
 * through fields such as IsTouch, mVideoDuration, mStartTime and mCountTime. Courses the user has
 * not joined stop at 300 seconds through checkTrial. Watched time is counted only for joined
 * courses and is sent to the presenter on completion, chapter change, pause and exit.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.ShareCourseDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.MyVideoView;
import com.tellavo.gongmeng.common.view.PlayView;
import com.tellavo.gongmeng.educationModule.contract.CourseDetailContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderBean;
import com.tellavo.gongmeng.educationModule.presenter.CourseDetailPresenter;
import com.tellavo.gongmeng.educationModule.view.fragment.ChapterListFragment;
import com.tellavo.gongmeng.educationModule.view.fragment.CourseEvaluationFragment;
import com.tellavo.gongmeng.educationModule.view.fragment.CourseInfoFragment;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe：课程详情
 */

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.View {
    @BindView(R.id.description_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.original_price_tv)
    TextView mOriginalPriceTv;
    @BindView(R.id.price_units_tv)
    TextView mPriceUnitsTv;
    @BindView(R.id.have_bought_layout)
    LinearLayout mHaveBoughtLayout;
    @BindView(R.id.collect_cb)
    CheckBox mCollectCb;
    @BindView(R.id.people_tv)
    TextView mPeopleTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.chapter_tv)
    TextView mChapterTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.evaluation_layout)
    LinearLayout mEvaluationLayout;
    @BindView(R.id.disabled_evaluation_layout)
    LinearLayout mDisabledEvaluationLayout;
    @BindView(R.id.thum_iv)
    ImageView mThumIv;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLayout;
    @BindView(R.id.detail_layout)
    LinearLayout mDetailLayout;
    @BindView(R.id.center_play_iv)
    ImageView mCenterPlayIv;
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.network_tips_layout)
    LinearLayout mNetworkTipsLayout;
    @BindView(R.id.full_iv)
    ImageView mFullIv;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.content_layout)
    CoordinatorLayout mContentLayout;
    @BindView(R.id.preview_over_layout)
    LinearLayout mPreviewOverLayout;
    @BindView(R.id.buy_tips_tv)
    TextView mBuyTipsTv;
    @BindView(R.id.center_buy_tv)
    TextView mCenterBuyTv;
    @BindView(R.id.share_dialog_layout)
    RelativeLayout mShareDialogLayout;
    @BindView(R.id.lightness_bar)
    ProgressBar mLightnessBar;
    @BindView(R.id.lightness_layout)
    LinearLayout mLightnessLayout;
    @BindView(R.id.volume_bar)
    ProgressBar mVolumeBar;
    @BindView(R.id.volume_layout)
    LinearLayout mVolumeLayout;
    @BindView(R.id.volume_iv)
    ImageView mVolumeIv;
    @BindView(R.id.move_status_tv)
    ImageView mMoveStatusTv;
    @BindView(R.id.move_position_tv)
    TextView mMovePositionTv;
    @BindView(R.id.seek_to_layout)
    LinearLayout mSeekToLayout;
    @BindView(R.id.video_position_tv)
    TextView mVideoPositionTv;
    @BindView(R.id.wechat_layout)
    LinearLayout mWechatLayout;
    @BindView(R.id.pyq_layout)
    LinearLayout mPyqLayout;
    @BindView(R.id.url_layout)
    LinearLayout mUrlLayout;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.bottom_evaluation_layout)
    RelativeLayout mBottomEvaluationLayout;
    @BindView(R.id.video_view)
    MyVideoView mVideoView;

    /**
     * Created once in initData and kept for the activity's life: the chapter list is told when
     * playback starts and when the course is bought, and the evaluation list is refreshed after a
     * successful evaluation.
     */
    CourseInfoFragment mCourseInfoFragment;
    ChapterListFragment mChapterListFragment;
    CourseEvaluationFragment mCourseEvaluationFragment;
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    @BindView(R.id.cur_position_tv)
    TextView mCurPositionTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.controlLayout)
    LinearLayout mControlLayout;
    @BindView(R.id.play_cb)
    PlayView mPlayCb;

    /**
     * Set only by updateInfo. checkTrial, replay, buyComplete and onActivityResult read it without
     * a null check, so those paths assume updateInfo has already run; countPlayTime does check for
     * null.
     */
    CourseInfoBean.DataBean mCourseInfo;
    CourseDetailContract.Presenter mPresenter;

    /**
     * isDestroy ends the polling thread's loop. IsChangePause tells onResume that onPause saved a
     * position in mCurPos. IsTouch stops the poller from overwriting the seek bar and time label
     * while a seek-bar drag or a horizontal swipe is in progress.
     */
    boolean isDestroy, IsChangePause, IsTouch;
    /**
     * Seek-bar progress runs from 0 to 600 and maps linearly onto mVideoDuration seconds, so
     * progress 300 on a 1200-second video means 600 seconds.
     */
    int mSeekBarMax = 600;
    /**
     * Held as a single instance so that removeCallbacks on the video view cancels exactly the hide
     * that startHideRunnable posted.
     */
    HideRunnable mHideRunnable = new HideRunnable();

    /**
     * Receives every touch event from the video area's touch listener and turns them into
     * single-tap and double-tap callbacks.
     */
    GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    //2001 快进快退，2002 亮度/音量，0 无
    private int mAdjustMode, MaxVolume;
    /**
     * -1 marks a starting level that has not been read yet in the current gesture; both values are
     * reset to -1 on each ACTION_DOWN.
     */
    private float mLastBrightness = -1, mLastVolume;
    /**
     * Touch-down coordinates in pixels. They are used to decide the swipe direction and to pick
     * brightness (left half) or volume (right half).
     */
    private int firstX, firstY;
    /**
     * Becomes true once a move has committed the gesture to a mode; before that, move events only
     * test the direction.
     */
    private boolean isAscertainTouch;
    /**
     * A vertical drag of 90 dp covers the whole 0–1 range of brightness or volume.
     */
    private int mAdjustMax = DisplayUtil.dip2px(90);
    /**
     * mLastPosition is the playback position in milliseconds when a horizontal swipe began, with 0
     * meaning not yet captured. mMovePosition is the target in seconds, applied when the finger is
     * released.
     */
    private int mLastPosition, mMovePosition;
    /**
     * The chapter name becomes the landscape title; the full URL is also reused by the frame grab
     * in onPause.
     */
    String mCurChapterName, mCurVideoUrl;
    /**
     * Length of the current chapter in seconds, taken from the chapter index.
     */
    double mVideoDuration;
    /**
     * mStartTime is the wall-clock time in milliseconds when the current viewing interval began,
     * with 0 meaning no interval is open. mCountTime holds the milliseconds accumulated since the
     * last report.
     */
    long mStartTime, mCountTime;
    /**
     * Playback position in milliseconds saved by onPause, used for the resume seek and for the
     * thumbnail frame.
     */
    int mCurPos;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail2;
    }

    @Override
    protected void initData() {
        // Sizes the player to 16:9 across the screen width: 0.5625 is 9/16, so a 1080 px wide
        // screen gives a 607 px tall player.
        ViewGroup.LayoutParams layoutParams1 = mVideoLayout.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = (int) (DisplayUtil.SCREEN_W * 0.5625f);
        LogUtils.e(DisplayUtil.SCREEN_W * 0.5625f, DisplayUtil.SCREEN_W);
        mVideoLayout.setLayoutParams(layoutParams1);
        // The detail block is pushed down by the same height so that it starts below the player
        // instead of under it.
        CollapsingToolbarLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams) mDetailLayout.getLayoutParams();
        layoutParams2.topMargin = (int) (DisplayUtil.SCREEN_W * 0.5625f);
        mDetailLayout.setLayoutParams(layoutParams2);
        // One bundle carries the launching intent's courseId to all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", getIntent().getStringExtra("courseId"));
        mCourseInfoFragment = new CourseInfoFragment();
        mCourseInfoFragment.setArguments(bundle);
        mChapterListFragment = new ChapterListFragment();
        mChapterListFragment.setArguments(bundle);
        mCourseEvaluationFragment = new CourseEvaluationFragment();
        mCourseEvaluationFragment.setArguments(bundle);
        Fragment[] mFragments = new Fragment[]{mCourseInfoFragment, mChapterListFragment, mCourseEvaluationFragment};
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            // With an empty body, a fragment stays attached when it scrolls out of the pager's
            // offscreen range, so the three instances above keep their views and state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 2 exist only after
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText("介绍");
        mTabLayout.getTabAt(1).setText("目录");
        mTabLayout.getTabAt(2).setText("评价");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the evaluation tab (index 2), the bottom buy/status button is replaced by the
                // evaluation entry; every other tab shows the button.
                mStatusTv.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                mBottomEvaluationLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The presenter's View callbacks, such as updateInfo, write into the fragments, so the
        // fragments are created first.
        mPresenter = new CourseDetailPresenter(this, this, getIntent());

        // MaxVolume is used later to turn a 0–1 swipe fraction into music-stream volume steps.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        MaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Portrait uses a stable layout with a black status bar; onConfigurationChanged switches
        // to immersive fullscreen in landscape and back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        mSeekBar.setMax(mSeekBarMax);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rewrite the label here, because the poller updates the label
                // itself when it sets progress. Example: progress 150 of 600 on a 400-second video
                // gives 100 seconds, shown as 100000 ms.
                if (fromUser) {
                    mCurPositionTv.setText(DateUtils.getMusicDuration((int) Math.ceil(progress / (double) mSeekBarMax * mVideoDuration) * 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // IsTouch stops the poller from moving the thumb while the finger is on it.
                IsTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                IsTouch = false;
                // Converts progress back to whole seconds, rounded up; seekTo takes milliseconds.
                int curPosition = (int) Math.ceil(seekBar.getProgress() / (double) mSeekBarMax * mVideoDuration);
                mVideoView.seekTo(curPosition * 1000);
                // The seek happens before the trial check, so a drag past the trial limit still
                // moves the video but checkTrial then pauses it behind the overlay. Otherwise
                // playback resumes.
                if (!checkTrial(curPosition)) {
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                        mPlayCb.setChecked(true);
                    }
                    // Closes the interval that was running before the drag, then opens a new one
                    // from now, so the time spent dragging is not counted.
                    countPlayTime();
                    mStartTime = System.currentTimeMillis();
                }
            }
        });

        // Polls every 500 ms while the video plays and no drag is active, and posts updatePosition
        // to the main thread. The loop ends once onDestroy sets isDestroy.
        new Thread(() -> {
            while (!isDestroy) {
                try {
                    if (mVideoView != null && mVideoView.isPlaying() && !IsTouch) {
                        mCurPositionTv.post(() -> updatePosition());
                    }
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // At the end of a chapter this closes the interval, reports the accumulated time and the
        // final position in seconds, clears the counter, and leaves the controls visible.
        mVideoView.setOnCompletionListener(mp -> {
            mPlayCb.setChecked(false);
            countPlayTime();
            mPresenter.updatePlayTime(mCountTime, mVideoView == null ? 0 : mVideoView.getCurrentPosition() / 1000);
            mCountTime = 0;
            mVideoView.removeCallbacks(mHideRunnable);
            immersionIn(false);
            updatePosition();
        });
        // Starting playback from the checkbox opens a timing interval and arms the 4-second
        // auto-hide; stopping it closes the interval and cancels the hide.
        mPlayCb.setOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                mStartTime = System.currentTimeMillis();
                mVideoView.start();
                startHideRunnable();
            } else {
                countPlayTime();
                mVideoView.pause();
                mVideoView.removeCallbacks(mHideRunnable);
            }
        });

        // Shows the spinner while buffering. The cover thumbnail is hidden only when the first
        // video frame renders, so it stays visible until there is a picture. Returning true marks
        // the event as handled.
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mProgressBar.setVisibility(View.GONE);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mProgressBar.setVisibility(View.GONE);
                mThumIv.setVisibility(View.GONE);
            }
            return true;
        });

        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Any pending auto-hide is cancelled first. While the position is still 0 (nothing
                // has played yet), a tap does not toggle the controls. When the video is playing,
                // the hide is armed again.
                mVideoView.removeCallbacks(mHideRunnable);
                if (mVideoView.getCurrentPosition() != 0) {
                    changeImmersion();
                    if (mVideoView.isPlaying()) {
                        startHideRunnable();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles play and pause directly and mirrors the state into mPlayCb.
                // Pausing also shows the controls and closes the timing interval.
                if (mVideoView.isPlaying()) {
                    countPlayTime();
                    mVideoView.pause();
                    mPlayCb.setChecked(false);
                    immersionIn(false);
                    mVideoView.removeCallbacks(mHideRunnable);
                } else {
                    mStartTime = System.currentTimeMillis();
                    mVideoView.start();
                    mPlayCb.setChecked(true);
                    startHideRunnable();
                }
                return true;
            }
        });
        mVideoLayout.setOnTouchListener((v, event) -> {
            // Stops the scrolling parent from taking over the drag, so vertical swipes adjust
            // brightness or volume instead of scrolling the page.
            mVideoLayout.getParent().requestDisallowInterceptTouchEvent(true);
            mGestureDetector.onTouchEvent(event);
            // Until playback has moved off position 0, only the gesture detector's taps are
            // handled and swipes are ignored.
            if (mVideoView.getCurrentPosition() == 0) {
                return true;
            }

            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                // Clears the per-gesture starting values so each gesture reads fresh brightness,
                // volume and position.
                case MotionEvent.ACTION_DOWN:
                    firstX = x;
                    firstY = y;
                    mLastBrightness = -1f;
                    mLastVolume = -1f;
                    mLastPosition = 0;
                    break;
                case MotionEvent.ACTION_UP:  //松开屏幕
                case MotionEvent.ACTION_CANCEL:
                    IsTouch = false;
                    // A horizontal swipe seeks only on release, to the target computed during the
                    // moves. The overlays fade out 500 ms later.
                    if (isAscertainTouch && mAdjustMode == 2001) {
                        if (mVideoView.isPlaying()) {
                            startHideRunnable();
                        }
                        mVideoView.seekTo(mMovePosition * 1000);

                    }
                    // Resetting these means the next gesture decides its direction again.
                    isAscertainTouch = false;
                    mAdjustMode = 0;
                    mVideoView.postDelayed(() -> {
                        mLightnessLayout.setVisibility(View.GONE);
                        mVolumeLayout.setVisibility(View.GONE);
                        mSeekToLayout.setVisibility(View.GONE);
                    }, 500);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isAscertainTouch) {
                        // A gesture commits only after more than 20 px along one axis with less
                        // than 10 px of drift on the other. A diagonal move commits to neither
                        // mode and keeps returning here.
                        if (Math.abs(firstX - x) > 20 && Math.abs(firstY - y) < 10) {             ////确保方向
                            mAdjustMode = 2001;
                            isAscertainTouch = true;
                        }
                        if (Math.abs(firstY - y) > 20 && Math.abs(firstX - x) < 10) {
                            mAdjustMode = 2002;
                            isAscertainTouch = true;
                        }
                        return true;
                    }

                    // Which half of the screen the touch started in decides the target: the left
                    // half changes brightness and the right half changes volume.
                    if (mAdjustMode == 2002 && firstX < DisplayUtil.SCREEN_W/2) {
                        // The window value of -1 means the window follows the system brightness,
                        // so the system setting (0–255, default 125 if it is missing) is scaled to
                        // 0–1 instead.
                        if (mLastBrightness == -1) {
                            mLastBrightness = getWindow().getAttributes().screenBrightness; //当前屏幕亮度
                            if (mLastBrightness == -1) {   ////没用我改的亮度
                                mLastBrightness = NumberUtils.divide(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125), 255, 5).floatValue();  ////系统亮度
                            }
                        }
                        // The value is computed from the gesture's start rather than step by step,
                        // and an upward drag (firstY > y) raises it. Example: starting at 0.4, a
                        // 45 px drag up with mAdjustMax = 270 px gives 0.4 + 0.1667 = 0.5667. The
                        // result is clamped to 0–1.
                        float brightness = mLastBrightness + NumberUtils.divide((firstY - y), mAdjustMax, 5).floatValue();
                        if (brightness < 0) {
                            brightness = 0;
                        }
                        if (brightness > 1) {
                            brightness = 1;
                        }
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();  //activity的属性
                        attributes.screenBrightness = brightness;  ///必须是0---1
                        getWindow().setAttributes(attributes);
                        mLightnessLayout.setVisibility(View.VISIBLE);
                        mLightnessBar.setProgress((int) (brightness * 100));
                    } else if (mAdjustMode == 2002 && firstX >= DisplayUtil.SCREEN_W/2) {
                        if (mLastVolume == -1) {
                            // The starting volume is read once per gesture as a fraction of the
                            // maximum.
                            mLastVolume = NumberUtils.divide(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), MaxVolume, 5).floatValue();
                        }
                        // Uses the same drag-to-fraction rule as brightness, clamped to 0–1.
                        float volume = mLastVolume + NumberUtils.divide((firstY - y), mAdjustMax, 5).floatValue();
                        if (volume < 0) {
                            volume = 0;
                        }
                        if (volume > 1) {
                            volume = 1;
                        }
                        mVolumeLayout.setVisibility(View.VISIBLE);
                        mVolumeBar.setProgress((int) (volume * 100));
                        mVolumeIv.setImageResource(volume == 0 ? R.mipmap.ic_mute : R.mipmap.ic_volume);
                        // The cast truncates, so 0.5 with MaxVolume 15 sets step 7. Flag 0 asks
                        // the system not to show its own volume UI.
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volume * MaxVolume), 0);
                    } else if (mAdjustMode == 2001) {
                        // Keeps the poller from overwriting the seek-bar preview during the swipe.
                        IsTouch = true;
                        if (mLastPosition == 0) {
                            mLastPosition = mVideoView.getCurrentPosition();
                        }
                        // A swipe across the full screen width equals 90 seconds; a half-width
                        // swipe gives 45.
                        int progress = (int) (NumberUtils.divide(Math.abs(x - firstX), DisplayUtil.SCREEN_W, 5).floatValue() * 90);
                        mMovePosition = 0;
                        if (x > firstX) {
                            mMoveStatusTv.setImageResource(R.mipmap.ic_fast_forward);
                            // Forward target = start seconds + offset. If that passes the end, the
                            // label shows only the remaining time and the target is clamped.
                            // Example: at 100 s of a 120 s video, +45 gives 145, so the label
                            // shows 20 s and the target becomes 120.
                            mMovePosition = mLastPosition / 1000 + progress;
                            mMovePositionTv.setText("+" + DateUtils.getMusicDuration(mMovePosition > mVideoDuration ? (int) (mVideoDuration * 1000 - mLastPosition) : progress * 1000));
                            mMovePosition = mMovePosition > mVideoDuration ? (int) mVideoDuration : mMovePosition;
                        } else {
                            mMoveStatusTv.setImageResource(R.mipmap.ic_retreat_quickly);
                            // Backward works the same way, clamped at 0. When the swipe would go
                            // below 0, the label shows the whole start position.
                            mMovePosition = (int) (mLastPosition / 1000 - progress);
                            mMovePositionTv.setText("-" + DateUtils.getMusicDuration(mMovePosition < 0 ? mLastPosition : progress * 1000));
                            mMovePosition = mMovePosition < 0 ? 0 : mMovePosition;
                        }
                        // Cancels the auto-hide and shows the controls so the seek bar can preview
                        // the target while the finger moves.
                        mVideoView.removeCallbacks(mHideRunnable);
                        mControlLayout.setVisibility(View.VISIBLE);
                        // Maps target seconds back to seek-bar progress, rounded up; 60 s of a 240
                        // s video gives 150.
                        mSeekBar.setProgress((int) Math.ceil(mMovePosition / (double) mVideoDuration * mSeekBarMax));
                        mSeekToLayout.setVisibility(View.VISIBLE);
                        mVideoPositionTv.setText(DateUtils.getMusicDuration(mMovePosition * 1000));
                        mCurPositionTv.setText(DateUtils.getMusicDuration(mMovePosition * 1000));
                    }
                    break;
            }
            return true;
        });
    }


    /**
     * Runs on the main thread, from the poller and on completion.
     */
    private void updatePosition() {
        // Whole seconds for the trial check. If the check stops playback, the label and seek bar
        // are left as they were.
        int currentPosition = NumberUtils.divide(mVideoView.getCurrentPosition(), 1000).intValue();
        if (!checkTrial(currentPosition)) {
            mCurPositionTv.setText(DateUtils.getMusicDuration(mVideoView.getCurrentPosition()));
            // 90 s of a 360 s video sets progress 150 of 600.
            mSeekBar.setProgress((int) Math.ceil(currentPosition / mVideoDuration * mSeekBarMax));
        }
    }


    /**
     * Returns true and stops playback behind the purchase overlay when the course is not joined
     * and the position has passed 300 seconds. The prompt text depends on whether the sale price
     * is 0 (join) or not (buy).
     */
    private boolean checkTrial(int videoPosition) {
        if (mCourseInfo.getIsStudy() != 1 && videoPosition > 300) {
            mPreviewOverLayout.setVisibility(View.VISIBLE);
            mBuyTipsTv.setText(mCourseInfo.getSalePrice() == 0 ? "试看结束，加入<我的课程>后可以继续观看" : "试看结束，购买课程后可继续观看");
            mCenterBuyTv.setText(mCourseInfo.getSalePrice() == 0 ? "加入我的课程" : "购买课程");
            mThumIv.setImageResource(R.drawable.bg_black);
            mThumIv.setVisibility(View.VISIBLE);
            mVideoView.pause();
            mPlayCb.setChecked(false);
            mVideoView.removeCallbacks(mHideRunnable);
            mTopLayout.setVisibility(View.VISIBLE);
            mControlLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    /**
     * Posted 4 seconds after playback starts or resumes, and hides the top and control bars.
     */
    class HideRunnable implements Runnable {
        @Override
        public void run() {
            immersionIn(true);
        }
    }

    @OnClick({R.id.center_buy_tv, R.id.add_evaluation_iv, R.id.bottom_evaluation_layout, R.id.status_tv, R.id.back_iv, R.id.center_play_iv, R.id.collect_layout, R.id.full_iv, R.id.pyq_iv, R.id.share_dialog_layout, R.id.wechat_iv, R.id.url_iv, R.id.play_layout,
            R.id.replay_layout, R.id.share_iv, R.id.continue_play_tv})
    public void onViewClicked(View view) {
        // Dispatches every clickable view on the page.
        switch (view.getId()) {
            case R.id.play_layout:
                // performClick toggles the checkbox, so its listener does the actual start or
                // pause.
                mPlayCb.performClick();
                break;
            case R.id.back_iv:
                // In landscape (orientation 2), back returns to portrait instead of leaving.
                if (getResources().getConfiguration().orientation == 2) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    onBack();
                }
                break;
            case R.id.replay_layout:
                // Replay hides the trial overlay, restores the cover and restarts from 0.
                mPreviewOverLayout.setVisibility(View.GONE);
                mControlLayout.setVisibility(View.VISIBLE);
                mPlayCb.setChecked(true);
                startHideRunnable();
                showCover(mCourseInfo.getCover());
                mVideoView.seekTo(0);
                mVideoView.start();
                break;
            case R.id.center_buy_tv:
            case R.id.status_tv://加入课程，购买课程
                // Pauses playback before the presenter starts the join or buy flow.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayCb.setChecked(false);
                    immersionIn(false);
                    mVideoView.removeCallbacks(mHideRunnable);
                }
                mPresenter.onBuy();
                break;
            case R.id.collect_layout:
                // Sends the desired new state; the checkbox itself is flipped later by
                // changeCollect.
                mPresenter.onCollect(!mCollectCb.isChecked());
                break;
            case R.id.center_play_iv:
                // Plays at once on Wi-Fi. Otherwise a network tip is shown, and its continue
                // button calls firstPlay.
                if (Tools.isWifiAvailable()) {
                    firstPlay();
                } else {
                    mCenterPlayIv.setVisibility(View.GONE);
                    mNetworkTipsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.continue_play_tv:
                firstPlay();
                mNetworkTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.share_iv:
                // Pauses through the checkbox. Landscape shows an in-layout panel whose three
                // targets slide in at 0, 100 and 150 ms; portrait uses a dialog. Both paths use
                // share types 0, 1 and 2 for the same targets.
                if (mVideoView.isPlaying()) {
                    mPlayCb.performClick();
                }
                if (getResources().getConfiguration().orientation == 2) {
                    mShareDialogLayout.setVisibility(View.VISIBLE);
                    mWechatLayout.startAnimation(getAnimation(0));
                    mPyqLayout.startAnimation(getAnimation(100));
                    mUrlLayout.startAnimation(getAnimation(150));
                } else {
                    new ShareCourseDialog(mContext, new ShareCourseDialog.OnSelectTypeListener() {
                        @Override
                        public void onWechat() {
                            mPresenter.shareType(0);
                        }

                        @Override
                        public void onPyq() {
                            mPresenter.shareType(1);
                        }

                        @Override
                        public void onUrl() {
                            mPresenter.shareType(2);
                        }
                    }).show();
                }
                break;
            case R.id.share_dialog_layout://横屏分享
                mShareDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.wechat_iv:
                mPresenter.shareType(0);
                mShareDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.pyq_iv:
                mPresenter.shareType(1);
                mShareDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.url_iv:
                mPresenter.shareType(2);
                mShareDialogLayout.setVisibility(View.GONE);
                break;
            // The layout changes for the new orientation are made in onConfigurationChanged.
            case R.id.full_iv:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.add_evaluation_iv://评论
            case R.id.bottom_evaluation_layout:
                // Closes the current interval so the presenter gets the time watched so far.
                // mCountTime is not cleared here.
                countPlayTime();
                mPresenter.onEvaluation(mCountTime);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the first playback: tells the chapter list, opens a timing interval, and shows the
     * spinner until the info listener reports rendering.
     */
    private void firstPlay() {
        mCenterPlayIv.setVisibility(View.GONE);
        mThumIv.setVisibility(View.GONE);
        mChapterListFragment.startPlay();
        mVideoView.start();
        mPlayCb.setChecked(true);
        startHideRunnable();
        mStartTime = System.currentTimeMillis();
        mControlLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Slides a view up from 70% of its own height below its place, over 350 ms with overshoot,
     * after the given delay. fillAfter keeps it at the final position.
     */
    private TranslateAnimation getAnimation(int time) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.7f, ScaleAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(350);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setStartOffset(time);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }


    /**
     * Posted on the video view so that removeCallbacks on the same view cancels it.
     */
    private void startHideRunnable() {
        mVideoView.postDelayed(mHideRunnable, 4000);
    }

    /**
     * true hides the top and control bars; false shows both.
     */
    public void immersionIn(boolean immersion) {
        mTopLayout.setVisibility(immersion ? View.GONE : View.VISIBLE);
        mControlLayout.setVisibility(immersion ? View.GONE : View.VISIBLE);
    }

    /**
     * Control visibility is computed from the top bar before the top bar is toggled, so both bars
     * end up matching. Swapping the two lines would leave them out of step.
     */
    private void changeImmersion() {
        mControlLayout.setVisibility(mTopLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mTopLayout.setVisibility(mTopLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Glide loads the relative cover path under the application's URL prefix into the thumbnail.
     */
    @Override
    public void showCover(String cover) {
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + cover).into(mThumIv);
    }

    /**
     * Fills the header, fragments and status button from the course info, and preloads the first
     * chapter of the index. An isStudy value of 1 means the course is already joined.
     */
    @Override
    public void updateInfo(CourseInfoBean.DataBean courseInfo, CourseIndexBean courseIndexBean) {
        mCourseInfo = courseInfo;
        mCollectCb.setChecked(courseInfo.getIsCollected() == 1);
        showCover(mCourseInfo.getCover());
        mNameTv.setText(mCourseInfo.getCourseName());
        mProfessionTv.setText(mCourseInfo.getProjectType() + "-" + mCourseInfo.getWorkType());
        mPriceLayout.setVisibility(mCourseInfo.getIsStudy() == 1 ? View.GONE : View.VISIBLE);
        mHaveBoughtLayout.setVisibility(mCourseInfo.getIsStudy() == 1 ? View.VISIBLE : View.GONE);
        // Price details are shown only when isStudy is 0. The original price appears only when
        // both prices are non-zero and differ.
        if (mCourseInfo.getIsStudy() == 0) {
            mPriceUnitsTv.setVisibility(courseInfo.getSalePrice() == 0 ? View.GONE : View.VISIBLE);
            mPriceTv.setText(courseInfo.getSalePrice() == 0 ? "免费" : Tools.formatMoney2(courseInfo.getSalePrice(), 20, 10));
            findViewById(R.id.original_price_layout).setVisibility(courseInfo.getSalePrice() == 0 || courseInfo.getOriginalPrice() == 0 || courseInfo.getOriginalPrice() == courseInfo.getSalePrice() ? View.GONE : View.VISIBLE);
        }
        mPeopleTv.setText(mCourseInfo.getStudentVolume() + "人学过 · ");
        mScoreTv.setText(NumberUtils.numberFormat("0.0", mCourseInfo.getScore()) + "分 · ");
        mChapterTv.setText("共" + mCourseInfo.getChapters() + "个章节");

        mCourseInfoFragment.setInfo(mCourseInfo);
        mChapterListFragment.setInfo(courseIndexBean, mCourseInfo);
        mCenterPlayIv.setVisibility(View.VISIBLE);
        mStatusTv.setVisibility(View.VISIBLE);
        // Joined courses get a non-clickable label. Listed courses (state 1) get buy or join
        // depending on the price. Any other state gets an unclickable off-shelf label.
        if (mCourseInfo.getIsStudy() == 1) {
            mStatusTv.setText("已加入我的课程");
            mStatusTv.setClickable(false);
        } else {
            if (mCourseInfo.getState() == 1) {
                if (mCourseInfo.getSalePrice() > 0) {
                    mStatusTv.setText("购买课程");
                } else {
                    mStatusTv.setText("加入我的课程");
                }
            } else {
                mStatusTv.setText("已下架");
                mStatusTv.setClickable(false);
            }
        }

        mEvaluationLayout.setVisibility(mCourseInfo.getIsCommented() == 1 ? View.GONE : View.VISIBLE);
        mDisabledEvaluationLayout.setVisibility(mCourseInfo.getIsCommented() == 1 ? View.VISIBLE : View.GONE);

        // Requires at least one chapter in the index. The duration is cast to whole seconds before
        // the ×1000 conversion for the label.
        mVideoDuration = courseIndexBean.getData().get(0).getVideoTime();
        mCurChapterName = courseIndexBean.getData().get(0).getChapterName();
        mDurationTv.setText(DateUtils.getMusicDuration((int) mVideoDuration * 1000));
        mCurVideoUrl = MyApplication.getInstance().getUrlPrefix() + courseIndexBean.getData().get(0).getVideoUrl();
        mVideoView.setVideoURI(Uri.parse(mCurVideoUrl));
    }

    /**
     * Flips the checkbox after the presenter confirms the collect change.
     */
    @Override
    public void changeCollect() {
        mCollectCb.setChecked(!mCollectCb.isChecked());
    }

    /**
     * Reports the old chapter's time and position before the URL changes, so the figures belong to
     * the chapter being left. Then it loads and starts the new one, resets the seek UI, and covers
     * the player with black until rendering starts.
     */
    @Override
    public void playIndex(CourseIndexBean.DataBean indexBean) {
        mVideoView.pause();
        countPlayTime();
        mPresenter.updatePlayTime(mCountTime, mVideoView == null ? 0 : mVideoView.getCurrentPosition() / 1000);
        mCountTime = 0;
        mCurVideoUrl = MyApplication.getInstance().getUrlPrefix() + indexBean.getVideoUrl();
        mVideoView.setVideoURI(Uri.parse(mCurVideoUrl));
        mVideoView.start();
        mPlayCb.setChecked(true);
        startHideRunnable();
        mStartTime = System.currentTimeMillis();
        mVideoDuration = indexBean.getVideoTime();
        mDurationTv.setText(DateUtils.getMusicDuration((int) mVideoDuration * 1000));
        mCurChapterName = indexBean.getChapterName();
        mThumIv.setImageResource(R.drawable.bg_black);
        mThumIv.setVisibility(View.VISIBLE);
        mCurPositionTv.setText("00:00");
        mSeekBar.setProgress(0);
        mControlLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mCenterPlayIv.setVisibility(View.GONE);
    }

    /**
     * Marks the course as joined so checkTrial and countPlayTime stop restricting it. If the trial
     * overlay was showing, playback resumes from where it stopped.
     */
    @Override
    public void buyComplete() {
        mCourseInfo.setIsStudy(1);
        mStatusTv.setText("已加入我的课程");
        mStatusTv.setClickable(false);
        mPriceLayout.setVisibility(View.GONE);
        mHaveBoughtLayout.setVisibility(View.VISIBLE);
        mChapterListFragment.changeBuy(true);
        if (mPreviewOverLayout.getVisibility() == View.VISIBLE) {
            mControlLayout.setVisibility(View.VISIBLE);
            mPlayCb.setChecked(true);
            startHideRunnable();
            mVideoView.start();
            mStartTime = System.currentTimeMillis();
        }
        mPreviewOverLayout.setVisibility(View.GONE);
    }

    /**
     * Lets the presenter clear the counter after it has used the accumulated time.
     */
    @Override
    public void resetCountTime() {
        mCountTime = 0;
    }

    /**
     * Request code 1016 is handled in onActivityResult as a completed purchase.
     */
    @Override
    public void startOrder(CourseOrderBean.DataBean orderBean) {
        Intent intent = new Intent(mContext, BuyCourseActivity.class);
        intent.putExtra("orderBean", orderBean);
        startActivityForResult(intent, 1016);
    }

    /**
     * Request code 1007 is handled in onActivityResult as a completed evaluation.
     */
    @Override
    public void startEvaluation() {
        Intent intent = new Intent(mContext, EvaluationCourseActivity.class);
        intent.putExtra("courseInfo", mCourseInfo);
        startActivityForResult(intent, 1007);
    }

    /**
     * In landscape the player fills the display, the 56 dp bottom margin and bottom bar go away,
     * and the chapter name becomes the title. Portrait restores the 16:9 player, and the detail
     * block's margin follows the player height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        layoutParams.bottomMargin = isLand ? 0 : DisplayUtil.dip2px(56f);
        mContentLayout.setLayoutParams(layoutParams);
        getWindow().getDecorView().setSystemUiVisibility(isLand ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup.LayoutParams layoutParams1 = mVideoLayout.getLayoutParams();
        layoutParams1.width = isLand ? MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels : ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = isLand ? MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels : (int) (DisplayUtil.SCREEN_W * 0.5625f);
        mVideoLayout.setLayoutParams(layoutParams1);
        mFullIv.setVisibility(isLand ? View.INVISIBLE : View.VISIBLE);
        mCourseNameTv.setText(isLand ? mCurChapterName : "");
        mBottomLayout.setVisibility(isLand ? View.GONE : View.VISIBLE);
        CollapsingToolbarLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams) mDetailLayout.getLayoutParams();
        layoutParams2.topMargin = isLand ? MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels : (int) (MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels * 0.5625f);
        mDetailLayout.setLayoutParams(layoutParams2);
    }

    /**
     * Adds the milliseconds since mStartTime to mCountTime, only for joined courses and only when
     * an interval is open. Zeroing mStartTime makes a repeated call add nothing. Example: started
     * at 10000, called at 25000, adds 15000.
     */
    private void countPlayTime() {
        if (mCourseInfo != null && mCourseInfo.getIsStudy() == 1) {
            if (mStartTime != 0) {
                mCountTime += System.currentTimeMillis() - mStartTime;
                mStartTime = 0;
            }
        }
    }

    /**
     * 1007 records the evaluation and refreshes the list. 1016 posts event 1025 on RxBus, informs
     * the presenter, and applies the same UI changes as buyComplete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1007) {//评价成功
                mCourseInfo.setIsCommented(1);
                mPresenter.commentComplete();
                mCourseEvaluationFragment.refresh();
                mDisabledEvaluationLayout.setVisibility(View.VISIBLE);
                mEvaluationLayout.setVisibility(View.GONE);
            }
            if (requestCode == 1016) {
                RxBus.get().post(new EventMsg(1025, ""));
                mCourseInfo.setIsStudy(1);
                mPresenter.buyComplete();
                buyComplete();
            }
        }
    }


    /**
     * Acts only after playback has moved off 0, and saves the position for onResume. When the
     * trial overlay is showing, the player is already stopped, so the function returns early.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.getCurrentPosition() != 0) {
            IsChangePause = true;
            mCurPos = mVideoView.getCurrentPosition();
            if (mPreviewOverLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            countPlayTime();
            mPresenter.updatePlayTime(mCountTime, mVideoView == null ? 0 : mVideoView.getCurrentPosition() / 1000);
            mCountTime = 0;
            mVideoView.pause();
            mPlayCb.setChecked(false);
            immersionIn(false);
            mVideoView.removeCallbacks(mHideRunnable);
            // Grabs the nearest keyframe at the saved position on a background thread
            // (getFrameAtTime takes microseconds, hence ×1000L) and shows it as the thumbnail
            // while paused. The retriever is always released in finally.
            new Thread(() -> {
                MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                try {
                    mMMR.setDataSource(mCurVideoUrl, new HashMap());
                    Bitmap bitMap = mMMR.getFrameAtTime(mCurPos * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    mVideoView.post(() -> {
                        mThumIv.setImageBitmap(bitMap);
                        mThumIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mThumIv.setVisibility(View.VISIBLE);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        mMMR.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /**
     * Seeks back to the position saved by onPause, and re-applies immersive fullscreen when in
     * landscape.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            if (IsChangePause) {
                mVideoView.seekTo((int) mCurPos);
                IsChangePause = false;
            }
        }
        if (getResources().getConfiguration().orientation == 2) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * In landscape, back drops to portrait; in portrait it leaves through onBack.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onBack();
        }
    }

    /**
     * Sends the final time report, stops the video, posts event 1025 and finishes.
     */
    private void onBack() {
        countPlayTime();
        mPresenter.updatePlayTime(mCountTime, mVideoView == null ? 0 : mVideoView.getCurrentPosition() / 1000);
        mCountTime = 0;
        if (mVideoView != null) {
            mVideoView.removeCallbacks(mHideRunnable);
            mVideoView.pause();
            mVideoView.suspend();
        }
        RxBus.get().post(new EventMsg(1025, ""));
        finish();
    }

    /**
     * Setting isDestroy lets the polling thread exit within one 500 ms sleep.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }
}
