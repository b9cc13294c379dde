/*
 * Bottom-sheet dialog for picking a start year-month and an end year-month on two pages of year
 * and month wheels, with a sliding tab indicator showing the active page. initView fills the wheel
 * lists and attaches listeners that keep the two date labels in step with the wheels. onClick
 * switches pages and rebuilds the end-year list from the chosen start year, and submit sends both
 * dates to the listener as millisecond timestamps. The labels also act as state: the placeholder
 * text marks a side as unchosen, and submit refuses to proceed until both are filled. setSelect
 * must be called before the first show for updateView to preload an earlier selection.
 */
package com.tellavo.gongmeng.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectSchoolDurationDialog extends BaseDialog implements View.OnClickListener {
    TextView mStartDateTv;
    TextView mEndDateTv;
    LinearLayout mStartDateLayout;
    LinearLayout mEndDateLayout;
    WheelView mStartYearWheel;
    WheelView mStartMonthWheel;
    WheelView mEndYearWheel;
    WheelView mEndMonthWheel;
    RelativeLayout mStartLayout;
    RelativeLayout mEndLayout;

    /**
     * Wheel entries carry trailing spaces for display, so every read parses them back through
     * trim().
     */
    List<String> mStartYearList = new ArrayList<>();
    List<String> mStartMonthList = new ArrayList<>();
    List<String> mEndYearList = new ArrayList<>();
    List<String> mEndMonthList = new ArrayList<>();
    /**
     * Pads months to two digits, so month 9 appears as "09".
     */
    DecimalFormat mNumFormat = new DecimalFormat("00");

    OnSelectDateListener mOnSelectDateListener;
    View mIndicatorView;
    LinearLayout mIndicatorLayout;
    /**
     * Half the screen width, which is one tab; indicator scroll offsets are whole multiples of it.
     */
    int mIndicatorWidth;
    /**
     * Starts at 0 to match the initial start page, so the first selectPage(0) does not animate.
     */
    int mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;
    /**
     * Set by setSelect; 0 means no preset, and show then leaves the wheels at their defaults.
     */
    long mStartDate;
    long mEndDate;
    boolean mIsFirstShow = true;

    public SelectSchoolDurationDialog(Context context, OnSelectDateListener listener) {
        super(context);
        mOnSelectDateListener = listener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_duration);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
    }

    @Override
    public void initView() {
        mStartDateTv = findViewById(R.id.start_date_tv);
        mEndDateTv = findViewById(R.id.end_date_tv);
        mStartDateLayout = findViewById(R.id.start_date_layout);
        mEndDateLayout = findViewById(R.id.end_date_layout);
        mStartYearWheel = findViewById(R.id.start_year_wheel);
        mStartMonthWheel = findViewById(R.id.start_month_wheel);
        mEndYearWheel = findViewById(R.id.end_year_wheel);
        mEndMonthWheel = findViewById(R.id.end_month_wheel);
        mStartLayout = findViewById(R.id.start_layout);
        mEndLayout = findViewById(R.id.end_layout);
        mIndicatorView = findViewById(R.id.indicator_view);
        mIndicatorLayout = findViewById(R.id.indicator_layout);

        findViewById(R.id.start_date_layout).setOnClickListener(this);
        findViewById(R.id.end_date_layout).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);

        // Start years run from 1977 up to and including the current year, oldest first, so a
        // current year Y gives Y - 1976 entries.
        for (int i = 1977; i <= curYear; i++) {
            mStartYearList.add(i + "    ");
        }

        for (int i = 1; i <= 12; i++) {
            mStartMonthList.add(mNumFormat.format(i) + "    ");
        }

        mStartYearWheel.setColorLine(0xFFFAF9F8);
        mStartYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mStartYearList));
        // size - 1 is the current year, so size - 4 picks three years before it.
        mStartYearWheel.setCurrentItem(mStartYearList.size() - 4);

        mStartMonthWheel.setColorLine(0xFFFAF9F8);
        mStartMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mStartMonthList));
        // Index 8 is the "09" entry; getDate treats the index as a zero-based Calendar month,
        // which is also September.
        mStartMonthWheel.setCurrentItem(8);

        mStartYearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // The month wheel index is passed straight to getDate as a Calendar month, so index 0
            // is January.
            mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
            // Once the start year reaches or passes the end year, the end label returns to the
            // placeholder, forcing a new end choice on the end page.
            if (Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()) >= Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim())) {
                mEndDateTv.setText("请选择");
            }
        });

        mStartMonthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
        });

        // The initial end years run from four years before the current year to ten years after it,
        // 15 entries; onClick replaces this range.
        for (int i = curYear - 4; i <= curYear + 10; i++) {
            mEndYearList.add(i + "    ");
        }

        for (int i = 1; i <= 12; i++) {
            mEndMonthList.add(mNumFormat.format(i) + "    ");
        }

        mEndYearWheel.setColorLine(0xFFFAF9F8);
        mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
        // Index 3 is the year before the current year, and month index 6 below is July.
        mEndYearWheel.setCurrentItem(3);

        mEndMonthWheel.setColorLine(0xFFFAF9F8);
        mEndMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndMonthList));
        mEndMonthWheel.setCurrentItem(6);

        mEndYearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), mEndMonthWheel.getCurrentItem())));
        });

        mEndMonthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), mEndMonthWheel.getCurrentItem())));
        });

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIndicatorView.getLayoutParams();
        mIndicatorWidth = DisplayUtil.SCREEN_W/2;
        lp.width = mIndicatorWidth;
        mIndicatorView.setLayoutParams(lp);

        // Sets visibility, colors and backgrounds for the start page; the indicator stays put
        // because mLastIndicatorPos is already 0.
        selectPage(0);

        // Only the start label is filled here; the end label keeps its layout text until the end
        // page is opened.
        mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date_layout:
                selectPage(0);
                if (mStartDateTv.getText().toString().equals("请选择")) {
                    mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
                }
                break;
            case R.id.end_date_layout:
                selectPage(1);
                // 0 means no end year was chosen yet; it selects the default index when the list
                // is rebuilt.
                int selectEndYear = 0;
                if (!mEndDateTv.getText().toString().equals("请选择")) {
                    selectEndYear = Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim());
                }
                Calendar calendar = Calendar.getInstance();
                int curYear = calendar.get(Calendar.YEAR);
                // Rebuilds the end years in place from start year + 1 to the current year + 10, so
                // the end is always later than the start. Because the start year is never past the
                // current year, the list always has at least 10 entries.
                mEndYearList.clear();
                int position = 0;
                for (int i = Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()) + 1; i <= curYear + 10; i++) {
                    mEndYearList.add(i + "    ");
                    // Restores the earlier end year if it is still in range; if not, position
                    // stays 0.
                    if (i == selectEndYear) {
                        position = mEndYearList.size() - 1;
                    }
                }
                mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
                // With no earlier end year, index 2 picks start year + 3; a start year S gives
                // entries S+1, S+2, S+3 and so on.
                mEndYearWheel.setCurrentItem(selectEndYear == 0 ? 2 : position);
                if (mEndDateTv.getText().toString().equals("请选择")) {
                    mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), mEndMonthWheel.getCurrentItem())));
                }
                break;
            case R.id.submit_tv:
                if (mStartDateTv.getText().toString().equals("请选择")) {
                    Toast.makeText(mContext, "请选择入学时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEndDateTv.getText().toString().equals("请选择")) {
                    Toast.makeText(mContext, "请选择毕业时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog dismisses only when a listener is set.
                if (mOnSelectDateListener != null) {
                    mOnSelectDateListener.selectDate(getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem()),
                            getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), mEndMonthWheel.getCurrentItem()));
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * pos 0 is the start page and pos 1 the end page. This shows the matching wheel layout,
     * highlights the active label, and gives the inactive tab a grey background rounded on its
     * outer corner.
     */
    private void selectPage(int pos) {
        mEndLayout.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        mStartLayout.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);

        mStartDateTv.setTextColor(pos == 0 ? 0xFFFF5D0B : 0xFFCCC1BC);
        mEndDateTv.setTextColor(pos == 1 ? 0xFFFF5D0B : 0xFFCCC1BC);

        if (pos == 0) {
            mEndDateLayout.setBackgroundResource(R.drawable.bg_top_right_corner_20dp_gary);
            mStartDateLayout.setBackground(null);
        }else {
            mEndDateLayout.setBackground(null);
            mStartDateLayout.setBackgroundResource(R.drawable.bg_top_left_corner_20dp_gary);
        }

        scrollIndicator(pos);
    }

    /**
     * Returns the timestamp of day 1 of the given year and zero-based month, after
     * DateUtils.setZeroTimeStamp has processed the calendar. For example, getDate(Y, 8) is 1
     * September of Y. Callers pass wheel indexes directly as the month.
     */
    private long getDate(int year, int month) {
        Calendar calendar = DateUtils.setZeroTimeStamp(Calendar.getInstance());
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Animates the indicator layout's scrollX to -position * mIndicatorWidth. With a width of 540,
     * moving to page 1 from scrollX 0 animates from 0 to -540. Going back then animates from 0 to
     * 540 on top of startScroll -540, which ends at 0.
     */
    private void scrollIndicator(int position) {
        if (mLastIndicatorPos == position) {
            return;
        }

        // Cancelling a running animation stops two animators from both scrolling; the new one
        // resumes from the current mid-way scrollX.
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.cancel();
        }
        // Updated before the animation starts, so a repeated click on the same tab returns early
        // even mid-animation.
        mLastIndicatorPos = position;
        int startScroll = mIndicatorLayout.getScrollX();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -position * mIndicatorWidth - startScroll);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(animation -> {
            mIndicatorLayout.scrollTo(startScroll + (int) animation.getAnimatedValue(), 0);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = position;
            }
        });
        mIndicatorAnimator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    public void show() {
        super.show();
        // Applies the preset only on the first show and only if setSelect gave a non-zero start;
        // later shows keep whatever the wheels hold.
        if (mIsFirstShow && mStartDate != 0) {
            mIsFirstShow = false;
            updateView();
        }
    }

    private void updateView() {
        mStartDateTv.setText(DateUtils.parse("yyyy年MM月", mStartDate));
        mEndDateTv.setText(DateUtils.parse("yyyy年MM月", mEndDate));
        LogUtils.e(mEndDateTv.getText().toString());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mStartDate);
        int selectStartYear = calendar.get(Calendar.YEAR);
        // Finds the wheel index of the preset start year; if the year is outside the list, the
        // wheel keeps its position.
        for (int i = 0; i < mStartYearList.size(); i++) {
            if (selectStartYear == Integer.parseInt(mStartYearList.get(i).trim())) {
                mStartYearWheel.setCurrentItem(i);
                break;
            }
        }
        // Calendar months are zero-based, while the month text is 1-based, hence + 1.
        int selectStartMonth = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mStartMonthList.size(); i++) {
            if (selectStartMonth == Integer.parseInt(mStartMonthList.get(i).trim())) {
                mStartMonthWheel.setCurrentItem(i);
                break;
            }
        }

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(mEndDate);
        int endCurYear = endCalendar.get(Calendar.YEAR);
        // Rebuilds the end years starting at the preset end year, so index 0 is that year; the end
        // month index equals Calendar.MONTH directly.
        mEndYearList.clear();
        for (int i = endCurYear; i < endCurYear + 10; i++) {
            mEndYearList.add(i + "    ");
        }
        mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
        mEndYearWheel.setCurrentItem(0);
        mEndMonthWheel.setCurrentItem(endCalendar.get(Calendar.MONTH));
    }

    /**
     * Only stores the timestamps; they reach the wheels on the first show after this call.
     */
    public void setSelect(long start, long end) {
        mStartDate = start;
        mEndDate = end;
    }
}
