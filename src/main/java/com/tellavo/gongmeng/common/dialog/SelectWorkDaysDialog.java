/*
 * Shows a bottom-anchored calendar dialog for picking a start and end day from a range that runs
 * up to 63 days past today. initData builds one flat list of DateBean cells (month header rows,
 * blank padding cells, day cells), which a seven-column grid renders through SelectDaysAdapter.
 * Taps move through a pending start, then a pending end, by setting states on the beans and
 * refreshing the adapter. Submit copies the pending positions into the committed pair and reports
 * the dates and day count to the listener. setSelected and setWorkerTime may be called before or
 * after initView: they store their input and apply it at once only when the views already exist.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.DateBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;
import com.tellavo.gongmeng.marketModule.view.adapter.SelectDaysAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SelectWorkDaysDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private List<DateBean> mDateBeans;
    private SelectDaysAdapter mSelectDaysAdapter;

    /**
     * Indices into mDateBeans for the range being tapped, or -1 when unset; reset by resetLast.
     */
    private int startPosition = -1;
    private int endPosition = -1;

    private TextView mSubmitTv;
    private TipsPopupWindow mTipsPopupWindow;
    OnSelectDaysListener mOnSelectDaysListener;
    /**
     * Number of days, counted from today, that are built as cells without a date and so cannot be
     * picked, e.g. 3 blocks today and the next two days.
     */
    private int mRecentlySelect = 3;
    /**
     * Indices that were committed by submit or by setSelected; show uses them to redraw the range,
     * and getSelectDate reads them.
     */
    private int mSelectStart = -1;
    private int mSelectEnd = -1;

    WorkerTimeBean mWorkerTimeBean;
    private long mMaxStartDate;
    /**
     * Preselected dates at midnight; zero means setSelected was never called.
     */
    private long mInitStart;
    private long mInitEnd;

    public SelectWorkDaysDialog(Context context, int recentlySelect, OnSelectDaysListener onSelectDaysListener) {
        super(context);
        mRecentlySelect = recentlySelect;
        mOnSelectDaysListener = onSelectDaysListener;
    }

    public SelectWorkDaysDialog(Context context, OnSelectDaysListener onSelectDaysListener) {
        super(context);
        mOnSelectDaysListener = onSelectDaysListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_work_days);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSubmitTv = (TextView) findViewById(R.id.submit_btn);
        findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        // The submit button is visible only after an end cell is tapped, so both pending indices
        // are valid here before they are committed.
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            dismiss();
            mSelectStart = startPosition;
            mSelectEnd = endPosition;
            mOnSelectDaysListener.selectDay(mDateBeans.get(mSelectStart).getDate(), mDateBeans.get(mSelectEnd).getDate(), getSelectCount());
        });

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, 30);
        mMaxStartDate = DateUtils.setZeroTimeStamp2(maxCalendar.getTimeInMillis());

        initData();

        mSelectDaysAdapter = new SelectDaysAdapter(mDateBeans);
        mSelectDaysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A completed range is cleared first, so the next tap always begins a new start.
            if (endPosition != -1) { //选择过后点击 直接reset
                resetLast();
            }

            // A tap before the current start replaces it: the old start is set back to 2000 and
            // the submit button is hidden until an end is chosen.
            if (startPosition == -1 || position < startPosition) {//选择始日期
                if (startPosition != -1) {
                    mDateBeans.get(startPosition).setState(2000);
                }
                startPosition = position;
                mDateBeans.get(position).setState(2005);
                mSubmitTv.setVisibility(View.INVISIBLE);

                int[] xLoc = new int[2];
                view.getLocationInWindow(xLoc);
                mTipsPopupWindow.show(mRecyclerView, view.getWidth(), xLoc);
            } else {//选择末日期
                endPosition = position;

                // The first two characters of the label are drawn at 16sp and the day count after
                // them at 12sp.
                SpannableString spannableString = new SpannableString("确定 (共" + getSelectCount() + "天)");
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtil.sp2px(16)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtil.sp2px(12)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSubmitTv.setText(spannableString);
                mSubmitTv.setVisibility(View.VISIBLE);

                // Tapping the start cell again gives a one-day range with its own state.
                if (endPosition == startPosition) {
                    mDateBeans.get(position).setState(2004);
                } else {
                    boolean canSelect = true;
                    // Cells strictly between start and end are all marked, and the check finds any
                    // of type 1001 that has a date, which only setNotSelectable produces.
                    for (int i = startPosition + 1; i < position; i++) {//已被占用
                        DateBean dateBean = mDateBeans.get(i);
                        if (dateBean.getItemType() == 1001 && dateBean.getDate() != 0) {//不可选择
                            canSelect = false;
                        }
                        dateBean.setState(2002);
                    }

                    mDateBeans.get(startPosition).setState(2001);
                    mDateBeans.get(position).setState(2003);

                    // The range stays drawn under the tip dialog, which cannot be dismissed except
                    // by confirming, and confirming calls resetLast; returning here skips the
                    // second refresh below.
                    if (!canSelect) {//选择的工期中含有不可选择日期 重置始日期
                        mSelectDaysAdapter.notifyDataSetChanged();
                        TipsDialog tipsDialog = new TipsDialog(mContext, "提示", "选择的工期含有不可选日期。");
                        tipsDialog.setCanceledOnTouchOutside(false);
                        tipsDialog.setCancelable(false);
                        tipsDialog.setOnConfirmListener(this::resetLast);
                        tipsDialog.show();
                        return;
                    }
                }
            }
            mSelectDaysAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setAdapter(mSelectDaysAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header cells of type 1002 fill a whole row; every other cell takes one column.
                return mDateBeans.get(position).getItemType() == 1002 ? 7 : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mTipsPopupWindow = new TipsPopupWindow(mContext);
        mTipsPopupWindow.measureShow(mRecyclerView);

        // Applies worker busy days and a preselection that were stored before the views existed.
        setNotSelectable();
        initSelected();
    }

    /**
     * Delegates to DateUtils with the dates at the pending start and end, so both pending indices
     * must be set.
     */
    private int getSelectCount() {
        return DateUtils.getDays(mDateBeans.get(startPosition).getDate(), mDateBeans.get(endPosition).getDate());
    }

    private void initData() {
        mDateBeans = new ArrayList<>();

        // All dates in the list are midnight timestamps, which lets setSelected and
        // setNotSelectable match them by equality.
        Calendar calendar = DateUtils.setZeroTimeStamp(Calendar.getInstance());

        DateBean monthTitleBean = new DateBean(1002);
        monthTitleBean.setText(DateUtils.parse("yyyy年MM月", calendar.getTimeInMillis()));
        mDateBeans.add(monthTitleBean);

        int currentMonth = calendar.get(Calendar.MONTH);
        long today = calendar.getTimeInMillis();
        // The calendar is moved forward to read the two limits and moved back each time, so it
        // returns to today before the grid alignment.
        calendar.add(Calendar.DATE, mRecentlySelect);
        long recentlySelectEndDay = calendar.getTimeInMillis();

        calendar.add(Calendar.DATE, -mRecentlySelect);
        calendar.add(Calendar.DATE, 63);
        long monthSelectEndDay = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, -63);

        // Aligns the first grid row on Sunday; earlier days of that week become past placeholders
        // with no date, labelled only when they fall in the current month.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // With mRecentlySelect 3 and today a Wednesday, the loop adds Sunday to Tuesday as
        // placeholders, then Wednesday (labelled as today), Thursday and Friday as type 1001 cells
        // without dates, then Saturday onward as dated 1003 cells until today plus 63 days.
        while (calendar.getTimeInMillis() < monthSelectEndDay) {
            if (calendar.getTimeInMillis() < today) {
                DateBean placeholdBean = new DateBean(1001, "");
                if (calendar.get(Calendar.MONTH) == currentMonth) {
                    placeholdBean.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                }
                mDateBeans.add(placeholdBean);
            } else if (calendar.getTimeInMillis() < recentlySelectEndDay) {//不可选择
                DateBean canSelectBean = new DateBean(1001);
                canSelectBean.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                if (calendar.getTimeInMillis() == today) {
                    canSelectBean.setText("今天");
                }
                mDateBeans.add(canSelectBean);
                checkMothEnd(calendar);
            } else {//可选择
                DateBean canSelectBean = new DateBean(1003);
                canSelectBean.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                canSelectBean.setDate(calendar.getTimeInMillis());
                mDateBeans.add(canSelectBean);
                checkMothEnd(calendar);
            }
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * On the last day of a month, inserts the next month's header so that the next day lands in
     * its own weekday column; DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7.
     */
    private void checkMothEnd(Calendar calendar) {
        if (calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                calendar.add(Calendar.DATE, 1);
                mDateBeans.add(new DateBean(1002, DateUtils.parse("yyyy年MM月", calendar.getTimeInMillis())));
                calendar.add(Calendar.DATE, -1);
            } else {
                // Example: a month that ends on Wednesday (4) gets 3 blanks to fill Thursday to
                // Saturday, then the header, then 4 blanks for Sunday to Wednesday before the
                // first day, which is a Thursday.
                addEmptyData(7 - calendar.get(Calendar.DAY_OF_WEEK));

                calendar.add(Calendar.DATE, 1);
                mDateBeans.add(new DateBean(1002, DateUtils.parse("yyyy年MM月", calendar.getTimeInMillis())));
                calendar.add(Calendar.DATE, -1);

                addEmptyData(calendar.get(Calendar.DAY_OF_WEEK));
            }
        }
    }

    private void addEmptyData(int size) {
        for (int i = 0; i < size; i++) {
            mDateBeans.add(new DateBean(1001, ""));
        }
    }

    /**
     * Clears the pending range and all cell states but keeps the committed indices, so show can
     * restore them later.
     */
    public void resetLast() {
        for (DateBean dateBean : mDateBeans) {
            dateBean.setState(2000);
        }
        startPosition = -1;
        endPosition = -1;
        mSubmitTv.setVisibility(View.INVISIBLE);
        mSelectDaysAdapter.notifyDataSetChanged();
    }

    /**
     * Also drops the committed range; the early return covers a call made before initView has
     * built the list.
     */
    public void resetAll() {
        if (Tools.listIsEmpty(mDateBeans)) {
            return;
        }

        for (int i = 0; i < mDateBeans.size(); i++) {
            mDateBeans.get(i).setState(2000);
        }
        startPosition = -1;
        endPosition = -1;
        mSelectStart = -1;
        mSelectEnd = -1;
        mSubmitTv.setVisibility(View.INVISIBLE);
        mSelectDaysAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null until a range is committed, otherwise the start and end timestamps in that
     * order.
     */
    public List<Long> getSelectDate() {
        if (mSelectStart == -1 || mSelectEnd == -1) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(mDateBeans.get(mSelectStart).getDate(), mDateBeans.get(mSelectEnd).getDate()));
    }

    public void setSelected(long startDate, long endDate) {
        // Normalised to midnight so that they can equal the cell dates.
        mInitStart = DateUtils.setZeroTimeStamp2(startDate);
        mInitEnd = DateUtils.setZeroTimeStamp2(endDate);

        if (mRecyclerView != null) {
            initSelected();
        }
    }

    private void initSelected() {
        if (mInitStart == 0) {
            return;
        }

        // Scans in list order and stops at the first cell matching the end date; if a date has no
        // matching cell, its index keeps its earlier value.
        for (int i = 0; i < mDateBeans.size(); i++) {
            if (mDateBeans.get(i).getDate() == mInitStart) {
                mSelectStart = i;
            }
            if (mDateBeans.get(i).getDate() == mInitEnd) {
                mSelectEnd = i;
                break;
            }
        }
    }


    public void setWorkerTime(WorkerTimeBean workerTimeBean) {
        mWorkerTimeBean = workerTimeBean;
        if (mRecyclerView != null) {
            setNotSelectable();
        }
    }

    private void setNotSelectable() {
        // Busy times are seconds, and the Integer times 1000L product is computed as a long.
        if (mWorkerTimeBean == null || Tools.listIsEmpty(mWorkerTimeBean.getBusyTimes())) {
            return;
        }

        boolean hasSelected = false;
        List<DateBean> temp = new ArrayList<>();
        for (Integer date : mWorkerTimeBean.getBusyTimes()) {
            for (DateBean dateBean : mDateBeans) {
                // Only the first cell that matches a busy day is collected.
                if (dateBean.getDate() == DateUtils.setZeroTimeStamp2(date * 1000L)) {
                    temp.add(dateBean);
                    if (dateBean.getState() != 2000) {
                        hasSelected = true;
                    }
                    break;
                }
            }
        }

        // only mark busy days when none of them is part of the current selection
        if (!hasSelected) {
            // Dated cells of type 1001 are turned back to 1003 first, which removes busy marks
            // left by an earlier call before the new set is applied.
            for (DateBean dateBean : mDateBeans) {
                if (dateBean.getDate() != 0 && dateBean.getItemType() == 1001) {
                    dateBean.setItemType(1003);
                }
            }
            for (DateBean dateBean : temp) {
                dateBean.setItemType(1001);
                dateBean.setState(2006);
            }
            mSelectDaysAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
        // Nothing is restored unless a range was committed by submit or matched by setSelected.
        if (mSelectStart == -1 || mSelectEnd == -1) {
            return;
        }

        // Clears any pending taps, then redraws the committed range with the same states that the
        // tap handler uses.
        resetLast();
        startPosition = mSelectStart;
        endPosition = mSelectEnd;
        if (startPosition == endPosition) {
            mDateBeans.get(startPosition).setState(2004);
        } else {
            mDateBeans.get(startPosition).setState(2001);
            mDateBeans.get(endPosition).setState(2003);
            for (int i = startPosition + 1; i < endPosition; i++) {
                mDateBeans.get(i).setState(2002);
            }
        }
        mSubmitTv.setText("确定(共" + getSelectCount() + "天)");
        mSubmitTv.setVisibility(View.VISIBLE);
    }


    /**
     * Receives midnight timestamps of the first and last day together with the count from
     * getSelectCount.
     */
    public interface OnSelectDaysListener {
        void selectDay(long startDay, long endDay, int days);
    }
}
