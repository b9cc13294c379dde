/*
 * Shows a bottom-anchored dialog with year, month and day wheels for picking a start date no later
 * than today, and reports the chosen day as epoch milliseconds through OnSelectTimeListener. The
 * wheel lists are built once from the current date and rebuilt when the user scrolls the year or
 * month wheel, so earlier wheels bound the later ones. The scroll flags let only user scrolling
 * trigger those rebuilds. show(long) positions the wheels and remembers the time, so cancel can
 * restore the last shown value.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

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

public class SelectValidityStartDialog extends BaseDialog implements OnWheelChangedListener, OnWheelScrollListener {

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    /**
     * Every wheel item is a number followed by four spaces, so each parse must trim() first.
     */
    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private List<String> mDayTxtList = new ArrayList<>();

    /**
     * Pads to two digits, e.g. 3 becomes "03".
     */
    private DecimalFormat mNumFormat = new DecimalFormat("00");

    private OnSelectTimeListener mOnSelectTimeListener;

    private TextView mTitleTv;

    /**
     * True only between onScrollingStarted and onScrollingFinished for that wheel, so onChanged
     * can tell user scrolls from setCurrentItem calls.
     */
    private boolean mYearIsScroll = false;
    private boolean mMonthIsScroll = false;
    private boolean mDayIsScroll = false;

    private long mSelectTime;

    private OnCancelListener mOnCancelListener;

    public SelectValidityStartDialog(Context context, OnSelectTimeListener listener) {
        super(context);
        mOnSelectTimeListener = listener;
        // Back and outside touches do not close it; only the cancel and OK buttons dismiss.
        setCancelable(false);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_date);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mYearWheel = findViewById(R.id.year_wheel);
        mMonthWheel = findViewById(R.id.month_wheel);
        mDayWheel = findViewById(R.id.day_wheel);

        mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText("请选择开始日期");

        findViewById(R.id.cancelBtn).setOnClickListener(v -> onCancelClick());
        findViewById(R.id.okBtn).setOnClickListener(v -> onOkClick());

        initData();
    }

    /**
     * Builds 71 years, from seventy years back up to the current year, then the months and days up
     * to today. Each wheel starts on its last item, which is today's date.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mSelectTime = calendar.getTimeInMillis();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = nowYear - 70; i <= nowYear; i++) {
            String item = i + "    ";
            mYearTxtList.add(item);
        }
        // MONTH is zero-based, so nowMonth + 1 items cover January through the current month.
        for (int i = 0; i < nowMonth + 1; i++) {
            String item = mNumFormat.format(i + 1) + "    ";
            mMonthTxtList.add(item);
        }
        for (int i = 0; i < nowDay; i++) {
            String item = mNumFormat.format(i + 1) + "    ";
            mDayTxtList.add(item);
        }

        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.addChangingListener(this);
        mYearWheel.addScrollingListener(this);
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

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                mYearIsScroll = true;
                break;
            case R.id.month_wheel:
                mMonthIsScroll = true;
                break;
            case R.id.day_wheel:
                mDayIsScroll = true;
                break;
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                mYearIsScroll = false;
                break;
            case R.id.month_wheel:
                mMonthIsScroll = false;
                break;
            case R.id.day_wheel:
                mDayIsScroll = false;
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                if (mYearIsScroll) {
                    updateMonthView();
                    updateDayView();
                }
                break;
            case R.id.month_wheel:
                if (mMonthIsScroll) {
                    updateDayView();
                }
                break;
        }
    }

    // 更新月份
    private void updateMonthView() {
        // The current index is read before the list is replaced so it can be restored or clamped
        // afterwards.
        int curMonth = mMonthWheel.getCurrentItem();
        int monthEnd = 12;
        // Only the last year entry, the current year, is capped at the current month. Every other
        // year gets all 12 months.
        if (mYearWheel.getCurrentItem() == mYearTxtList.size() - 1) {
            Calendar calendar = Calendar.getInstance();
            monthEnd = calendar.get(Calendar.MONTH) + 1;
        }
        mMonthTxtList.clear();
        for (int i = 0; i < monthEnd; i++) {
            String item = mNumFormat.format(i + 1) + "    ";
            mMonthTxtList.add(item);
        }
        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));

        // Keeps the same month index when it still exists. For example, index 10 (November) moving
        // into a current year whose month is March (monthEnd 3) is clamped to index 2.
        if (curMonth < mMonthTxtList.size()) {
            mMonthWheel.setCurrentItem(curMonth);
        } else {
            mMonthWheel.setCurrentItem(mMonthTxtList.size() - 1);
        }
    }

    // 更新日期
    private void updateDayView() {
        String yearStr = mYearTxtList.get(mYearWheel.getCurrentItem()).trim();
        int year = Integer.valueOf(yearStr);

        int curDay = mDayWheel.getCurrentItem();
        int dayCount;
        // Today's day of the month is the limit only when both the year and the month are the
        // last, current, entries.
        if (mYearWheel.getCurrentItem() == mYearTxtList.size() - 1 && mMonthWheel.getCurrentItem() == mMonthTxtList.size() - 1) {
            Calendar calendar = Calendar.getInstance();
            dayCount = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar calendar = Calendar.getInstance();
            // The month wheel index equals Calendar's zero-based month because the list always
            // starts at "01". Day 1 is set so getActualMaximum gives that month's length, e.g. 29
            // for February in a leap year.
            calendar.set(year, mMonthWheel.getCurrentItem(), 1);
            dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        mDayTxtList.clear();
        for (int i = 0; i < dayCount; i++) {
            String item = mNumFormat.format(i + 1) + "    ";
            mDayTxtList.add(item);
        }
        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));

        // A day index past the new month's end is clamped, e.g. index 30 (day 31) becomes index 29
        // in a 30-day month.
        if (curDay < mDayTxtList.size()) {
            mDayWheel.setCurrentItem(curDay);
        } else {
            mDayWheel.setCurrentItem(mDayTxtList.size() - 1);
        }

    }

    private void onOkClick() {
        dismiss();

        String yearStr = mYearTxtList.get(mYearWheel.getCurrentItem()).trim();
        int year = Integer.valueOf(yearStr);
        // Only year, month and day are overwritten. The hour, minute and second stay those of the
        // moment OK is pressed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, mMonthWheel.getCurrentItem());
        // Day items start at "01", so the wheel index plus one is the day of the month.
        calendar.set(Calendar.DAY_OF_MONTH, mDayWheel.getCurrentItem() + 1);

        mSelectTime = calendar.getTimeInMillis();
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    private void onCancelClick() {
        dismiss();
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        // Puts the wheels back on the last confirmed or shown time, so any scrolling the user
        // cancelled is undone before the next show.
        updateView(mSelectTime);
    }

    /**
     * Use this rather than a plain show(), so mSelectTime holds the value that cancel restores.
     */
    public void show(long time) {
        updateView(time);
        mSelectTime = time;
        super.show();
    }

    /**
     * Selects the year and month whose trimmed text matches, and leaves a wheel unchanged if its
     * value is not in the list. The month and day lists are rebuilt for the selected year and
     * month, capped at today, and the given day is selected.
     */
    private void updateView(long selectTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectTime);

        // 年
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < mYearTxtList.size(); i++) {
            if (year == Integer.valueOf(mYearTxtList.get(i).trim())) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }
        updateMonthView();
        // 月
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            if (month == Integer.parseInt(mMonthTxtList.get(i).trim())) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }
        // 日期
        updateDayView();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mDayWheel.setCurrentItem(day - 1);

    }

}
