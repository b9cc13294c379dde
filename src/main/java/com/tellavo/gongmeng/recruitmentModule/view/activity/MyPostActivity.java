/*
 * Shows the user's submissions in three PostListFragment pages, told apart by the pageType
 * arguments 0, 1 and 2, with a radio group above them and a sliding indicator. Page swipes and
 * radio checks drive each other. Two flags, mIsViewPagerScroll and mIsRadioGroupScroll, stop the
 * resulting echo: whichever side starts a change sets its flag, and the other side's listener
 * clears it and returns. scrollIndicator moves the indicator layout one third of the screen width
 * per page from its last position. The pageType extra picks the starting page.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.PostListFragment;

/**
 * @description: 我的投递
 */
public class MyPostActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.all_rb)
    RadioButton mAllRb;
    @BindView(R.id.wait_contact_rb)
    RadioButton mContactRb;
    @BindView(R.id.pass_rb)
    RadioButton mPassRb;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;

    boolean mIsViewPagerScroll;
    boolean mIsRadioGroupScroll;

    /**
     * One tab's width, a third of the screen width; the indicator moves this far for each page.
     */
    int mIndicatorScrollWidth;
    /**
     * Page the indicator was last moved to; it is updated when an animation starts.
     */
    int mLastIndicatorPos = 0;
    private ValueAnimator mIndicatorAnimator;
    RadioButton[] mRadioButtons;
    PostListFragment mAllFragment;
    PostListFragment mContactFragment;
    PostListFragment mPassFragment;
    /**
     * Offset of the indicator under the first tab: a sixth of the screen width less 7dp. For
     * example, 1080 px at 3 px per dp gives 180 - 21 = 159.
     */
    int mInitScroll;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initData() {
        // Must be 0, 1 or 2, because it indexes mRadioButtons further down.
        int pageType = getIntent().getIntExtra("pageType", 0);
        mRadioButtons = new RadioButton[]{mAllRb, mContactRb, mPassRb};

        mAllFragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 0);
        mAllFragment.setArguments(bundle);
        mContactFragment = new PostListFragment();
        bundle = new Bundle();
        bundle.putInt("pageType", 1);
        mContactFragment.setArguments(bundle);
        mPassFragment = new PostListFragment();
        bundle = new Bundle();
        bundle.putInt("pageType", 2);
        mPassFragment.setArguments(bundle);
        // The adapter returns these same instances, so each page always shows the fragment created
        // here.
        Fragment[] mFragments = new Fragment[]{mAllFragment, mContactFragment, mPassFragment};

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }

            // destroyItem is left empty, so pages scrolled away are not detached and keep their
            // state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                LogUtils.e("onPage----");
                // A radio check has already moved the pager, so this selection is its echo and
                // only clears the flag.
                if (mIsRadioGroupScroll) {
                    mIsRadioGroupScroll = false;
                    return;
                }
                // The flag is set before setChecked, because that call runs the radio group
                // listener at once, and the listener sees the flag and returns.
                mIsViewPagerScroll = true;
                mRadioButtons[i].setChecked(true);
                scrollIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (mIsViewPagerScroll) {
                mIsViewPagerScroll = false;
                return;
            }
            // setCurrentItem fires onPageSelected, which clears this flag instead of checking the
            // button again.
            mIsRadioGroupScroll = true;
            switch (checkedId) {
                case R.id.all_rb:
                    mViewPager.setCurrentItem(0, true);
                    scrollIndicator(0);
                    break;
                case R.id.wait_contact_rb:
                    mViewPager.setCurrentItem(1, true);
                    scrollIndicator(1);
                    break;
                case R.id.pass_rb:
                    mViewPager.setCurrentItem(2, true);
                    scrollIndicator(2);
                    break;
                default:
                    break;
            }
        });

        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(16));

        mIndicatorScrollWidth = DisplayUtil.SCREEN_W / 3;
        mInitScroll = DisplayUtil.SCREEN_W / 6 - DisplayUtil.dip2px(7);
        // Scrolling to a negative x shifts the content right, placing the indicator under tab
        // pageType. For example, pageType 1 on a 1080 px screen scrolls to -(159 + 360).
        mIndicatorLayout.scrollTo(-(mInitScroll + mIndicatorScrollWidth * pageType), 0);
        // Clicking the button checks it, which runs the radio group listener to select the
        // matching page.
        mRadioButtons[pageType].performClick();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Animates from the indicator's current offset to the offset of curPos, cancelling any
     * animation still running. From 0 to 2 with 360 px per tab, it animates 0..720 over 250
     * ms and ends at -(159 + 720). Equal positions return at once.
     */
    private void scrollIndicator(int curPos) {
        if (mLastIndicatorPos == curPos) {
            return;
        }
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.cancel();
        }
        int initialScroll = -mIndicatorLayout.getScrollX();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mInitScroll + curPos * mIndicatorScrollWidth - initialScroll);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener((animator) -> {
            mIndicatorLayout.scrollTo(-(initialScroll + (int) animator.getAnimatedValue()), 0);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = curPos;
            }
        });
        mLastIndicatorPos = curPos;
        mIndicatorAnimator = valueAnimator;
        valueAnimator.start();
    }
}
