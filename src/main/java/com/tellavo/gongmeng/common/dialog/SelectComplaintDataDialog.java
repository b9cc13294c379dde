/*
 * Shows a bottom dialog with a seven-column day grid and lets the user pick a run of days by
 * tapping a start cell and then an end cell. The grid starts on the first day of the start time's
 * month, or of the current month, and ends on the last day of the current month. initData builds
 * mDateBeans once, padding with blank cells so each day sits under its weekday column and adding a
 * full-width titled row when the month changes. The click listener in initView rewrites the state
 * codes of the affected cells and refreshes the adapter. Submit copies the pending positions into
 * mSelectStart/mSelectEnd, which show() repaints on reopen and getSelectDate returns.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.marketModule.model.bean.DateBean;
import com.tellavo.gongmeng.marketModule.view.adapter.SelectDaysAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SelectComplaintDataDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private TextView mSubmitTv;
    /**
     * Positions in mDateBeans of the range being picked, with -1 meaning not chosen; startPosition
     * is set by the first tap and endPosition by the second.
     */
    private int startPosition = -1;
    private int endPosition = -1;
    /**
     * The last confirmed range, copied from startPosition/endPosition only on submit; while it is
     * -1, show() repaints nothing and getSelectDate returns null.
     */
    private int mSelectStart = -1;
    private int mSelectEnd = -1;
    private SelectDaysAdapter mSelectDaysAdapter;
    private long mStartTime;
    private long mEndTime;
    private List<DateBean> mDateBeans;
    private TipsPopupWindow mTipsPopupWindow;

    public SelectComplaintDataDialog(Context context, long start,long end, SelectWorkDaysDialog.OnSelectDaysListener onSelectDaysListener) {
        super(context);
        this.mOnSelectDaysListener = onSelectDaysListener;
        mStartTime = start;
        mEndTime = end;
    }

    SelectWorkDaysDialog.OnSelectDaysListener mOnSelectDaysListener;

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_complaint_date);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSubmitTv = findViewById(R.id.submit_btn);
        findViewById(R.id.cancel_tv).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.submit_btn).setOnClickListener(view -> {
            mSelectStart = startPosition;
            mSelectEnd = endPosition;
            // Sends the dates stored on the two chosen cells together with the day count between
            // them.
            mOnSelectDaysListener.selectDay(mDateBeans.get(mSelectStart).getDate(),mDateBeans.get(mSelectEnd).getDate(),getSelectCount());
            dismiss();
        });
        // initData must run first because the adapter is built on mDateBeans.
        initData();
        mSelectDaysAdapter = new SelectDaysAdapter(mDateBeans);
        mSelectDaysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap after a complete range starts over, because reset sets every state back to
            // 2000 and both positions back to -1.
            if (endPosition != -1) {
                reset();
            }
            // With no start yet, or a tap before the start, the tapped cell becomes the new start;
            // otherwise it becomes the end. Example: start 10, tap 8 moves the start to 8; then
            // tap 12 gives 8 state 2001, 9–11 state 2002 and 12 state 2003.
            if (startPosition == -1 || position < startPosition) {
                if (startPosition != -1) {
                    // The old start goes back to 2000 so that only one cell carries the start
                    // state 2005.
                    mDateBeans.get(startPosition).setState(2000);
                }
                startPosition = position;
                mDateBeans.get(startPosition).setState(2005);

                mSubmitTv.setVisibility(View.INVISIBLE);

                int[] locationTV = new int[2];
                // Fills locationTV with the cell's x and y in the window; the popup uses these and
                // the cell width to place itself.
                view.getLocationInWindow(locationTV);
                mTipsPopupWindow.show(mRecyclerView, view.getWidth(), locationTV);
            } else {
                endPosition = position;

                mSubmitTv.setText("\u786e\u5b9a(\u5171" + getSelectCount() + "\u5929)");
                mSubmitTv.setVisibility(View.VISIBLE);

                // Tapping the start cell again makes a one-day range, marked with 2004 instead of
                // the start/middle/end states.
                if (endPosition == startPosition) {
                    mDateBeans.get(position).setState(2004);
                } else {
                    //中间的日期
                    for (int i = startPosition + 1; i < position; i++) {
                        mDateBeans.get(i).setState(2002);
                    }
                    mDateBeans.get(startPosition).setState(2001);
                    mDateBeans.get(position).setState(2003);
                }
            }
            mSelectDaysAdapter.notifyDataSetChanged();
        });

        mRecyclerView.setAdapter(mSelectDaysAdapter);
        // One column per weekday; cells of item type 1002 take all 7 spans, so each fills its own
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDateBeans.get(position).getItemType() == 1002) {
                    return 7;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mTipsPopupWindow= new TipsPopupWindow(mContext);
        mTipsPopupWindow.measureShow(mRecyclerView);
    }

    private void initData() {
        mDateBeans = new ArrayList<>();
        // today is the value setZeroTimeStamp gives for now; cells are matched to it by exact
        // millisecond, so the one-day steps below must land on it.
        Calendar calendar = DateUtils.setZeroTimeStamp(Calendar.getInstance());
        long today = calendar.getTimeInMillis();

        // end is the last day of the current month, which bounds the loop.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        long end = calendar.getTimeInMillis();

        if(DateUtils.isCurMonth(mStartTime))calendar.set(Calendar.DAY_OF_MONTH, 1);
        else {
            calendar.setTimeInMillis(mStartTime);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        DateBean dateBean = new DateBean(1002);
        dateBean.setText(DateUtils.parse("yyyy\u5e74MM\u6708", calendar.getTimeInMillis()));
        mDateBeans.add(dateBean);

        //添加1号前空的数据
        addEmptyData(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        while (calendar.getTimeInMillis() <= end) {
            // Days before mStartTime and days after today get type 1001 with no date; only days
            // from mStartTime to today get type 1003 with their time stored.
            if(calendar.getTimeInMillis()< mStartTime) {
                dateBean = new DateBean(1001, "" + calendar.get(Calendar.DAY_OF_MONTH));
                mDateBeans.add(dateBean);
                checkMothEnd(calendar);
            } else if (calendar.getTimeInMillis() <= today) {
                dateBean = new DateBean(1003, "" + calendar.get(Calendar.DAY_OF_MONTH));
                dateBean.setDate(calendar.getTimeInMillis());
                if (calendar.getTimeInMillis() == today) {
                    dateBean.setText("\u4eca\u5929");
                }
                mDateBeans.add(dateBean);
                // No month break after the final day, so no title row is added past the last month
                // shown.
                if (calendar.getTimeInMillis() < end) checkMothEnd(calendar);
            }else {
                dateBean = new DateBean(1001, "" + calendar.get(Calendar.DAY_OF_MONTH));
                mDateBeans.add(dateBean);
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    //用于检查每月的结束日期，并插入下月标题
    private void checkMothEnd(Calendar calendar) {
        if (calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                //月份结束如果是星期六就直接添加下一个月份标题
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                mDateBeans.add(new DateBean(1002, DateUtils.parse("yyyy\u5e74MM\u6708", calendar.getTimeInMillis())));
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            } else {
                //添加空数据
                addEmptyData(Calendar.SATURDAY - calendar.get(Calendar.DAY_OF_WEEK));
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                mDateBeans.add(new DateBean(1002, DateUtils.parse("yyyy\u5e74MM\u6708", calendar.getTimeInMillis())));
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                addEmptyData(calendar.get(Calendar.DAY_OF_WEEK));
            }
        }
    }

    /**
     * 添加空数据
     */
    private void addEmptyData(int count) {
        for (int i = 0; i < count; i++) {
            mDateBeans.add(new DateBean(1001, ""));
        }
    }

    /**
     * Clears only the pending pick; mSelectStart/mSelectEnd are left alone, so a confirmed range
     * survives a cancel.
     */
    public void reset() {
        for (DateBean dateBean : mDateBeans) {
            dateBean.setState(2000);
        }
        startPosition = -1;
        endPosition = -1;
        mSubmitTv.setVisibility(View.INVISIBLE);
        mSelectDaysAdapter.notifyDataSetChanged();
    }

    /**
     * Needs both positions set; the count comes from DateUtils.getDays on the two cells' dates.
     */
    private int getSelectCount(){
        return DateUtils.getDays(mDateBeans.get(startPosition).getDate(),mDateBeans.get(endPosition).getDate());
    }

    @Override
    public void show() {
        super.show();
        // With a range confirmed earlier, drops any half-finished pick and redraws the confirmed
        // range using the same states as the tap listener.
        if(mSelectStart == -1)return;
        reset();
        startPosition = mSelectStart;
        endPosition = mSelectEnd;
        if(mSelectStart != mSelectEnd) {
            mDateBeans.get(mSelectStart).setState(2001);
            mDateBeans.get(mSelectEnd).setState(2003);
            for (int i = mSelectStart + 1; i < mSelectEnd; i++) {
                mDateBeans.get(i).setState(2002);
            }
        }else {
            mDateBeans.get(mSelectStart).setState(2004);
        }
        mSubmitTv.setText("\u786e\u5b9a(\u5171" + getSelectCount() + "\u5929)");
        mSubmitTv.setVisibility(View.VISIBLE);
    }

    public List<Long> getSelectDate() {
        if(mSelectStart == -1||mSelectEnd == -1) return null;
        // Returns a new two-element list holding the confirmed start and end dates.
        return new ArrayList<>(Arrays.asList(mDateBeans.get(mSelectStart).getDate(),mDateBeans.get(mSelectEnd).getDate()));
    }
}
