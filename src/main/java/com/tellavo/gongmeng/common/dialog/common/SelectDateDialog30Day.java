/*
 * Shows a bottom-anchored year/month/day picker limited to the 30 days that end today, and reports
 * the chosen day to an OnSelectTimeListener as epoch milliseconds. initData fills a Calendar list
 * with one entry per day, plus parallel day labels, and derives the month and year labels from
 * those dates. The day wheel decides the result: its index picks the Calendar that OK reports.
 * Scroll-driven changes on any wheel move the others so that month and year keep matching that
 * day. Scroll flags, set between scroll start and finish, make onChanged react only to user
 * scrolling.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.OnWheelChangedListener;
import com.library.wheel.widget.OnWheelScrollListener;
import com.library.wheel.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateDialog30Day extends BaseDialog implements OnWheelChangedListener, OnWheelScrollListener {

    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private List<String> mDayTxtList = new ArrayList<>();
    /**
     * Runs parallel to mDayTxtList: day wheel index i is the date mCalendarList.get(i), in
     * ascending order, each carrying the time of day at which initData ran.
     */
    private List<Calendar> mCalendarList = new ArrayList<>();

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    private DecimalFormat mNumFormat = new DecimalFormat("00");
    private boolean mYearIsScroll = false;
    private boolean mMonthIsScroll = false;
    private boolean mDayIsScroll = false;
    private OnSelectTimeListener mOnSelectTimeListener;
    private OnCancelListener mOnCancelListener;

    /**
     * Time restored on cancel: now at first, then whatever show(long) or OK stored.
     */
    private long mSelectTime;

    public SelectDateDialog30Day(Context context, OnSelectTimeListener onSelectTimeListener) {
        super(context);
        mOnSelectTimeListener = onSelectTimeListener;
        setCancelable(false);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_30d);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mYearWheel = findViewById(R.id.year_wheel);
        mMonthWheel = findViewById(R.id.month_wheel);
        mDayWheel = findViewById(R.id.day_wheel);
        mDayWheel.setShadowColor(0xAAF7F7F7, 0x90F7F7F7, 0x77F7F7F7);
        mMonthWheel.setShadowColor(0xAAF7F7F7, 0x90F7F7F7, 0x77F7F7F7);
        mYearWheel.setShadowColor(0xAAF7F7F7, 0x90F7F7F7, 0x77F7F7F7);

        findViewById(R.id.cancelBtn).setOnClickListener(view -> onCancelClick());
        findViewById(R.id.okBtn).setOnClickListener(view -> onOkClick());

        initData();
    }

    private void initData() {
        Calendar nowCal = Calendar.getInstance();
        mSelectTime = nowCal.getTimeInMillis();
        int currentYear = nowCal.get(Calendar.YEAR);

        // Steps back 29 days to the earliest listed date; if it is in the previous year, that
        // year is listed first, so there are at most two year labels. One more day back follows,
        // as the loop below adds one day before each entry, so the list covers today minus 29
        // through today.
        nowCal.add(Calendar.DAY_OF_YEAR, -29);
        if (currentYear != nowCal.get(Calendar.YEAR)) {
            mYearTxtList.add(currentYear - 1 + "    ");
        }
        mYearTxtList.add(currentYear + "    ");
        nowCal.add(Calendar.DAY_OF_YEAR, -1);

        // Each month is added once, in order of first appearance, so there are one or two. For
        // example, a window of Mar 3 to Apr 1 gives "03" and "04", with Apr 1 at day index 29.
        for (int i = 0; i < 30; i++) {
            nowCal.add(Calendar.DAY_OF_YEAR, 1);
            String month = mNumFormat.format(nowCal.get(Calendar.MONTH) + 1) + "    ";
            if (mMonthTxtList.indexOf(month) == -1) {
                mMonthTxtList.add(month);
            }
            mDayTxtList.add(mNumFormat.format(nowCal.get(Calendar.DAY_OF_MONTH)) + "    ");
            // A clone is stored because nowCal keeps moving on the next pass.
            mCalendarList.add((Calendar) nowCal.clone());
        }

        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.addChangingListener(this);
        mYearWheel.addScrollingListener(this);
        // Selecting the last items shows the latest year, the latest month and today.
        mYearWheel.setCurrentItem(mYearTxtList.size() - 1);

        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));
        mMonthWheel.addChangingListener(this);
        mMonthWheel.addScrollingListener(this);
        mMonthWheel.setCurrentItem(mMonthTxtList.size() - 1);

        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
        mDayWheel.addChangingListener(this);
        mDayWheel.addScrollingListener(this);
        mDayWheel.setCurrentItem(mDayTxtList.size() - 1);
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel: {
                mYearIsScroll = true;
                break;
            }
            case R.id.month_wheel: {
                mMonthIsScroll = true;
                break;
            }
            case R.id.day_wheel: {
                mDayIsScroll = true;
                break;
            }
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel: {
                mYearIsScroll = false;
                break;
            }
            case R.id.month_wheel: {
                mMonthIsScroll = false;
                break;
            }
            case R.id.day_wheel: {
                mDayIsScroll = false;
                break;
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int id = wheel.getId();
        switch (id) {
            case R.id.year_wheel: {
                // Only user scrolls act here; index changes made outside a scroll of that wheel
                // leave the other wheels alone.
                if (mYearIsScroll) {
                    yearChanged();
                }
                break;
            }
            case R.id.month_wheel: {
                if (mMonthIsScroll) {
                    // The day moves first, then the year is taken from the new day.
                    updateDayView();
                    updateYearView();
                }
                break;
            }
            case R.id.day_wheel: {
                if (mDayIsScroll) {
                    // The month and then the year are brought in line with the day the user
                    // scrolled to.
                    updateMonthView();
                    updateYearView();
                }
                break;
            }
        }
    }

    /**
     * Index 0 is the earlier year, so the month and day jump to their first items, the earliest
     * date. Otherwise the day jumps to the first date in the chosen year, and the month follows
     * it.
     */
    private void yearChanged() {
        int currentItem = mYearWheel.getCurrentItem();
        if (currentItem == 0) {
            mMonthWheel.setCurrentItem(0);
            mDayWheel.setCurrentItem(0);
        } else {
            for (int i = 0; i < mDayTxtList.size(); i++) {
                int txtYear = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).trim());
                int calendarYear = mCalendarList.get(i).get(Calendar.YEAR);
                if (txtYear == calendarYear) {
                    mDayWheel.setCurrentItem(i);
                    break;
                }
            }
            updateMonthView();
        }
    }

    /**
     * The year can disagree with the day only when there are two year labels; if it does, the
     * wheel flips to the other index.
     */
    private void updateYearView() {
        if (mYearTxtList.size() <= 1) {
            return;
        }
        int dayYear = mCalendarList.get(mDayWheel.getCurrentItem()).get(Calendar.YEAR);
        int yearInTxt = Integer.parseInt(mYearTxtList.get(mYearWheel.getCurrentItem()).trim());
        if (dayYear != yearInTxt) {
            mYearWheel.setCurrentItem(mYearWheel.getCurrentItem() == 0 ? 1 : 0);
        }
    }

    /**
     * Moves the month wheel to the label matching the selected day's month, doing nothing when
     * they already agree.
     */
    private void updateMonthView() {
        if (monthIsSame()) {
            return;
        }
        int calendarMonth = mCalendarList.get(mDayWheel.getCurrentItem()).get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            int txtMonth = Integer.parseInt(mMonthTxtList.get(i).trim());
            if (calendarMonth == txtMonth) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * When the month wheel no longer matches the day, index 0 moves the day to the earliest date,
     * which lies in the first month. Any other month moves the day to that month's first date in
     * the window, e.g. "04" moves it to Apr 1 at index 29.
     */
    private void updateDayView() {
        if (monthIsSame()) {
            return;
        }

        if (mMonthWheel.getCurrentItem() == 0) {
            mDayWheel.setCurrentItem(0);
            return;
        }
        int targetMonth = Integer.parseInt(mMonthTxtList.get(mMonthWheel.getCurrentItem()).trim());
        for (int i = 0; i < mDayTxtList.size(); i++) {
            int calendarMonth = mCalendarList.get(i).get(Calendar.MONTH) + 1;
            if (targetMonth == calendarMonth) {
                mDayWheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * True when the month wheel's label equals the month of the date under the day wheel; this
     * keeps both sync methods from moving a wheel that already agrees.
     */
    private boolean monthIsSame() {
        int calendarMonth = mCalendarList.get(mDayWheel.getCurrentItem()).get(Calendar.MONTH) + 1;
        int monthTxt = Integer.parseInt(mMonthTxtList.get(mMonthWheel.getCurrentItem()).trim());
        return calendarMonth == monthTxt;
    }

    private void onOkClick() {
        dismiss();
        // The reported time is the stored Calendar for the day index, so it carries initData's
        // time of day.
        mSelectTime = mCalendarList.get(mDayWheel.getCurrentItem()).getTimeInMillis();
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    private void onCancelClick() {
        dismiss();

        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }

        // Skips the reset when the day wheel already shows a date with exactly mSelectTime's
        // millisecond value.
        long yyyymmdd = mCalendarList.get(mDayWheel.getCurrentItem()).getTimeInMillis();
        if (mSelectTime == yyyymmdd) {
            return;
        }

        updateView(mSelectTime);
    }

    public void show(long time) {
        updateView(time);

        mSelectTime = time;
        super.show();
    }

    /**
     * The year and month are selected by label. The day is selected only when a stored date has
     * exactly the same millisecond value as time, such as a value reported by OK; otherwise the
     * day wheel stays where it is.
     */
    private void updateView(long time) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(time);

        int year = nowCal.get(Calendar.YEAR);
        for (int i = 0; i < mYearTxtList.size(); i++) {
            int targetYear = Integer.valueOf(mYearTxtList.get(i).trim());
            if (year == targetYear) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }

        int month = nowCal.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            int targetMonth = Integer.parseInt(mMonthTxtList.get(i).trim());
            if (month == targetMonth) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mDayTxtList.size(); i++) {
            if (nowCal.getTimeInMillis() == mCalendarList.get(i).getTimeInMillis()) {
                mDayWheel.setCurrentItem(i);
                break;
            }
        }

    }
}
