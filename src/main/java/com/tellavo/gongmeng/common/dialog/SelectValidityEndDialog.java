/*
 * Bottom dialog for choosing an end date on year, month and day wheels. The month and day are
 * fixed to those of a given start date, and the year runs from ten to twenty years after it,
 * followed by a final long-term entry. OK turns the wheels into a timestamp, using 0 for the
 * long-term entry, and passes it to the listener. Cancel dismisses the dialog and puts the year
 * wheel back at the last stored value. show(long) positions the year wheel for a given value
 * before display, using the same 0 convention.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.library.wheel.adapters.ListWheelAdapter;
import com.library.wheel.widget.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectValidityEndDialog extends BaseDialog {
    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;
    private List<String> mYearTxtList = new ArrayList<>();
    private List<String> mMonthTxtList = new ArrayList<>();
    private List<String> mDayTxtList = new ArrayList<>();
    private DecimalFormat mNumFormat = new DecimalFormat("00");
    private OnCancelListener mOnCancelListener;
    /**
     * Last chosen or shown value, with 0 meaning long term; initData sets it to the current time,
     * and cancel restores the wheel from it.
     */
    private long mSelectTime = -1;
    private OnSelectTimeListener mOnSelectTimeListener;
    private long mStartDate;

    public SelectValidityEndDialog(Context context, long startDate, OnSelectTimeListener onSelectTimeListener) {
        super(context);
        mOnSelectTimeListener = onSelectTimeListener;
        // Not cancelable, so the dialog closes only through its two buttons.
        setCancelable(false);
        mStartDate = startDate;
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
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("请选择结束日期");
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();
            }
        });
        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mSelectTime = calendar.getTimeInMillis();

        calendar.setTimeInMillis(mStartDate);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Eleven years, from startYear + 10 to startYear + 20, then the long-term entry at index
        // 11.
        for (int i = startYear + 10; i <= startYear + 20; i++) {
            mYearTxtList.add(i + "    ");
        }
        mYearTxtList.add("长期    ");

        // The month and day wheels each hold one entry, the start date's own month and day, so
        // only the year can vary.
        mMonthTxtList.add(mNumFormat.format(startMonth) + "    ");
        mDayTxtList.add(mNumFormat.format(startDay) + "    ");

        mYearWheel.setViewAdapter(new ListWheelAdapter(mContext, mYearTxtList));
        mYearWheel.setCurrentItem(0);

        mMonthWheel.setViewAdapter(new ListWheelAdapter(mContext, mMonthTxtList));
        mDayWheel.setViewAdapter(new ListWheelAdapter(mContext, mDayTxtList));
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    private void onOkClick() {
        this.dismiss();
        // The last index is the long-term entry, reported as 0.
        if (mYearWheel.getCurrentItem() == mYearTxtList.size() - 1) {
            mSelectTime = 0;
        } else {
            // Builds on the current time with year, month and day replaced, so the time of day is
            // that of the click.
            int year = Integer.valueOf(mYearTxtList.get(mYearWheel.getCurrentItem()).trim()).intValue();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, Integer.parseInt(mMonthTxtList.get(mMonthWheel.getCurrentItem()).trim()) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(mDayTxtList.get(mDayWheel.getCurrentItem()).trim()));
            mSelectTime = calendar.getTimeInMillis();
        }

        // Called without a null check, so the listener passed to the constructor must not be null.
        mOnSelectTimeListener.selectTime(mSelectTime);
    }

    private void onCancelClick() {
        this.dismiss();
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        // Resets the year wheel to the value in effect before this session, so reopening does not
        // show the discarded choice.
        updateView(mSelectTime);
    }

    public void show(long time) {
        updateView(time);
        // Stored after updateView so that a later cancel restores this value.
        mSelectTime = time;
        super.show();
    }

    private void updateView(long time) {
        // 0 means long term and selects the last entry; the month and day wheels are untouched.
        if (time == 0) {
            mYearWheel.setCurrentItem(mYearTxtList.size() - 1);
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        // the last entry is the non-numeric "long term" item
        for (int i = 0; i < mYearTxtList.size() - 1; i++) {
            // If the year is outside the listed range, the wheel keeps its current position.
            if (year == Integer.valueOf(mYearTxtList.get(i).trim()).intValue()) {
                mYearWheel.setCurrentItem(i);
                break;
            }
        }
    }
}
