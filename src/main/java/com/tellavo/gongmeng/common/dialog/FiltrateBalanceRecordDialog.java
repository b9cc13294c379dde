/*
 * Shows a full-width popup that lists six balance-record types in a three-column grid. Tapping a
 * type highlights it, stores it as the last choice, sends a label and index to the listener, and
 * closes the popup. Tapping the empty area puts the highlight back on the last sent index before
 * closing.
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
 * describe：钱包余额记录筛选Dialog
 */
public class FiltrateBalanceRecordDialog extends PopupWindow {
    /**
     * Index of the last choice sent to the listener. It starts at 0 to match the highlight set at
     * the end of the constructor.
     */
    private int mLastSelect = 0;
    private RecyclerView mRecyclerView;
    private List<String> mTypeList;
    private FiltrateAdapter mAdapter;
    private Context mContext;
    private OnSelectFiltrateListener mOnSelectFiltrateListener;

    public interface OnSelectFiltrateListener {
        void onSelect(String result, int position);
    }

    public FiltrateBalanceRecordDialog(Context context, OnSelectFiltrateListener onSelectFiltrateListener) {
        super(context);
        this.mContext = context;
        this.mOnSelectFiltrateListener = onSelectFiltrateListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filtrate_balance_record, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it. A transparent
        // one does this while keeping the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.DialogAnim);

        mRecyclerView = view.findViewById(R.id.recycler_view);

        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("充值");
        mTypeList.add("提现");
        mTypeList.add("支出");
        mTypeList.add("收入");
        mTypeList.add("退款");

        mAdapter = new FiltrateAdapter(mTypeList);
        // Each tap highlights, records, reports and closes in one step, so there is no separate
        // confirm action.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            mAdapter.setSelect(position);
            mLastSelect = position;
            // Index 0 sends the fixed label written here instead of its list entry, while any
            // other index sends its list text. For example, tapping index 2 sends the third entry
            // together with position 2.
            onSelectFiltrateListener.onSelect(position == 0 ? "筛选" : mTypeList.get(position), position);
            dismiss();
        });
        // Three columns place the six labels in two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSelect(0);

        // The empty area works as a cancel: it puts the highlight back on the last reported index
        // and closes without calling the listener.
        view.findViewById(R.id.empty_view).setOnClickListener(v -> {
            mAdapter.setSelect(mLastSelect);
            dismiss();
        });
    }

}
