/*
 * Shows a company profile built from the job details passed in. The screen has a collapsing header
 * and a two-page pager holding the company introduction and the company's job list. The pager and
 * a two-button radio group are kept in step by two flags, each of which stops one listener from
 * reacting to the change the other listener made. Both paths move an underline indicator through
 * scrollIndicator, which animates a horizontal scroll of the indicator layout between the two
 * halves of the screen. The header title fades in as the app bar collapses.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.recruitmentModule.model.JobDetailsBean;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.CompanyIntroductionFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.CompanyJobListFragment;

public class RecruitCompanyInfoActivity extends BaseActivity {
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.scale_tv)
    TextView mScaleTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.introduction_rb)
    RadioButton mIntroductionRb;
    @BindView(R.id.all_job_rb)
    RadioButton mAllJobRb;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;

    CompanyIntroductionFragment mIntroductionFragment;
    CompanyJobListFragment mCompanyJobListFragment;

    JobDetailsBean.DataBean mJobBean;

    /**
     * mInitScroll is the indicator's offset under the first tab, and mIndicatorScrollWidth is the
     * distance from one tab to the next. mLastIndicatorPos is the page the indicator last settled
     * at.
     */
    int mInitScroll, mIndicatorScrollWidth, mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;
    /**
     * Set just before the pager updates the radio group, so the radio listener skips moving the
     * pager once.
     */
    boolean mIsViewPagerScroll = false;
    /**
     * Set just before the radio group moves the pager, so onPageSelected skips re-checking the
     * buttons once.
     */
    boolean mIsRadioGroupScroll = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recruit_company_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Every later step dereferences mJobBean, so the launcher must supply the "jobBean" extra.
        mJobBean = (JobDetailsBean.DataBean) intent.getSerializableExtra("jobBean");
        updateInfo();
        mIntroductionFragment = new CompanyIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("jobBean", mJobBean);
        mIntroductionFragment.setArguments(bundle);

        mCompanyJobListFragment = new CompanyJobListFragment();
        bundle = new Bundle();
        bundle.putSerializable("companyId", mJobBean.getCompanyUserId());
        mCompanyJobListFragment.setArguments(bundle);
        // Both fragments are created up front and held in this array, so the adapter returns these
        // same instances for positions 0 and 1.
        final Fragment[] mFragments = {mIntroductionFragment, mCompanyJobListFragment};
        FragmentPagerAdapter mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        };
        mViewPager.setAdapter(mFragmentAdapter);
        //利用监听器实现ViewPager和RadioGroup的联动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page change came from a radio tap, which has already moved the indicator.
                // Clearing the flag here consumes it.
                if (mIsRadioGroupScroll) {
                    mIsRadioGroupScroll = false;
                    return;
                }
                // setChecked fires the radio group's listener right away. That listener sees this
                // flag and returns without moving the pager again.
                mIsViewPagerScroll = true;
                if (position == 0) {
                    mIntroductionRb.setChecked(true);
                } else {
                    mAllJobRb.setChecked(true);
                }
                scrollIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Title alpha starts rising after 70dp of collapse and reaches full opacity after
            // 130dp. For example, at 1 px per dp an offset of -100 gives y = 30, so per = 30/60 =
            // 0.5, and the decelerate curve turns that into an alpha of 0.75. Any offset under
            // 70dp gives alpha 0.
            int y = Math.abs(verticalOffset) - DisplayUtil.dip2px(mContext, 70);
            float per = NumberUtils.divide(y< 0 ? 0 : y, DisplayUtil.dip2px(mContext, 60)).floatValue();
            per = per > 1f ? 1f : per;
            mTitleTv.setAlpha(interpolator.getInterpolation(per));
        });

        Paint mIndicatorPaint = new Paint();
        mIndicatorPaint.setTextSize(DisplayUtil.sp2px(16));

        // Each tab takes half the screen width. On a 1080 px screen where 7dp is 21 px, the step
        // is 540 and the initial offset is 270 - 21 = 249. A negative scrollTo shifts the content
        // right, so the indicator starts 249 px in.
        mIndicatorScrollWidth = DisplayUtil.SCREEN_W / 2;
        mInitScroll = DisplayUtil.SCREEN_W / 4 - DisplayUtil.dip2px(7);
        mIndicatorLayout.scrollTo(-mInitScroll, 0);

        // Mirrors onPageSelected. A check change caused by the pager is consumed and ignored. A
        // user tap sets the opposite flag before moving the pager and the indicator.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mIsViewPagerScroll) {
                mIsViewPagerScroll = false;
                return;
            }
            mIsRadioGroupScroll = true;
            switch (checkedId) {
                case R.id.all_job_rb:
                    mViewPager.setCurrentItem(1, true);
                    scrollIndicator(1);
                    break;
                case R.id.introduction_rb:
                    mViewPager.setCurrentItem(0, true);
                    scrollIndicator(0);
                default:
                    break;
            }
        });

    }

    private void updateInfo() {
        mTitleTv.setText(mJobBean.getCompanyName());
        // Without a logo path no image request is made. If a load fails, the default company logo
        // is shown instead.
        if (!TextUtils.isEmpty(mJobBean.getCompanyLogo())) {
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mJobBean.getCompanyLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(6))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_company_def_log))
                    .into(mLogoIv);
        }
        mCompanyNameTv.setText(mJobBean.getCompanyName());
        // Builds a single line of the form nature · size · industry from the three company fields.
        mScaleTv.setText(mJobBean.getCompanyNature() + " · " + mJobBean.getCompanySize() + " · " + mJobBean.getCompanyIndustry());
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Animates the indicator from mLastIndicatorPos to curPos. Ending a running animation first
     * triggers its end listener, so mLastIndicatorPos is current before the comparison and the new
     * animation starts from a settled position.
     */
    private void scrollIndicator(final int curPos) {
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.end();
        }
        if (mLastIndicatorPos == curPos) {
            return;
        }
        // The animated value runs from 0 to the page distance times the step, for example 0 to 540
        // for a one-page move on the 1080 px screen above.
        ValueAnimator mScrollAnimator = ValueAnimator.ofInt(0, Math.abs(mLastIndicatorPos - curPos) * mIndicatorScrollWidth);
        mScrollAnimator.setDuration(350);
        // This is the scroll where the indicator sits now: 249 at page 0 and 789 at page 1 in that
        // example. Moving forward adds the animated value and moving back subtracts it, so a move
        // from 0 to 1 ends at -789 and a move from 1 to 0 ends at -249.
        final int startScroll = mLastIndicatorPos * mIndicatorScrollWidth + mInitScroll;
        mScrollAnimator.addUpdateListener(animation -> {
            if (curPos > mLastIndicatorPos) {
                mIndicatorLayout.scrollTo(-(startScroll + (int) animation.getAnimatedValue()), 0);
            } else {
                mIndicatorLayout.scrollTo(-(startScroll - (int) animation.getAnimatedValue()), 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The position is committed only when the animation finishes, so updates
                // mid-animation keep using the old start point.
                mLastIndicatorPos = curPos;
            }
        });
        mIndicatorAnimator = mScrollAnimator;
        mScrollAnimator.start();
    }

}
