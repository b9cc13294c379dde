/*
 * Bottom sheet listing strings in a RecyclerView; tapping one highlights it, then after 200ms
 * records the position, reports it and closes. The list and the selection can be set before or
 * after the views exist: the setters store the values, and if initView has already run they also
 * update the adapter. The constructor without a list needs setDataList before the first show,
 * since initView reads the list size.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.view.adapter.SelectItemAdapter;

import java.util.List;

public class OptionsDialog extends BaseDialog {

    private OnSelectPositionListener mOnSelectPositionListener;
    private SelectItemAdapter mSelectItemAdapter;
    private List<String> mDataList;
    private RecyclerView mRecyclerView;
    private String mTitle;
    /**
     * -1 means nothing is selected; otherwise holds the last tapped or set position.
     */
    private int mSelectPos = -1;
    private Runnable mPendingSelect;

    public OptionsDialog(Context context, String title, List<String> dataList,OnSelectPositionListener onSelectPositionListener) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        this.mOnSelectPositionListener = onSelectPositionListener;
        this.mDataList = dataList;
        this.mTitle = title;
    }

    public OptionsDialog(Context context, String title, OnSelectPositionListener onSelectPositionListener) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        this.mOnSelectPositionListener = onSelectPositionListener;
        this.mTitle = title;
    }

    public void setDataList(List<String> dataList) {
        this.mDataList = dataList;
        this.mSelectPos = -1;
        if (null != mRecyclerView) {
            // A new list clears any highlight, since old positions no longer apply.
            mSelectItemAdapter.setNewData(mDataList);
            mSelectItemAdapter.setSelect(-1);
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // More than six rows caps the list at 308dp so it scrolls; six or fewer wrap their
            // content.
            if (mDataList.size() > 6) {
                layoutParams.height = DisplayUtil.dip2px(308f);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mRecyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Before initView the position is only stored; initView then applies it to the new adapter.
     */
    public void setSelect(int selectPos) {
        mSelectPos = selectPos;
        if (null != mSelectItemAdapter) {
            mSelectItemAdapter.setSelect(selectPos);
        }
    }

    public int getSelectPos() {
        return mSelectPos;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_options);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mSelectItemAdapter = new SelectItemAdapter(mDataList);
        mSelectItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelectItemAdapter.setSelect(position);
            // The highlight shows at once; the delay lets it be seen before the dialog closes and
            // the listener runs.
            mRecyclerView.removeCallbacks(mPendingSelect);
            mPendingSelect = ()->{
                mSelectPos = position;
                mOnSelectPositionListener.selectPosition(position);
                dismiss();
            };
            mRecyclerView.postDelayed(mPendingSelect,200);
        });
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        if (mDataList.size() > 6) {
            layoutParams.height = DisplayUtil.dip2px(308f);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSelectItemAdapter);
        mSelectItemAdapter.setSelect(mSelectPos);

        // Cancel only closes; the listener is not called and mSelectPos is unchanged.
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(mTitle);
    }
}
