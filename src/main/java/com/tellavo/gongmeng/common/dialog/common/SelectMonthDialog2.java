/*
 * Shows a bottom-anchored picker with a year wheel and a month wheel, and reports the chosen month
 * as epoch millis. initView finds the views and calls initData, which fills both label lists and
 * sets the wheels to today. show(long) moves the wheels to a given time and stores it in
 * mSelectTime. OK builds a Calendar from the two wheel positions and hands its millis to the
 * listener. Cancel puts the wheels back to mSelectTime, so a later show without a time starts from
 * the last shown or confirmed value.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectMonthDialog2 extends BaseDialog {

    private TextView mTitleTv;
    private WheelView mYearWheel;
    private WheelView mMonthWheel;

    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private DecimalFormat mNumFormat = new DecimalFormat("00");
    private String mTitle = "";
    private boolean mYearIsScroll, mMonthIsScroll, mDayIsScroll;
    private OnSelectTimeListener mOnSelectTimeListener;
    private OnCancelListener mOnCancelListener;
    /**
     * Last time that was shown or confirmed; cancel restores the wheels to it, and OK overwrites
     * it.
     */
    private long mSelectTime;

    public SelectMonthDialog2(Context context, OnSelectTimeListener onSelectTimeListener) {
        super(context);
        mOnSelectTimeListener = onSelectTimeListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_month2);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mYearWheel = (WheelView) findViewById(R.id.year_wheel);
        mMonthWheel = (WheelView) findViewById(R.id.month_wheel);
        mTitleTv = (TextView) findViewById(R.id.title_tv);

        findViewById(R.id.cancelBtn).setOnClickListener(view -> onCancelClick());
        findViewById(R.id.okBtn).setOnClickListener(view -> {
            onOkClick();
        });
        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mSelectTime = calendar.getTimeInMillis();

        int year = calendar.get(Calendar.YEAR);
        // Years run from 1950 to the current year plus five. For a current year Y the list has
        // Y-1944 entries and Y sits at index Y-1950, which is size-6; the setCurrentItem call
        // below relies on that.
        for (int i = 1950; i <= year + 5; i++) {
            // The trailing spaces only pad the wheel label; every reader trims them before
            // parsing.
            mYearTxtList.add(i + "    ");
        }
        for (int i = 1; i <= 12; i++) {
            mMonthTxtList.add(mNumFormat.format(i) + "    ");
        }
        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.setCurrentItem(mYearTxtList.size() - 6);
        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));
        // Calendar.MONTH is 0-based (January is 0), so it is already the wheel index of the "01"
        // to "12" labels.
        mMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    private void onOkClick() {
        dismiss();
        // The year is read back from the label text rather than the index, because index 0 is
        // 1950, not year 0.
        String year = mYearTxtList.get(mYearWheel.getCurrentItem()).trim();
        int iYear = Integer.valueOf(year);

        Calendar calendar = Calendar.getInstance();
        // set(year, month, date) leaves the hour, minute and second of "now" untouched, so the
        // result is the first day of the month at the current time of day. The month index is
        // passed as-is because the wheel is 0-based like Calendar.MONTH.
        calendar.set(iYear, mMonthWheel.getCurrentItem(), 1);
        mSelectTime = calendar.getTimeInMillis();
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    private void onCancelClick() {
        dismiss();
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        updateView(mSelectTime);
    }

    public void show(long time) {
        super.show();
        // A time of 0 means no time was given, and the current time is used instead.
        if (time == 0) {
            time = Calendar.getInstance().getTimeInMillis();
        }
        mSelectTime = time;
        updateView(time);
    }

    /**
     * Scans the labels for the matching year and month. If the year falls outside 1950 to
     * current+5, no label matches and the year wheel keeps its position.
     */
    private void updateView(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < mYearTxtList.size(); i++) {
            int iYear = Integer.parseInt(mYearTxtList.get(i).trim());
            if (year == iYear) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }

        // +1 turns the 0-based Calendar month into the 1-based number printed on the labels.
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mMonthTxtList.size(); i++) {
            int iMonth = Integer.parseInt(mMonthTxtList.get(i).trim());
            if (month == iMonth) {
                mMonthWheel.setCurrentItem(i);
                break;
            }
        }
    }

}
