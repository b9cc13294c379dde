/*
 * Shows a popup with two grids, one of six experience ranges and one of four worker levels. Taps
 * only move the highlight in each grid. Confirm copies both highlighted indexes into the
 * last-selected fields and reports them. The empty area and resetLastSelect put the highlights
 * back to those confirmed values, and reset clears everything to -1 and reports that.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.view.adapter.FiltrateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：工人筛选
 */
public class FiltrateWorkerDialog extends PopupWindow {
    private Context mContext;
    private OnSelectFiltrateListener mOnSelectFiltrateListener;

    private RecyclerView mYearsRecyclerView;
    private List<String> mYearsList;
    private FiltrateAdapter mYearsAdapter;
    /**
     * Index of the last confirmed year range, where -1 means none is chosen.
     */
    private int mLastSelectYear = -1;

    private RecyclerView mLevelRecyclerView;
    private List<String> mLevelList;
    private FiltrateAdapter mLevelAdapter;
    /**
     * Index of the last confirmed level, where -1 means none is chosen.
     */
    private int mLastSelectLevel = -1;

    public interface OnSelectFiltrateListener {
        void onSelect(int year, int level);
    }

    public FiltrateWorkerDialog(Context context, OnSelectFiltrateListener onSelectFiltrateListener) {
        super(context);
        this.mContext = context;
        this.mOnSelectFiltrateListener = onSelectFiltrateListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filtrate_worker, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.DialogAnim);

        mYearsRecyclerView = view.findViewById(R.id.years_recycler_view);
        mYearsList = new ArrayList<>();
        mYearsList.add("3年以下");
        mYearsList.add("3~6年");
        mYearsList.add("6~9年");
        mYearsList.add("9~12年");
        mYearsList.add("12~15年");
        mYearsList.add("15年以上");
        mYearsAdapter = new FiltrateAdapter(mYearsList);
        // Taps change only the highlight. Nothing is committed until confirm is tapped.
        mYearsAdapter.setOnItemChildClickListener((adapter, view1, position) -> mYearsAdapter.setSelect(position));
        mYearsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mYearsRecyclerView.setAdapter(mYearsAdapter);

        mLevelRecyclerView = view.findViewById(R.id.level_recycler_view);
        mLevelList = new ArrayList<>();
        mLevelList.add("小工");
        mLevelList.add("中工");
        mLevelList.add("大工");
        mLevelList.add("工长");
        mLevelAdapter = new FiltrateAdapter(mLevelList);
        mLevelAdapter.setOnItemChildClickListener((adapter, view1, position) -> mLevelAdapter.setSelect(position));
        mLevelRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mLevelRecyclerView.setAdapter(mLevelAdapter);

        // The empty area works as a cancel: it discards unconfirmed taps by restoring both
        // highlights to the confirmed indexes.
        view.findViewById(R.id.empty_view).setOnClickListener(v -> {
            mYearsAdapter.setSelect(mLastSelectYear);
            mLevelAdapter.setSelect(mLastSelectLevel);
            dismiss();
        });

        // Reset clears the highlights and the confirmed values together, so a later cancel does
        // not bring back the old choices.
        view.findViewById(R.id.reset_tv).setOnClickListener(v -> {
            mYearsAdapter.setSelect(-1);
            mLevelAdapter.setSelect(-1);
            mLastSelectYear = -1;
            mLastSelectLevel = -1;
            // The 150 ms delay lets the cleared grids show before the listener receives (-1, -1)
            // and the popup closes.
            mYearsRecyclerView.postDelayed(() -> {
                mOnSelectFiltrateListener.onSelect(-1, -1);
                dismiss();
            }, 150);
        });

        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // Commits whatever each adapter has highlighted, so the getters reflect this confirm
            // from now on.
            mLastSelectYear = mYearsAdapter.getSelected();
            mLastSelectLevel = mLevelAdapter.getSelected();
            mOnSelectFiltrateListener.onSelect(mLastSelectYear, mLastSelectLevel);
            dismiss();
        });
    }

    /**
     * Lets a caller put the highlights back to the confirmed indexes after the popup closes
     * without going through the empty area's handler, for example on an outside touch.
     */
    public void resetLastSelect() {
        mYearsAdapter.setSelect(mLastSelectYear);
        mLevelAdapter.setSelect(mLastSelectLevel);
    }

    /**
     * Returns the last confirmed year index, or -1 if there is none.
     */
    public int getSelectYear() {
        return mLastSelectYear;
    }

    public int getSelectLevel() {
        return mLastSelectLevel;
    }

}
