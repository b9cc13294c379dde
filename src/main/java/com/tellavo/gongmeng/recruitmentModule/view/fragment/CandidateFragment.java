/*
 * Hosts three candidate list pages, with page types 0, 1 and 2, in a ViewPager under a
 * three-button radio bar with a sliding indicator, plus two dropdown filters for job and source. A
 * tab change started from either the pager or the radio bar passes through a pair of flags, so
 * each side updates the other once without looping back, and both paths call scrollIndicator.
 * Picking a filter value pushes it to every child list and tells each one whether it is the
 * visible page. The job filter's list is fetched on first use, and bus events update tab counts or
 * ask the first page to refresh.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.MyCandidateBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CandidateFragment extends BaseFragment {
    /**
     * Index 0 is a placeholder entry for all jobs, so popup positions map straight onto this list.
     * It stays null until the first successful fetch.
     */
    List<JobListBean2.DataBean> mJobList;
    List<CandidateListFragment> mFragmentList;

    /**
     * Stays null until getJobNameList succeeds with a non-empty list; onViewClicked uses null to
     * decide whether to fetch.
     */
    SingleChoicePopupView mSelectJobPopupView;
    SingleChoicePopupView mSourcePopupView;

    List<String> mSourceList;
    /**
     * The last applied choice of each filter. A pick equal to these is not pushed to the child
     * lists again.
     */
    int mSourcePos;
    int mProfessionPosition;


    CandidateListFragment mNewFragment;
    CandidateListFragment mContactFragment;
    CandidateListFragment mArchiveFragment;

    /**
     * The tab the indicator was last sent to; scrollIndicator returns early when asked for the
     * same tab.
     */
    int mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;
    /**
     * mIsRadioGroupScroll is set when a tab change starts at the radio bar and cleared by the
     * onPageSelected that follows; mIsViewPagerScroll works the other way round.
     */
    boolean mIsRadioGroupScroll;
    boolean mIsViewPagerScroll;
    /**
     * The step between tabs is one third of the screen, and the second value is the offset at tab
     * 0. The layout is scrolled by their negatives, so its content moves right.
     */
    int mIndicatorScrollWidth;
    int mInitScroll;
    /**
     * In setTvStyle, filter label text is measured at 13sp bold against mLabelViewW.
     */
    Paint mPaint;
    float mLabelViewW;

    @BindView(R.id.profession_state_cb)
    CheckBox mProfessionStateCb;
    @BindView(R.id.source_state_cb)
    CheckBox mSourceStateCb;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.source_tv)
    TextView mSourceTv;
    @BindView(R.id.profession_layout)
    LinearLayout mProfessionLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.new_resume_rb)
    RadioButton mNewResumeRb;
    @BindView(R.id.contact_rb)
    RadioButton mContactRb;
    @BindView(R.id.archive_rb)
    RadioButton mArchiveRb;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;

    RadioButton[] mRadioButtons;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_candidate;
    }

    @Override
    protected void initData() {
        // The order matches the tab and pager indices, so mRadioButtons[position] in
        // onPageSelected picks the tab for that page.
        mRadioButtons = new RadioButton[]{mNewResumeRb, mContactRb, mArchiveRb};

        // Each child gets its page type from the "pageType" argument. The array and mFragmentList
        // hold the same three instances in the same order.
        mNewFragment = new CandidateListFragment();
        Bundle b0 = new Bundle();
        b0.putInt("pageType", 0);
        mNewFragment.setArguments(b0);

        mContactFragment = new CandidateListFragment();
        Bundle b1 = new Bundle();
        b1.putInt("pageType", 1);
        mContactFragment.setArguments(b1);

        mArchiveFragment = new CandidateListFragment();
        Bundle b2 = new Bundle();
        b2.putInt("pageType", 2);
        mArchiveFragment.setArguments(b2);

        Fragment[] mFragments = new Fragment[]{mNewFragment, mContactFragment, mArchiveFragment};
        mFragmentList = new ArrayList<>();
        mFragmentList.addAll(Arrays.asList(mNewFragment, mContactFragment, mArchiveFragment));

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            // Left empty so the pager does not detach fragments that move out of range, and all
            // three keep their views and state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        };

        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mFragmentList.get(position).changePage();
                // If the change began at the radio bar, the button is already checked and the
                // indicator already moving, so only the flag is cleared. Otherwise the flag is
                // raised before setChecked, so the radio listener that call triggers does not call
                // setCurrentItem back.
                if (mIsRadioGroupScroll) {
                    mIsRadioGroupScroll = false;
                } else {
                    mIsViewPagerScroll = true;
                    mRadioButtons[position].setChecked(true);
                    scrollIndicator(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Mirror of onPageSelected: a check caused by a swipe only clears the flag. A tap sets
            // mIsRadioGroupScroll before moving the pager, so onPageSelected skips checking the
            // button again.
            if (mIsViewPagerScroll) {
                mIsViewPagerScroll = false;
            } else {
                mIsRadioGroupScroll = true;
                switch (checkedId) {
                    case R.id.new_resume_rb:
                        mViewPager.setCurrentItem(0, true);
                        scrollIndicator(0);
                        break;
                    case R.id.contact_rb:
                        mViewPager.setCurrentItem(1, true);
                        scrollIndicator(1);
                        break;
                    case R.id.archive_rb:
                        mViewPager.setCurrentItem(2, true);
                        scrollIndicator(2);
                        break;
                }
            }
        });

        // Example with a 1080px screen and dip2px(7) giving 21: the step is 360 and the initial
        // offset is 180 - 21 = 159, so tab 2 sits at 2 * 360 + 159 = 879.
        mIndicatorScrollWidth = DisplayUtil.SCREEN_W / 3;
        mInitScroll = DisplayUtil.SCREEN_W / 6 - DisplayUtil.dip2px(7);
        mIndicatorLayout.scrollTo(-mInitScroll, 0);

        // About half the screen width less margins; the division is done in integers before the
        // result becomes a float.
        mLabelViewW = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(6)) / 2 - DisplayUtil.dip2px(15);
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(13));
        mPaint.setFakeBoldText(true);

        mSourceList = new ArrayList<>(Arrays.asList("全部来源", "来自投递", "来自下载"));
        // On a pick, the label shows the chosen name, the arrow closes, and the label is styled as
        // chosen unless index 0 was picked. Only a new index is passed to every child, each with a
        // flag that marks the visible page.
        mSourcePopupView = new SingleChoicePopupView(mContext, mSourceList, pos -> {
            mSourceTv.setText(mSourceList.get(pos));
            mSourceStateCb.setChecked(false);
            setTvStyle(mSourceTv, pos == 0 ? 0 : 2);
            if (mSourcePos != pos) {
                mSourcePos = pos;
                for (int i = 0; i < mFragmentList.size(); i++) {
                    mFragmentList.get(i).setSource(pos, i == mViewPager.getCurrentItem());
                }
            }
        });
        // Starts on index 0, which matches mSourcePos's default of 0.
        mSourcePopupView.setSelect(0);
        // Dismissing without a pick still closes the arrow and restores the label style from the
        // popup's current selection.
        mSourcePopupView.setOnDismissListener(() -> {
            mSourceStateCb.setChecked(false);
            setTvStyle(mSourceTv, mSourcePopupView.getSelectPos() == 0 ? 0 : 2);
        });

        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            // 1043: resume counts updated, 1047: resume status changed
            if (eventMsg.getMsgType() == 1043) {
                // The object is cast without a check, so a 1043 event must carry a
                // MyCandidateBean.DataBean. Only the first two tab labels get counts.
                MyCandidateBean.DataBean dataBean = (MyCandidateBean.DataBean) eventMsg.getObject();
                mNewResumeRb.setText("新简历(" + dataBean.getNewResumeNumber() + ")");
                mContactRb.setText("待沟通(" + dataBean.getWaitingContactNumber() + ")");
            } else if (eventMsg.getMsgType() == 1047) {
                // Only the first page is refreshed, and it is told whether it is the page
                // currently shown.
                boolean isNew = mViewPager.getCurrentItem() == 0;
                mNewFragment.postRefresh(isNew);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.profession_layout, R.id.source_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            // The first tap fetches the job list and opens the popup when the list arrives; later
            // taps open the cached popup directly.
            case R.id.profession_layout:
                if (mSelectJobPopupView != null) {
                    setTvStyle(mProfessionTv, 1);
                    mProfessionStateCb.setChecked(true);
                    mSelectJobPopupView.showAsDropDown(mProfessionLayout);
                } else {
                    getJobNameList();
                }
                break;
            case R.id.source_layout:
                // Both popups drop down from the job filter's layout, so they open at the same
                // place.
                setTvStyle(mSourceTv, 1);
                mSourceStateCb.setChecked(true);
                mSourcePopupView.showAsDropDown(mProfessionLayout);
                break;
        }
    }

    /**
     * @Description: 获取岗位名称列表
     */
    private void getJobNameList() {
        RetrofitHelper.getClient()
                .create(RecruitApi.class)
                .getJobList2(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobListBean2>(this) {
                    @Override
                    protected void onNextX(JobListBean2 bean) {
                        // An empty list shows a hint and leaves mSelectJobPopupView null, so the
                        // next tap fetches again.
                        if (Tools.listIsEmpty(bean.getData())) {
                            showToast("请点击下方的加号，先发布职位吧");
                        } else {
                            // The placeholder at index 0 goes into both lists, so jobNames and
                            // mJobList stay aligned by position.
                            mJobList = new ArrayList<>();
                            mJobList.add(new JobListBean2.DataBean("全部职位"));
                            mJobList.addAll(bean.getData());

                            List<String> jobNames = new ArrayList<>();
                            jobNames.add("全部职位");
                            for (JobListBean2.DataBean dataBean : bean.getData()) {
                                jobNames.add(dataBean.getPositionName());
                            }

                            mSelectJobPopupView = new SingleChoicePopupView(mContext, jobNames, pos -> {
                                mProfessionTv.setText(mJobList.get(pos).getPositionName());
                                mProfessionStateCb.setChecked(false);
                                setTvStyle(mProfessionTv, pos == 0 ? 0 : 2);
                                // Only a changed position reaches the children; each gets the
                                // chosen entry's position id and whether it is the visible page.
                                if (mProfessionPosition != pos) {
                                    mProfessionPosition = pos;
                                    for (int i = 0; i < mFragmentList.size(); i++) {
                                        mFragmentList.get(i).setPositionId(mJobList.get(pos).getPositionId(), i == mViewPager.getCurrentItem());
                                    }
                                }
                            });
                            mSelectJobPopupView.setSelect(0);
                            mSelectJobPopupView.setOnDismissListener(() -> {
                                mProfessionStateCb.setChecked(false);
                                setTvStyle(mProfessionTv, mSelectJobPopupView.getSelectPos() == 0 ? 0 : 2);
                            });

                            // Opens the popup right away, which completes the tap that started the
                            // fetch.
                            setTvStyle(mProfessionTv, 1);
                            mProfessionStateCb.setChecked(true);
                            mSelectJobPopupView.showAsDropDown(mProfessionLayout);
                        }
                    }
                });
    }

    /**
     * States 0 and 1 give plain text and state 2 gives bold text, each with its own color. In
     * every state the label gets layout weight 1 when its measured width exceeds mLabelViewW, and
     * 0 otherwise. So only an over-long label takes part in the row's weighted space sharing.
     */
    private void setTvStyle(TextView tv, int state) {
        switch (state) {
            case 0://未选中
                tv.setTextColor(0xff66615e);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 1://选择中
                tv.setTextColor(0xffff5e09);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 2://选择完成
                tv.setTextColor(0xff33302f);
                tv.getPaint().setFakeBoldText(true);
                break;
        }
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                mPaint.measureText(tv.getText().toString()) > mLabelViewW ? 1 : 0));
    }

    /**
     * Animates the indicator from its current scroll to tab curPos over 250 ms. Any running
     * animation is cancelled first, so the new one starts from wherever the old one stopped.
     */
    private void scrollIndicator(int curPos) {
        if (mLastIndicatorPos == curPos) return;
        if (mIndicatorAnimator != null) mIndicatorAnimator.cancel();
        // Scroll values are negated, so scroll and target are both positive offsets. From tab 0 to
        // tab 2 with the example widths, scroll is 159 and target is 879. The animator then runs
        // from 0 to 720, and each frame scrolls to -(159 + value).
        int scroll = -mIndicatorLayout.getScrollX();
        int target = curPos * mIndicatorScrollWidth + mInitScroll;
        mLastIndicatorPos = curPos;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, Math.abs(target - scroll));
        mIndicatorAnimator = valueAnimator;
        valueAnimator.setDuration(250);

        valueAnimator.addUpdateListener(valueAnimator1 -> {
            // The animator always counts up from 0, so the direction is chosen here: the value is
            // added when moving right and subtracted when moving left.
            if (target > scroll) {
                mIndicatorLayout.scrollTo(-(scroll + (int) valueAnimator1.getAnimatedValue()), 0);
            } else {
                mIndicatorLayout.scrollTo(-(scroll - (int) valueAnimator1.getAnimatedValue()), 0);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = curPos;
            }
        });
        valueAnimator.start();
    }


}
