/*
 * Shows a bottom sheet of cancellation reasons from which one must be chosen. Tapping a row marks
 * it selected in the adapter. Submit reports the selected index to the listener and dismisses, or
 * shows a toast if nothing is selected. The close icon dismisses without reporting anything.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.orderModule.view.adapter.CancellationReasonAdapter;

import java.util.List;

public class CancellationReasonsDialog extends BaseDialog {

    List<String> mReasonList;
    BaseDialog.OnSelectPositionListener mOnSelectPositionListener;
    CancellationReasonAdapter mCancellationReasonAdapter;
    RecyclerView mRecyclerView;

    public CancellationReasonsDialog(Context context, List<String> reasonList, OnSelectPositionListener onSelectPositionListener) {
        super(context);
        mReasonList = reasonList;
        mOnSelectPositionListener = onSelectPositionListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_cancellation_reasons2);
        // Sets gravity and animation together with the content view rather than in initView.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mCancellationReasonAdapter = new CancellationReasonAdapter(mReasonList);
        // Keeps the selection only in the adapter, which is what submit reads.
        mCancellationReasonAdapter.setOnItemClickListener((adapter, view, position) -> mCancellationReasonAdapter.setSelect(position));

        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // With more than seven reasons the list is capped at 316dp so it scrolls; otherwise the
        // height from the layout file stays.
        if (mReasonList.size() > 7) {
            layoutParams.height = DisplayUtil.dip2px(316);
        }
        mRecyclerView.setLayoutParams(layoutParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCancellationReasonAdapter);

        findViewById(R.id.submit_btn).setOnClickListener(view -> {
            // -1 means nothing is selected. Otherwise the index passed on is the position in the
            // reason list given to the constructor.
            if (mCancellationReasonAdapter.getSelectPosition() == -1) {
                Toast.makeText(mContext, "请选择一项取消原因", Toast.LENGTH_SHORT).show();
            } else {
                if (mOnSelectPositionListener != null)
                    mOnSelectPositionListener.selectPosition(mCancellationReasonAdapter.getSelectPosition());
                dismiss();
            }
        });

        findViewById(R.id.close_iv).setOnClickListener(view -> dismiss());
    }
}
