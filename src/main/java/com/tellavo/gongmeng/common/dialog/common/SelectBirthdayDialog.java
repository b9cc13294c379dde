/*
 * Bottom sheet with year, month and day wheels for picking a birth date and returning it as epoch
 * milliseconds. initData fills the wheels once; the dialog listens to scroll start, scroll finish
 * and change events on the year and month wheels, so that only user drags rebuild the day list for
 * the chosen month's length. OK builds a time from the three wheel indices and reports it; cancel
 * resets the wheels to the last time passed to show(long) or confirmed. The title can be set
 * before or after the views exist.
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

/**
 * 描述：底部弹框，选择年月日
 */
public class SelectBirthdayDialog extends BaseDialog implements OnWheelChangedListener, OnWheelScrollListener {
    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private List<String> mDayTxtList = new ArrayList<>();


    /**
     * onChanged acts only while these flags are true, so wheel moves that happen outside a drag
     * skip the day rebuild.
     */
    private boolean mYearIsScroll = false;
    private boolean mMonthIsScroll = false;
    private boolean mDayIsScroll = false;

    /**
     * Pads to two digits, so 3 becomes "03"; every label also gets four trailing spaces, which
     * trim() strips before parsing.
     */
    private DecimalFormat mNumFormat = new DecimalFormat("00");

    /**
     * 选中的时间
     */
    private long mSelectTime;

    private OnSelectTimeListener mOnSelectTimeListener;
    private OnCancelListener mOnCancelListener;

    private TextView mTitleTv;
    private String mTitle = "";

    public SelectBirthdayDialog(Context context, OnSelectTimeListener onSelectTimeListener) {
        super(context);
        mOnSelectTimeListener = onSelectTimeListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_birthday);
    }

    @Override
    public void initView() {
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mYearWheel = (WheelView) findViewById(R.id.year_wheel);
        mMonthWheel = (WheelView) findViewById(R.id.month_wheel);
        mDayWheel = (WheelView) findViewById(R.id.day_wheel);
        mTitleTv = (TextView) findViewById(R.id.title_tv);

        findViewById(R.id.cancelBtn).setOnClickListener(v -> onCancelClick());

        findViewById(R.id.okBtn).setOnClickListener(v -> onOkClick());

        initData();
        mTitleTv.setText(mTitle);
    }

    /**
     * 初始化窗口数据
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mSelectTime = calendar.getTimeInMillis();

        int currentYear = calendar.get(Calendar.YEAR);
        // If the current year is Y, the list runs from 1950 to Y-16, and item size-3 preselects
        // Y-18.
        for (int i = 1950; i <= currentYear-16; i++) {// 设置年份的范围，从1950年到当前年份前16年
            mYearTxtList.add(i + "    ");
        }

        for (int i = 1; i <= 12; i++) {// 设置月份的范围，1-12个月
            mMonthTxtList.add(mNumFormat.format(i) + "    ");
        }

        // The initial day count comes from the current month in year Y-18, matching the year and
        // month preselected below.
        Calendar dayCalendar = (Calendar) calendar.clone();
        dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        dayCalendar.set(Calendar.YEAR, currentYear - 18);
        int dayNum = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= dayNum; i++) {// 设置天数范围，1到当月最大天数
            mDayTxtList.add(mNumFormat.format(i) + "    ");
        }

        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.addChangingListener(this);
        mYearWheel.addScrollingListener(this);
        mYearWheel.setCurrentItem(mYearTxtList.size() - 3);

        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));
        mMonthWheel.addChangingListener(this);
        mMonthWheel.addScrollingListener(this);
        mMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));

        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
        // The day wheel gets no listeners, since only the year and the month change the day count.
        mDayWheel.setCurrentItem(Math.min(calendar.get(Calendar.DAY_OF_MONTH), dayNum) - 1);
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * 滚轮滑动中
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                mYearIsScroll = true;
                break;

            case R.id.month_wheel:
                mMonthIsScroll = true;
                break;
        }
    }

    /**
     * 滚轮滑动结束
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                mYearIsScroll = false;
                break;

            case R.id.month_wheel:
                mMonthIsScroll = false;
                break;
        }
    }

    /**
     * 滚轮滑动改变
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.year_wheel:
                // A year change alters the day count only in February (month index 1), because of
                // leap years.
                if (mYearIsScroll && mMonthWheel.getCurrentItem() == 1) {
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


    /**
     * 根据选中的年和月，更新天的数目
     */
    private void updateDayView() {
        // Reads the wheels' current year and month and compares the resulting month length with
        // the day list size.
        String selectYearStr = mYearTxtList.get(mYearWheel.getCurrentItem());
        int selectYear = Integer.valueOf(selectYearStr.trim());

        Calendar calendar = Calendar.getInstance();
        // 先定位到1号，避免当前日期超出所选月份天数时跳到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, selectYear);
        calendar.set(Calendar.MONTH, mMonthWheel.getCurrentItem());// 月份滚轮下标与calendar的月份一样从0开始

        // For example, day 31 (index 30) with a 30-day month: the list is rebuilt with 30 entries
        // and, since 30 is not below 29, the wheel moves to index 29, the 30th.
        int currentIndex = mDayWheel.getCurrentItem();
        int newMaxIndex = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (newMaxIndex != mDayTxtList.size()) {// 只有新日期与之前的天数不一致时，才需要更新列表
            mDayTxtList.clear();

            for (int i = 1; i < newMaxIndex + 1; i++) {
                mDayTxtList.add(mNumFormat.format(i) + "    ");
            }

            mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));

            // 原选中的天超出新月份天数时，显示该月的最后一天
            if (currentIndex < newMaxIndex - 1) {
                mDayWheel.setCurrentItem(currentIndex);
            } else {
                mDayWheel.setCurrentItem(newMaxIndex - 1);
            }
        }
    }


    /**
     * Starts from the current time, so the result keeps the present hour, minute and second; day
     * index 0 becomes date 1.
     */
    private void onOkClick() {
        dismiss();
        int selectYear = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).trim());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectYear);
        calendar.set(Calendar.MONTH, mMonthWheel.getCurrentItem());// 月份滚轮下标与calendar的月份一样从0开始
        calendar.set(Calendar.DATE, mDayWheel.getCurrentItem() + 1);

        mSelectTime = calendar.getTimeInMillis();
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    /**
     * Restores the wheels to mSelectTime, which still holds the last shown or confirmed time, so
     * the next opening starts from it rather than from the abandoned scroll.
     */
    private void onCancelClick() {
        dismiss();
        if (null != mOnCancelListener) {
            mOnCancelListener.onCancel();
        }
        updateView(mSelectTime);
    }

    /**
     * super.show() runs before updateView moves the wheels; mSelectTime is also the value that
     * cancel later restores.
     */
    public void show(long selectTime) {
        super.show();
        mSelectTime = selectTime;
        updateView(mSelectTime);
    }

    /**
     * Finds the year and the month by comparing numbers parsed from the labels; a year outside the
     * list leaves that wheel where it was. The day list is always rebuilt for the given time's own
     * month and then set to its date.
     */
    private void updateView(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int selectYear = calendar.get(Calendar.YEAR);
        for (int i = 0; i < mYearTxtList.size(); i++) {
            String year = mYearTxtList.get(i);
            if (selectYear == Integer.parseInt(year.trim())) {
                mYearWheel.setCurrentItem(i);// 年
                break;
            }
        }
        int selectMonth = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            String month = mMonthTxtList.get(i);
            if (selectMonth == Integer.parseInt(month.trim())) {
                mMonthWheel.setCurrentItem(i);// 月
                break;
            }
        }
        int newMaxIndex = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayTxtList.clear();
        for (int i = 1; i < newMaxIndex + 1; i++) {
            mDayTxtList.add(mNumFormat.format(i) + "    ");
        }
        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
        mDayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);//日所在列表的位置
    }

    /**
     * Before the views exist only mTitle is stored, and initView applies it; afterwards the text
     * view is updated directly.
     */
    public void show(String title) {
        mTitle = title;
        if (null != mTitleTv) {
            mTitleTv.setText(title);
        }
        super.show();
    }
}
