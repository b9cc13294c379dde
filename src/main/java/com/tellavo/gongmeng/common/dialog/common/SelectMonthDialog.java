/*
 * Shows a bottom dialog with two wheels for picking one of the twelve months that end at the
 * current month. mMonthTxtList and mCalendarList are filled together, so a month wheel index is
 * also an index into the Calendar whose millis are returned. The year wheel lists one or two
 * years. Each wheel re-syncs the other only during a user scroll, gated by flags set in
 * onScrollingStarted and onScrollingFinished, so setCurrentItem calls made in code do not bounce
 * between the wheels. OK passes the chosen month's millis to the listener, and show(long) and
 * show() position the wheels on a timestamp.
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

public class SelectMonthDialog extends BaseDialog implements OnWheelChangedListener, OnWheelScrollListener {
    private WheelView mYearWheel;
    private WheelView mMonthWheel;

    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    /**
     * Parallel to mMonthTxtList; each entry keeps the current day and time of day, shifted by
     * whole months.
     */
    private List<Calendar> mCalendarList = new ArrayList<>();

    private DecimalFormat mNumFormat = new DecimalFormat("00");

    private BaseDialog.OnCancelListener mOnCancelListener;
    private BaseDialog.OnSelectTimeListener mOnSelectTimeListener;

    /**
     * Last committed or shown time; show() restores the wheels to it.
     */
    private long mSelectTime;

    /**
     * True only while the user is scrolling that wheel; onChanged ignores changes made in code
     * while these are false.
     */
    private boolean mYearIsScroll = false;
    private boolean mMonthIsScroll = false;

    public SelectMonthDialog(Context context, BaseDialog.OnSelectTimeListener listener) {
        super(context);
        this.mOnSelectTimeListener = listener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_month);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mYearWheel = findViewById(R.id.year_wheel);
        mMonthWheel = findViewById(R.id.month_wheel);
        mMonthWheel.setShadowColor(0xffffff, 0xffffff, 0xffffff);
        mMonthWheel.setWheelBackground(0xffffffff);
        mMonthWheel.setCenterRectOffset(0);
        mMonthWheel.setColorLine(0xfffaf9f8);
        mYearWheel.setShadowColor(0xffffff, 0xffffff, 0xffffff);
        mYearWheel.setWheelBackground(0xffffffff);
        mYearWheel.setCenterRectOffset(0);
        mYearWheel.setColorLine(0xfffaf9f8);
        findViewById(R.id.okBtn).setOnClickListener(v -> onOkClick());
        findViewById(R.id.close_iv).setOnClickListener(v -> onCancelClick());

        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        Calendar now = (Calendar) calendar.clone();
        mSelectTime = calendar.getTimeInMillis();
        int nowYear = calendar.get(Calendar.YEAR);
        // Going back 11 months, to the oldest month listed, tells whether the window spans two
        // years. For example, if the current month is 3 of year Y, the start falls in Y-1, so the
        // years are [Y-1, Y] and the loop adds months 04..12 of Y-1, then 01..03 of Y.
        calendar.add(Calendar.MONTH, -11);
        int first = calendar.get(Calendar.YEAR);
        if (nowYear != first) {
            mYearTxtList.add((nowYear - 1) + "年");
        }
        mYearTxtList.add(nowYear + "年");

        for (int i = 0; i < 12; i++) {
            calendar = (Calendar) now.clone();
            calendar.add(Calendar.MONTH, i - 11);
            // Calendar.MONTH is zero-based, hence +1; "00" pads the label to two digits, which
            // updateView later parses back.
            mMonthTxtList.add(mNumFormat.format(calendar.get(Calendar.MONTH) + 1) + "月");
            mCalendarList.add((Calendar) calendar.clone());
        }

        ListWheelAdapter yearAdapter = new ListWheelAdapter(mContext, mYearTxtList);
        yearAdapter.setItemHeight(50);
        yearAdapter.setItemTextSize(16, 16);
        yearAdapter.setItemTextColor(0xffccc1bc, 0xff000000);
        mYearWheel.setViewAdapter(yearAdapter);
        mYearWheel.addChangingListener(this);
        mYearWheel.addScrollingListener(this);
        // Both wheels start on their last item, the current year and month.
        mYearWheel.setCurrentItem(mYearTxtList.size() - 1);

        ListWheelAdapter monthAdapter = new ListWheelAdapter(mContext, mMonthTxtList);
        monthAdapter.setItemHeight(50);
        monthAdapter.setItemTextSize(16, 16);
        monthAdapter.setItemTextColor(0xffccc1bc, 0xff000000);
        mMonthWheel.setViewAdapter(monthAdapter);
        mMonthWheel.addChangingListener(this);
        mMonthWheel.addScrollingListener(this);
        mMonthWheel.setCurrentItem(mMonthTxtList.size() - 1);
    }

    public void setOnCancelListener(BaseDialog.OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.month_wheel:
                mMonthIsScroll = true;
                break;
            case R.id.year_wheel:
                mYearIsScroll = true;
                break;
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.month_wheel:
                mMonthIsScroll = false;
                break;
            case R.id.year_wheel:
                mYearIsScroll = false;
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.month_wheel:
                // 当监听到月度滚动时，修改年度滚动轴
                if (mMonthIsScroll) updateYearView();
                break;
            case R.id.year_wheel:
                if (mYearIsScroll) yearChanged();
                break;
        }
    }

    private void yearChanged() {
        // Choosing the first year jumps to the oldest month; otherwise the month wheel moves to
        // the first month whose year matches the label's first four characters.
        if (mYearWheel.getCurrentItem() == 0) {
            mMonthWheel.setCurrentItem(0);
        } else {
            int year;
            for (int i = 0; i < mMonthTxtList.size(); i++) {
                year = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).substring(0, 4));
                if (year == mCalendarList.get(i).get(Calendar.YEAR)) {
                    mMonthWheel.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    private void updateYearView() {
        // With only one year there is nothing to keep in step.
        if (mYearTxtList.size() <= 1) return;
        int monYear = mCalendarList.get(mMonthWheel.getCurrentItem()).get(Calendar.YEAR);
        int year;
        for (int i = 0; i < mYearTxtList.size(); i++) {
            year = Integer.valueOf(mYearTxtList.get(i).substring(0, 4));
            if (monYear == year && mYearWheel.getCurrentItem() != i) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }
    }

    private void onOkClick() {
        dismiss();
        // Reads the month wheel's item right after dismiss; the year wheel is not needed because
        // each Calendar entry carries its year.
        mSelectTime = mCalendarList.get(mMonthWheel.getCurrentItem()).getTimeInMillis();
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    private void onCancelClick() {
        dismiss();
        if (mOnCancelListener != null) mOnCancelListener.onCancel();
        // If the wheels already show mSelectTime, nothing is restored.
        if (mSelectTime == mCalendarList.get(mMonthWheel.getCurrentItem()).getTimeInMillis()) return;
        updateView(mSelectTime);
    }

    public void show(long time) {
        // Wheels are positioned before the dialog appears, and the time becomes the restore
        // target.
        updateView(time);
        this.mSelectTime = time;
        super.show();
    }

    @Override
    public void show() {
        super.show();
        updateView(mSelectTime);
    }

    /**
     * Matches the year by the first four characters of each year label and the month by the
     * two-digit prefix of each month label; twelve consecutive months never repeat a number, so
     * the month match is unique. A time outside the window leaves the wheel unchanged.
     */
    private void updateView(long nowTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < mYearTxtList.size(); i++) {
            if (year == Integer.valueOf(mYearTxtList.get(i).substring(0, 4))) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            if (month == Integer.parseInt(mMonthTxtList.get(i).substring(0, 2))) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }
    }

}
