/*
 * Runs a bottom-anchored dialog for picking a start month and an end month, each with a year wheel
 * and a month wheel on one of two pages, switched by tapping the date headers. Wheel entries are
 * padded strings that are trimmed and parsed back to numbers whenever a value is needed, and
 * getDate turns a year and zero-based month into the first day of that month in millis. The start
 * selection limits the end wheels: opening the end page rebuilds the end years from the start
 * year, and updateEndMonth narrows the end months. Submit hands both timestamps to the listener
 * only when neither header shows the placeholder text. setSelect must be called before the first
 * show for preset dates to be applied.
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
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectWorkDurationDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Receives the two timestamps on submit; when null, submit neither reports nor dismisses.
     */
    OnSelectDateListener mOnSelectDateListener;

    TextView mStartDateTv;
    TextView mEndDateTv;

    LinearLayout mStartDateLayout;
    LinearLayout mEndDateLayout;

    RelativeLayout mStartLayout;
    RelativeLayout mEndLayout;

    LinearLayout mIndicatorLayout;
    View mIndicatorView;
    int mIndicatorWidth;

    WheelView mStartYearWheel;
    WheelView mStartMonthWheel;
    WheelView mEndYearWheel;
    WheelView mEndMonthWheel;

    /**
     * Each entry is a number followed by four spaces, so every read goes through trim() before
     * Integer.parseInt.
     */
    List<String> mStartYearList = new ArrayList<>();
    List<String> mStartMonthList = new ArrayList<>();
    List<String> mEndYearList = new ArrayList<>();
    List<String> mEndMonthList = new ArrayList<>();

    /**
     * Pads month numbers to two digits, so 3 becomes 03.
     */
    DecimalFormat mNumFormat = new DecimalFormat("00");

    /**
     * Page index the indicator currently sits on; it changes only when an indicator animation
     * ends.
     */
    int mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;

    /**
     * Preset range from setSelect; a start value of 0 means no preset and updateView is skipped.
     */
    long mStartDate;
    long mEndDate;

    boolean mIsFirstShow = true;

    public SelectWorkDurationDialog(Context context, OnSelectDateListener onSelectDateListener) {
        super(context);
        mOnSelectDateListener = onSelectDateListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_work_duration);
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
        int nowYear = calendar.get(Calendar.YEAR);
        // Start years run from 1970 through the current year, so the last index is always the
        // current year.
        for (int i = 1970; i <= nowYear; i++) {
            mStartYearList.add(i + "    ");
        }
        for (int i = 1; i <= 12; i++) {
            mStartMonthList.add(mNumFormat.format(i) + "    ");
        }

        mStartYearWheel.setColorLine(0xFFFAF9F8);
        mStartYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mStartYearList));
        // Selects the year before the current one, which is the second-to-last entry.
        mStartYearWheel.setCurrentItem(mStartYearList.size() - 2);
        mStartMonthWheel.setColorLine(0xFFFAF9F8);
        mStartMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mStartMonthList));
        mStartMonthWheel.setCurrentItem(0);

        // Refreshes the start header, clears the end header when the start year has caught up with
        // the end year, and rebuilds the start months: capped at the current month for the current
        // year, otherwise 1 to 12.
        mStartYearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // Start months always begin at 01, so the wheel index equals the zero-based month that
            // getDate expects.
            mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
            if (Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()) >= Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim())) {
                mEndDateTv.setText("请选择");
            }
            int pos = mStartMonthWheel.getCurrentItem();
            int month = mStartYearWheel.getCurrentItem() == mStartYearList.size() - 1 ? Calendar.getInstance().get(Calendar.MONTH) + 1 : 12;
            mStartMonthList.clear();
            for (int i = 1; i <= month; i++) {
                mStartMonthList.add(mNumFormat.format(i) + "    ");
            }
            mStartMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mStartMonthList));
            // Keeps the old month position but clamps it to the new list; index 10 with the list
            // cut to three months becomes index 2.
            mStartMonthWheel.setCurrentItem(Math.min(pos, mStartMonthList.size() - 1));
        });
        mStartMonthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mStartDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem())));
            // Here the end header is cleared only if the start month also lies after the chosen
            // end month within a same-or-later year.
            if (Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()) >= Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim())
                    && mStartMonthWheel.getCurrentItem() + 1 > Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim())) {
                mEndDateTv.setText("请选择");
            }
        });

        // Before the end page is first opened, the end years are just last year and the current
        // year.
        for (int i = nowYear - 1; i <= nowYear; i++) {
            mEndYearList.add(i + "    ");
        }
        // Calendar.MONTH is zero-based, hence the +1 to include the current month.
        int now = calendar.get(Calendar.MONTH);
        for (int i = 1; i <= now + 1; i++) {
            mEndMonthList.add(mNumFormat.format(i) + "    ");
        }

        mEndYearWheel.setColorLine(0xFFFAF9F8);
        mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
        // Selects the current year, the last of the two entries.
        mEndYearWheel.setCurrentItem(1);
        mEndMonthWheel.setColorLine(0xFFFAF9F8);
        mEndMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndMonthList));
        mEndMonthWheel.setCurrentItem(0);

        mEndYearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // End months may not start at 01, so the month comes from the parsed entry minus one
            // rather than from the wheel index.
            mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim()) - 1)));
            updateEndMonth();
        });
        mEndMonthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim()) - 1)));
        });

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIndicatorView.getLayoutParams();
        // One indicator covers half the screen, one half per page, and this width is also the
        // scroll step.
        mIndicatorWidth = params.width = DisplayUtil.SCREEN_W / 2;
        mIndicatorView.setLayoutParams(params);
        // mLastIndicatorPos is already 0, so scrollIndicator returns without animating.
        selectPage(0);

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
            // Rebuilds the end years from the chosen start year to the current year and reselects
            // the previous end year if it is still in range, otherwise index 0.
            case R.id.end_date_layout:
                selectPage(1);
                int year = Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim());
                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                mEndYearList.clear();
                int pos = 0;
                int j = 0;
                for (int i = Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()); i <= nowYear; i++, j++) {
                    mEndYearList.add(i + "    ");
                    if (i == year) {
                        pos = j;
                    }
                }
                mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
                mEndYearWheel.setCurrentItem(pos);
                // Must run after the year list is rebuilt, since it reads the new last index to
                // decide the month cap.
                updateEndMonth();
                if (mEndDateTv.getText().toString().equals("请选择")) {
                    mEndDateTv.setText(DateUtils.parse("yyyy年M月", getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim()) - 1)));
                }
                break;
            case R.id.submit_tv:
                // Header text is the only record of whether a side has been chosen.
                if (mStartDateTv.getText().toString().equals("请选择")) {
                    Toast.makeText(mContext, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mEndDateTv.getText().toString().equals("请选择")) {
                    Toast.makeText(mContext, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // dismiss sits inside the null check, so without a listener the dialog stays open.
                if (mOnSelectDateListener != null) {
                    mOnSelectDateListener.selectDate(getDate(Integer.parseInt(mStartYearList.get(mStartYearWheel.getCurrentItem()).trim()), mStartMonthWheel.getCurrentItem()),
                            getDate(Integer.parseInt(mEndYearList.get(mEndYearWheel.getCurrentItem()).trim()), Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim()) - 1));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Rebuilds the end months so the first end year starts at the start month and the last end
     * year stops at the current month, keeping the old month value when it is still listed.
     */
    private void updateEndMonth() {
        // Holds a month number, not a wheel index.
        int pos = Integer.parseInt(mEndMonthList.get(mEndMonthWheel.getCurrentItem()).trim());
        // Index 0 is the start year only after onClick has rebuilt the list from it.
        int start = mEndYearWheel.getCurrentItem() == 0 ? mStartMonthWheel.getCurrentItem() + 1 : 1;
        int end = mEndYearWheel.getCurrentItem() == mEndYearList.size() - 1 ? Calendar.getInstance().get(Calendar.MONTH) + 1 : 12;
        mEndMonthList.clear();
        // Defaults to the last index: with the start month at 5 and an old selection of 3, the
        // list is 05 to 12, 3 is missing, and j stays 7, selecting 12.
        int j = end - start;
        int k = 0;
        for (int i = start; i <= end; i++, k++) {
            mEndMonthList.add(mNumFormat.format(i) + "    ");
            if (i == pos) {
                j = k;
            }
        }
        mEndMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndMonthList));
        mEndMonthWheel.setCurrentItem(j);
    }

    /**
     * Shows the chosen page's wheels, highlights its header, and gives the other header a
     * rounded-corner background.
     */
    private void selectPage(int page) {
        mStartLayout.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        mEndLayout.setVisibility(page == 0 ? View.GONE : View.VISIBLE);

        mStartDateTv.setTextColor(page == 0 ? 0xFFFF5D0B : 0xFFCCC1BC);
        mEndDateTv.setTextColor(page == 1 ? 0xFFFF5D0B : 0xFFCCC1BC);

        if (page == 0) {
            mEndDateLayout.setBackgroundResource(R.drawable.bg_top_right_corner_20dp_gary);
            mStartDateLayout.setBackground(null);
        } else {
            mEndDateLayout.setBackground(null);
            mStartDateLayout.setBackgroundResource(R.drawable.bg_top_left_corner_20dp_gary);
        }

        scrollIndicator(page);
    }

    /**
     * The time fields go through DateUtils.setZeroTimeStamp, then year, zero-based month and day 1
     * are set, so two picks of the same month give the same value.
     */
    private long getDate(int year, int month) {
        Calendar calendar = DateUtils.setZeroTimeStamp(Calendar.getInstance());
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Slides the indicator layout between pages by animating a scroll offset.
     */
    private void scrollIndicator(int curPos) {
        if (mIndicatorAnimator != null) {
            // Ending a running animation fires its end listener first, so mLastIndicatorPos is
            // current before the comparison below.
            mIndicatorAnimator.end();
        }
        if (mLastIndicatorPos == curPos) {
            return;
        }

        // Animates the distance only; p adds the starting offset, for example page 0 to page 1
        // with width 540 scrolls from 0 to -540.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.abs(mLastIndicatorPos - curPos) * mIndicatorWidth);
        animator.setDuration(150);

        final int p = mLastIndicatorPos * mIndicatorWidth;
        animator.addUpdateListener(valueAnimator -> {
            if (curPos > mLastIndicatorPos) {
                // scrollTo moves content opposite to the offset, so the negative value shifts the
                // indicator right.
                mIndicatorLayout.scrollTo(-(p + (int) valueAnimator.getAnimatedValue()), 0);
            } else {
                mIndicatorLayout.scrollTo(-(p - (int) valueAnimator.getAnimatedValue()), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = curPos;
            }
        });
        mIndicatorAnimator = animator;
        animator.start();
    }

    @Override
    public void show() {
        super.show();
        // Presets apply once, on the first show after a nonzero start date is set; later shows
        // keep the user's wheel state.
        if (mIsFirstShow && (mStartDate != 0)) {
            mIsFirstShow = false;
            updateView();
        }
    }

    /**
     * Moves the wheels to the preset dates; a year or month not found in its list leaves that
     * wheel where it was.
     */
    private void updateView() {
        mStartDateTv.setText(DateUtils.parse("yyyy年MM月", mStartDate));
        mEndDateTv.setText(DateUtils.parse("yyyy年MM月", mEndDate));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mStartDate);
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < mStartYearList.size(); i++) {
            if (year == Integer.parseInt(mStartYearList.get(i).trim())) {
                mStartYearWheel.setCurrentItem(i);
                break;
            }
        }
        // Reuses year to hold the one-based month.
        year = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mStartMonthList.size(); i++) {
            if (year == Integer.parseInt(mStartMonthList.get(i).trim())) {
                mStartMonthWheel.setCurrentItem(i);
                break;
            }
        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(mEndDate);
        year = calendar1.get(Calendar.YEAR);
        mEndYearList.clear();
        // The end years become ten years starting at the preset end year, with that year at index
        // 0.
        for (int i = year; i < year + 10; i++) {
            mEndYearList.add(i + "    ");
        }
        mEndYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndYearList));
        mEndYearWheel.setCurrentItem(0);
        mEndMonthList.clear();
        for (int i = 1; i <= 12; i++) {
            mEndMonthList.add(mNumFormat.format(i) + "    ");
        }
        mEndMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mEndMonthList));
        // With months listed 1 to 12, the zero-based month is also the wheel index.
        mEndMonthWheel.setCurrentItem(calendar1.get(Calendar.MONTH));
    }

    /**
     * Only stores the range; nothing changes on screen until show calls updateView.
     */
    public void setSelect(long startDate, long endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }
}
