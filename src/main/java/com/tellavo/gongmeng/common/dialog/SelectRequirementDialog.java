/*
 * Shows a bottom-anchored picker for three job requirements: work experience, education and pay,
 * each on its own tab with its own wheel. Tab clicks go through onClick, which hides every wheel
 * through selectPage and shows one. It then fills in a first value if the tab still shows the
 * placeholder, restyles the tab backgrounds and slides the indicator through scrollIndicator.
 * Wheel change listeners store the chosen positions in fields and copy the chosen names into the
 * tab labels. Submit validation and the string getters read those labels, placeholder text
 * included. Pay is either a monthly range from two linked wheels or a daily value, and a type
 * wheel switches between them.
 */
package com.tellavo.gongmeng.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.view.adapter.RequirementAdapter;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.library.wheel.widget.OnWheelScrollListener;
import com.library.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectRequirementDialog extends BaseDialog implements View.OnClickListener {
    WheelView mYearsWheel;
    WheelView mEducationWheel;
    WheelView mTypeWheel;
    WheelView mMonthStartWheel;
    WheelView mDayWheel;
    WheelView mMonthEndWheel;
    LinearLayout mMonthWheelLayout;
    LinearLayout mDayWheelLayout;
    TextView mYearsTv;
    TextView mEducationTv;
    TextView mEmolumentTv;
    LinearLayout mYearsLayout;
    LinearLayout mEducationLayout;
    LinearLayout mEmolumentLayout;
    LinearLayout mEmolumentWheelLayout;

    View mIndicatorView;
    LinearLayout mIndicatorLayout;

    /**
     * Option lists from the recruit parameters; each wheel shows their names in order, so a wheel
     * index is also an index into its list, except on the month end wheel, which is shifted by
     * one.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mYearsList;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mMonthList;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mDayList;
    OnConfirmListener mOnConfirmListener;

    /**
     * Minus one means nothing chosen yet; while a position is minus one, its tab label shows the
     * placeholder.
     */
    int mYearsPos = -1;
    int mEducationPos = -1;
    /**
     * mMonthStartPos indexes mMonthList directly, while mMonthEndPos indexes the end wheel, whose
     * item i is mMonthList item i + 1.
     */
    int mMonthStartPos = -1;
    int mMonthEndPos = -1;
    int mDayPos = -1;
    int mEmolumentType = -1;    //薪资计算方式显示月薪或日薪

    List<TextView> mTextViewList;
    List<LinearLayout> mLinearLayoutList;

    /**
     * Values stored in mEmolumentType; the type wheel maps its index 0 to SELECT_MONTH and 1 to
     * SELECT_DAY.
     */
    public static final int SELECT_MONTH = 10001;
    public static final int SELECT_DAY = 10002;

    /**
     * True only while the user drags the matching month wheel, so a wheel moved by code from the
     * other wheel's listener does not push back in turn.
     */
    boolean mMonthStartScroll = false;
    boolean mMonthEndScroll = false;
    /**
     * One third of the screen width; mLastIndicatorPos is the tab the indicator rests on and only
     * changes when a slide animation ends.
     */
    int mIndicatorWidth;
    int mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;

    /**
     * When false, submit confirms even if some labels still show the placeholder.
     */
    boolean isAllRequired = true;

    /**
     * Starts with nothing chosen and every field required.
     */
    public SelectRequirementDialog(Context context, List<RecruitParamsBean.DataBean.ParamDetailsBean> yearsList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> educationList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> monthList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> dayList,
                                   OnConfirmListener onConfirmListener) {
        super(context);

        mYearsList = yearsList;
        mEducationList = educationList;
        mMonthList = monthList;
        mDayList = dayList;
        mOnConfirmListener = onConfirmListener;
    }

    /**
     * Restores an earlier selection; monthEndPos is an end wheel index, one less than the
     * mMonthList index that getMonthEndPos returns.
     */
    public SelectRequirementDialog(Context context, List<RecruitParamsBean.DataBean.ParamDetailsBean> yearsList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> educationList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> monthList,
                                   List<RecruitParamsBean.DataBean.ParamDetailsBean> dayList,
                                   int yearsPos, int educationPos, int emolumentType,
                                   int monthStartPos, int monthEndPos, int dayPos, boolean isAllRequired,
                                   OnConfirmListener onConfirmListener) {
        super(context);

        mYearsList = yearsList;
        mEducationList = educationList;
        mMonthList = monthList;
        mDayList = dayList;
        mOnConfirmListener = onConfirmListener;
        mYearsPos = yearsPos;
        mEducationPos = educationPos;
        mEmolumentType = emolumentType;
        mMonthStartPos = monthStartPos;
        mMonthEndPos = monthEndPos;
        mDayPos = dayPos;
        this.isAllRequired = isAllRequired;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_requirement);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
    }

    @Override
    public void initView() {
        mYearsTv = (TextView) findViewById(R.id.year_tv);
        mEducationTv = (TextView) findViewById(R.id.education_tv);
        mEmolumentTv = (TextView) findViewById(R.id.emolument_tv);
        mYearsLayout = (LinearLayout) findViewById(R.id.years_layout);
        mEducationLayout = (LinearLayout) findViewById(R.id.education_layout);
        mEmolumentLayout = (LinearLayout) findViewById(R.id.emolument_layout);
        mYearsWheel = (WheelView) findViewById(R.id.years_wheel);
        mEducationWheel = (WheelView) findViewById(R.id.education_wheel);
        mEmolumentWheelLayout = (LinearLayout) findViewById(R.id.emolument_wheel_layout);
        mTypeWheel = (WheelView) findViewById(R.id.type_wheel);
        mMonthWheelLayout = (LinearLayout) findViewById(R.id.month_layout);
        mMonthStartWheel = (WheelView) findViewById(R.id.month_start_wheel);
        mMonthEndWheel = (WheelView) findViewById(R.id.month_end_wheel);
        mDayWheelLayout = (LinearLayout) findViewById(R.id.day_layout);
        mDayWheel = (WheelView) findViewById(R.id.day_wheel);
        mIndicatorView = findViewById(R.id.indicator_view);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);

        // The index in these lists is the tab number used by selectPage, show and scrollIndicator.
        mTextViewList = new ArrayList<>(Arrays.asList(mYearsTv, mEducationTv, mEmolumentTv));
        mLinearLayoutList = new ArrayList<>(Arrays.asList(mYearsLayout, mEducationLayout, mEmolumentLayout));

        findViewById(R.id.years_layout).setOnClickListener(this);
        findViewById(R.id.education_layout).setOnClickListener(this);
        findViewById(R.id.emolument_layout).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);

        RequirementAdapter yearsAdapter = new RequirementAdapter(mContext, getStringList(mYearsList));
        mYearsWheel.setColorLine(0xFFFAF9F8);
        mYearsWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mYearsWheel.setViewAdapter(yearsAdapter);
        mYearsWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mYearsPos = newValue;
            mYearsTv.setText(mYearsList.get(newValue).getName());
        });
        // With nothing chosen the wheel still rests on item 0, but the label keeps the placeholder
        // until the tab is opened or the wheel moves.
        mYearsWheel.setCurrentItem(mYearsPos == -1 ? 0 : mYearsPos);
        mYearsTv.setText(mYearsPos == -1 ? "请选择" : mYearsList.get(mYearsPos).getName());

        RequirementAdapter educationAdapter = new RequirementAdapter(mContext, getStringList(mEducationList));
        mEducationWheel.setColorLine(0xFFFAF9F8);
        mEducationWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mEducationWheel.setViewAdapter(educationAdapter);
        mEducationWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mEducationPos = newValue;
            mEducationTv.setText(mEducationList.get(newValue).getName());
        });
        mEducationWheel.setCurrentItem(mEducationPos == -1 ? 0 : mEducationPos);
        mEducationTv.setText(mEducationPos == -1 ? "请选择" : mEducationList.get(mEducationPos).getName());

        RequirementAdapter typeAdapter = new RequirementAdapter(mContext,
                new ArrayList<>(Arrays.asList("月薪", "日薪")));
        mTypeWheel.setColorLine(0xFFFAF9F8);
        mTypeWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mTypeWheel.setViewAdapter(typeAdapter);
        // Rebuilds the pay label from the current month or day positions, so those positions must
        // be valid indices before the type wheel changes; reset sets them to 0 first for this
        // reason.
        mTypeWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mEmolumentType = newValue == 0 ? SELECT_MONTH : SELECT_DAY;
            mMonthWheelLayout.setVisibility(newValue == 0 ? View.VISIBLE : View.GONE);
            mDayWheelLayout.setVisibility(newValue == 1 ? View.VISIBLE : View.GONE);
            mEmolumentTv.setText(newValue == 0 ?
                    mMonthList.get(mMonthStartPos).getName() + "-" + mMonthList.get(mMonthEndPos + 1).getName() + "/月" :
                    mDayList.get(mDayPos).getName() + "/天");
        });
        mTypeWheel.setCurrentItem(mEmolumentType == SELECT_DAY ? 1 : 0);

        // The start wheel drops the last entry and the end wheel drops the first one, so any start
        // can pair with a later end. With five entries A to E, start offers A to D and end offers
        // B to E; start 2 with end 2 reads C-D/月.
        List<String> monthList = getStringList(mMonthList);
        monthList.remove(monthList.size() - 1);   //起始月份不含最后一项
        RequirementAdapter monthStartAdapter = new RequirementAdapter(mContext, monthList);
        mMonthStartWheel.setColorLine(0xFFFAF9F8);
        mMonthStartWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mMonthStartWheel.setViewAdapter(monthStartAdapter);
        mMonthStartWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mMonthStartPos = newValue;
            mEmolumentTv.setText(mMonthList.get(mMonthStartPos).getName() + "-" +
                    mMonthList.get(mMonthEndPos + 1).getName() + "/月");
            // End index e stands for mMonthList[e + 1], so keeping e at least equal to start keeps
            // the range end after its start.
            if (mMonthStartScroll) {
                if (mMonthStartPos > mMonthEndPos) {
                    mMonthEndWheel.setCurrentItem(newValue);
                }
            }
        });
        mMonthStartWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                mMonthStartScroll = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mMonthStartScroll = false;
            }
        });

        RequirementAdapter monthEndAdapter = new RequirementAdapter(mContext, getMonthEndList());
        mMonthEndWheel.setColorLine(0xFFFAF9F8);
        mMonthEndWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mMonthEndWheel.setViewAdapter(monthEndAdapter);
        mMonthEndWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mMonthEndPos = newValue;
            mEmolumentTv.setText(mMonthList.get(mMonthStartPos).getName() + "-" +
                    mMonthList.get(mMonthEndPos + 1).getName() + "/月");
            // This mirrors the start wheel rule, moving the start wheel back when the end passes
            // below it during a drag.
            if (mMonthEndScroll) {
                if (mMonthEndPos < mMonthStartPos) {
                    mMonthStartWheel.setCurrentItem(newValue);
                }
            }
        });
        mMonthEndWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                mMonthEndScroll = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mMonthEndScroll = false;
            }
        });

        RequirementAdapter dayAdapter = new RequirementAdapter(mContext, getStringList(mDayList));
        mDayWheel.setColorLine(0xFFFAF9F8);
        mDayWheel.setShadowColor(0, 0, 0);//设置阴影颜色为透明，去掉阴影
        mDayWheel.setViewAdapter(dayAdapter);
        mDayWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mDayPos = newValue;
            mEmolumentTv.setText(mDayList.get(mDayPos).getName() + "/天");
        });

        // Rebuilds the pay label from restored positions. For SELECT_MONTH it reads mMonthList at
        // mMonthStartPos and mMonthEndPos + 1, so both positions must already be valid when that
        // type is restored.
        String emolument = "请选择";
        if (mEmolumentType == SELECT_MONTH) {
            mMonthStartWheel.setCurrentItem(mMonthStartPos == -1 ? 0 : mMonthStartPos);
            mMonthEndWheel.setCurrentItem(mMonthEndPos == -1 ? 0 : mMonthEndPos);
            emolument = mMonthList.get(mMonthStartPos).getName() + "-" +
                    mMonthList.get(mMonthEndPos + 1).getName() + "/月";
        } else if (mEmolumentType == SELECT_DAY) {
            mDayWheel.setCurrentItem(mDayPos == -1 ? 0 : mDayPos);
            emolument = mDayList.get(mDayPos).getName() + "/天";
        }
        mEmolumentTv.setText(emolument);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIndicatorView.getLayoutParams();
        // Three tabs share the width, so a 1080 pixel screen gives a 360 pixel indicator.
        mIndicatorWidth = DisplayUtil.SCREEN_W / 3;
        params.width = mIndicatorWidth;
        mIndicatorView.setLayoutParams(params);

        // Opens on the experience tab without animation; mLastIndicatorPos already starts at 0.
        selectPage(0);
        mYearsWheel.setVisibility(View.VISIBLE);
        mYearsLayout.setBackground(null);
        mEducationLayout.setBackgroundColor(0xFFFAF9F8);
        mEmolumentLayout.setBackgroundResource(R.drawable.bg_top_right_corner_20dp_gary);
    }

    /**
     * Copies the names in list order; an empty list gives an empty result.
     */
    private List<String> getStringList(List<RecruitParamsBean.DataBean.ParamDetailsBean> list) {
        List<String> stringList = new ArrayList<>();
        for (RecruitParamsBean.DataBean.ParamDetailsBean paramBean : list) {
            stringList.add(paramBean.getName());
        }
        return stringList;
    }

    /**
     * Names from index 1 on, so end wheel index i maps to mMonthList index i + 1; a list with one
     * entry gives an empty wheel.
     */
    private List<String> getMonthEndList() {
        List<String> stringList = new ArrayList<>();
        //从索引1开始，去掉第一项
        for (int i = 1; i < mMonthList.size(); i++) {
            stringList.add(mMonthList.get(i).getName());
        }
        return stringList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.years_layout: {
                selectPage(0);
                mYearsWheel.setVisibility(View.VISIBLE);
                // Opening an untouched tab counts as choosing its first item, which matches where
                // its wheel already rests.
                if (mYearsTv.getText().toString().equals("请选择")) {
                    mYearsPos = 0;
                    mYearsTv.setText(mYearsList.get(0).getName());
                }
                // The selected tab loses its background and blends into the wheel area below,
                // while the other tabs keep gray fills with rounded outer corners.
                mYearsLayout.setBackground(null);
                mEducationLayout.setBackgroundColor(0xFFFAF9F8);
                mEmolumentLayout.setBackgroundResource(R.drawable.bg_top_right_corner_20dp_gary);
                scrollIndicator(0);
                break;
            }
            case R.id.education_layout: {
                selectPage(1);
                mEducationWheel.setVisibility(View.VISIBLE);
                if (mEducationTv.getText().toString().equals("请选择")) {
                    mEducationPos = 0;
                    mEducationTv.setText(mEducationList.get(0).getName());
                }
                mYearsLayout.setBackgroundResource(R.drawable.bg_top_left_corner_20dp_gary);
                mEducationLayout.setBackground(null);
                mEmolumentLayout.setBackgroundResource(R.drawable.bg_top_right_corner_20dp_gary);
                scrollIndicator(1);
                break;
            }
            case R.id.emolument_layout: {
                selectPage(2);
                mEmolumentWheelLayout.setVisibility(View.VISIBLE);
                // The default pay choice is monthly from the first entry to the second, for
                // example A-B/月, and the day position is also set to 0 for a later switch to
                // daily.
                if (mEmolumentTv.getText().toString().equals("请选择")) {
                    mEmolumentType = SELECT_MONTH;
                    mMonthStartPos = 0;
                    mMonthEndPos = 0;
                    mDayPos = 0;
                    mEmolumentTv.setText(mMonthList.get(mMonthStartPos).getName() + "-" +
                            mMonthList.get(mMonthEndPos + 1).getName() + "/月");
                }
                mYearsLayout.setBackgroundResource(R.drawable.bg_top_left_corner_20dp_gary);
                mEducationLayout.setBackgroundColor(0xFFFAF9F8);
                mEmolumentLayout.setBackground(null);
                scrollIndicator(2);
                break;
            }
            case R.id.submit_tv: {
                // Checks run in tab order, and only the first empty field is reported.
                if (isAllRequired) {
                    if (mYearsTv.getText().toString().equals("请选择")) {
                        Toast.makeText(mContext, "请选择工作经验", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mEducationTv.getText().toString().equals("请选择")) {
                        Toast.makeText(mContext, "请选择学历要求", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mEmolumentTv.getText().toString().equals("请选择")) {
                        Toast.makeText(mContext, "请选择薪酬范围", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Without a listener the dialog stays open, because dismiss is only reached inside
                // this branch.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm();
                    dismiss();
                }
                break;
            }
        }
    }

    /**
     * Hides all three wheel areas and highlights only tab i's label; the caller then shows the one
     * wheel it needs.
     */
    private void selectPage(int i) {
        mYearsWheel.setVisibility(View.GONE);
        mEducationWheel.setVisibility(View.GONE);
        mEmolumentWheelLayout.setVisibility(View.GONE);

        for (int index = 0; index < mTextViewList.size(); index++) {
            mTextViewList.get(index).setTextColor(index == i ? 0xFFFF5D0B : 0xFFCCC1BC);
        }

    }

    private void scrollIndicator(int pos) {
        // Ending a running slide fires its onAnimationEnd, which updates mLastIndicatorPos before
        // the next distance is worked out.
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.end();
        }
        if (mLastIndicatorPos == pos) return;

        //计算滚动的距离
        int elapsedDis = Math.abs(mLastIndicatorPos - pos) * mIndicatorWidth;

        ValueAnimator animator = ValueAnimator.ofInt(0, elapsedDis);
        animator.setDuration(150);

        // fromX is captured here, and mLastIndicatorPos stays fixed until the end listener runs,
        // so each frame measures from the same start.
        int fromX = mLastIndicatorPos * mIndicatorWidth;
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            if (pos > mLastIndicatorPos) {
                // A negative scroll x moves the layout's content to the right, so going from 0 to
                // 2 scrolls from 0 to -720.
                mIndicatorLayout.scrollTo(-(fromX + value), 0);
            } else {
                mIndicatorLayout.scrollTo(-(fromX - value), 0);
            }

        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = pos;
            }
        });
        mIndicatorAnimator = animator;
        animator.start();
    }

    public String getYears() {
        // Placeholder text is turned into an empty string, so callers get either a chosen name or
        // nothing.
        return mYearsTv.getText().toString().equals("请选择") ? "" : mYearsTv.getText().toString();
    }

    public String getEducation() {
        return mEducationTv.getText().toString().equals("请选择") ? "" : mEducationTv.getText().toString();
    }

    /**
     * Returns the whole label, such as a month range ending in /月 or a day value ending in /天.
     */
    public String getEmolument() {
        return mEmolumentTv.getText().toString().equals("请选择") ? "" : mEmolumentTv.getText().toString();
    }

    /**
     * Returns -1, SELECT_MONTH or SELECT_DAY.
     */
    public int getEmolumentType() {
        return mEmolumentType;
    }

    public int getYearsPos() {
        return mYearsPos;
    }

    public int getEducationPos() {
        return mEducationPos;
    }

    public int getMonthStartPos() {
        return mMonthStartPos;
    }

    public int getMonthEndPos() {
        // Turns the end wheel index into the matching mMonthList index.
        return mMonthEndPos + 1;
    }

    public int getDayPos() {
        return mDayPos;
    }

    /**
     * Opens on tab pos (0 to 2) through the same click path as a tap, so an untouched tab also
     * gets its first value; mLinearLayoutList is filled by initView.
     */
    public void show(int pos) {
        super.show();
        mLinearLayoutList.get(pos).performClick();
    }

    public void reset(){
        // mEducationTv stays null until initView has run, so the wheels are only moved once the
        // views exist.
        if(mEducationTv != null){
            //薪资监听读取月薪列表，先给有效位置，下面再清空
            mMonthStartPos = 0;
            mMonthEndPos = 0;
            // Moving the wheels fires their listeners, which write positions and labels; the
            // assignments and label updates below overwrite them.
            mYearsWheel.setCurrentItem(0);
            mEducationWheel.setCurrentItem(0);
            mMonthStartWheel.setCurrentItem(0);
            mMonthEndWheel.setCurrentItem(0);
            mTypeWheel.setCurrentItem(0);
        }

        mEducationPos = -1;
        mYearsPos = -1;
        mMonthEndPos = -1;
        mMonthStartPos = -1;
        mMonthEndPos = -1;
        mDayPos = -1;
        mEmolumentType = -1;

        // Before initView there are no labels to clear, so only the fields are reset.
        if(mEducationTv == null){
            return;
        }
        mEducationTv.setText("请选择");
        mYearsTv.setText("请选择");
        mEmolumentTv.setText("请选择");
    }
}
