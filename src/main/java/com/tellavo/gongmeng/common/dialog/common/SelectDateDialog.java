/*
 * Shows a bottom-anchored year/month/day wheel picker and reports the chosen date to an
 * OnSelectTimeListener as epoch milliseconds. initView builds the three wheel lists starting from
 * today and registers this dialog as the change and scroll listener on each wheel. The scroll
 * callbacks set per-wheel flags. onChanged uses them so that only a change made while the year or
 * month wheel is being scrolled rebuilds the day list for the new month length. show(long) moves
 * the wheels to a given time and remembers it, so that cancel can put the wheels back there.
 */
package com.tellavo.gongmeng.common.dialog.common;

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

public class SelectDateDialog extends BaseDialog implements OnWheelChangedListener, OnWheelScrollListener {

    /**
     * Wheel labels, each a number followed by four spaces, so every parse of a label trims it
     * first. The day list is rebuilt in place whenever the month length changes.
     */
    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private List<String> mDayTxtList = new ArrayList<>();

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;
    private TextView mTitleTv;

    /**
     * Pads month and day numbers to two digits, e.g. 7 becomes "07".
     */
    private DecimalFormat mNumFormat = new DecimalFormat("00");
    /**
     * Each flag is true from onScrollingStarted to onScrollingFinished for its wheel; onChanged
     * reads the year and month flags.
     */
    private boolean mYearIsScroll = false;
    private boolean mMonthIsScroll = false;
    private boolean mDayIsScroll = false;
    private BaseDialog.OnSelectTimeListener mOnSelectTimeListener;
    private BaseDialog.OnCancelListener mOnCancelListener;

    /**
     * Time the wheels return to on cancel: now after initData, then the value passed to show(long)
     * or the last date confirmed with OK.
     */
    private long mSelectTime;
    /**
     * Kept in a field because show(String) can run before initView has found the title view;
     * initView applies it then.
     */
    private String mTitle = "";

    public SelectDateDialog(Context context, BaseDialog.OnSelectTimeListener onSelectTimeListener) {
        super(context);
        mOnSelectTimeListener = onSelectTimeListener;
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

        findViewById(R.id.cancelBtn).setOnClickListener(view -> onCancelClick());
        findViewById(R.id.okBtn).setOnClickListener(view -> onOkClick());

        // initData uses the wheels found above, so it must come after the findViewById calls.
        initData();

        mTitleTv.setText(mTitle);
    }

    private void initData() {
        Calendar nowCal = Calendar.getInstance();
        mSelectTime = nowCal.getTimeInMillis();
        int year = nowCal.get(Calendar.YEAR);

        // Years run from 1950 to 99 years past the current one; with a current year of 2024 that
        // is 1950..2123, so a year's index is year - 1950, as used below.
        for (int i = 1950; i < year + 100; i++) {
            mYearTxtList.add(i + "    ");
        }

        for (int i = 1; i <= 12; i++) {
            mMonthTxtList.add(mNumFormat.format(i) + "    ");
        }

        // The day count comes from the current month, e.g. 29 in a leap-year February.
        int maxDays = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDays; i++) {
            mDayTxtList.add(mNumFormat.format(i) + "    ");
        }

        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.addChangingListener(this);
        mYearWheel.addScrollingListener(this);
        mYearWheel.setCurrentItem(year - 1950);

        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));
        mMonthWheel.addChangingListener(this);
        mMonthWheel.addScrollingListener(this);
        // Calendar.MONTH is zero-based, so it is the month list index directly.
        mMonthWheel.setCurrentItem(nowCal.get(Calendar.MONTH));

        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
        mDayWheel.addChangingListener(this);
        mDayWheel.addScrollingListener(this);
        // Minus one because the day list starts at day 1 at index 0.
        mDayWheel.setCurrentItem(nowCal.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setOnCancelListener(BaseDialog.OnCancelListener onCancelListener) {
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
            case R.id.year_wheel: {//在二月时年选择器每一次切换都要更新天数
                // Index 1 is February, the only month whose length depends on the year, so in
                // other months a year change skips the rebuild.
                if (mYearIsScroll && mMonthWheel.getCurrentItem() == 1) {
                    updateDayView();
                }
                break;
            }
            case R.id.month_wheel: {//月选择器滑动时，更新天数选择器
                if (mMonthIsScroll) {
                    updateDayView();
                }
                break;
            }
        }
    }

    /**
     * Works out the length of the month chosen on the year and month wheels and rebuilds the day
     * list only when that length differs from the current count. The selected day index is kept
     * but clamped to the new last day: day 31 (index 30) moving to April gives min(30, 29) = 29,
     * i.e. day 30.
     */
    private void updateDayView() {
        int year = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).trim());
        Calendar nowCal = Calendar.getInstance();
        // Start from the first day so a late day of month can't roll over into the next month
        nowCal.set(Calendar.DAY_OF_MONTH, 1);
        nowCal.set(Calendar.YEAR, year);
        nowCal.set(Calendar.MONTH, mMonthWheel.getCurrentItem());
        int currentItemIndex = mDayWheel.getCurrentItem();
        int maxDays = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (maxDays != mDayTxtList.size()) {
            mDayTxtList.clear();
            for (int i = 1; i < maxDays + 1; i++) {
                mDayTxtList.add(mNumFormat.format(i) + "    ");
            }
            mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
            mDayWheel.setCurrentItem(Math.min(currentItemIndex, maxDays - 1));
        }
    }

    /**
     * Builds the date on a fresh Calendar from the three wheel indexes, so the hour, minute and
     * second are those of the moment OK is pressed. The constructor's listener is called without a
     * null check.
     */
    private void onOkClick() {
        dismiss();

        int year = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).trim());
        Calendar nowCal = Calendar.getInstance();
        nowCal.set(Calendar.YEAR, year);
        nowCal.set(Calendar.MONTH, mMonthWheel.getCurrentItem());
        nowCal.set(Calendar.DAY_OF_MONTH, mDayWheel.getCurrentItem() + 1);
        mSelectTime = nowCal.getTimeInMillis();

        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    /**
     * After the optional cancel callback, the wheels are reset to mSelectTime, so the next show
     * starts from the last shown or confirmed date rather than the abandoned scroll position.
     */
    private void onCancelClick() {
        dismiss();
        if (mOnCancelListener != null){
            mOnCancelListener.onCancel();
        }

        updateView(mSelectTime);
    }

    /**
     * Positions the wheels before storing mSelectTime and showing the dialog; this reads the lists
     * and wheels set up in initView.
     */
    public void show(long time) {
        updateView(time);

        mSelectTime = time;
        super.show();
    }

    /**
     * Selects the year and month items whose trimmed labels match the time; a year outside the
     * list leaves the year wheel where it was. The day list is always rebuilt for the time's own
     * month length, and the day index is the day of month minus one.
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

        // Plus one because the labels hold months counted from 1.
        int month = nowCal.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            int targetMonth = Integer.parseInt(mMonthTxtList.get(i).trim());
            if (month == targetMonth) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }

        int maxDays = nowCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayTxtList.clear();
        for (int i = 1; i < maxDays + 1; i++) {
            mDayTxtList.add(mNumFormat.format(i) + "    ");
        }
        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
        mDayWheel.setCurrentItem(nowCal.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Sets the title text now if initView has already run; otherwise initView picks up mTitle. The
     * wheels keep their current position.
     */
    public void show(String title) {
        mTitle = title;
        if (mTitleTv != null){
            mTitleTv.setText(mTitle);
        }
        super.show();
    }
}
