/*
 * Shows a bottom sheet of options in which picking one enables the submit button. The chosen index
 * is kept in mSelectPos, mirrored into the adapter, and handed to the listener on submit before
 * the dialog dismisses.
 */
package com.tellavo.gongmeng.common.dialog;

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

public class DownloadResumeDialog extends BaseDialog {

    /**
     * -1 means nothing is picked. The field is not reset, and initView pushes it back into the
     * adapter each time it runs.
     */
    private int mSelectPos = -1;    //选中的选项位置
    TextView mSubmitTv;
    private RecyclerView mRecyclerView;
    private SelectItemAdapter mSelectItemAdapter;
    private BaseDialog.OnSelectPositionListener mOnSelectPositionListener;
    private List<String> mDataList;

    public DownloadResumeDialog(Context context, List<String> dataList, OnSelectPositionListener onSelectPositionListener) {
        super(context);
        // Applies window settings in the constructor, before the content view exists.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        mOnSelectPositionListener = onSelectPositionListener;
        mDataList = dataList;
    }

    public int getSelectPos() {
        return mSelectPos;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_download_resume);
    }

    @Override
    public void initView() {
        mSubmitTv = findViewById(R.id.submit_tv);
        mRecyclerView = findViewById(R.id.recycler_view);

        mSelectItemAdapter = new SelectItemAdapter(mDataList);
        // Listens for child clicks, so only the child views the adapter registers select an
        // option. Each pick records the index and enables submit.
        mSelectItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelectItemAdapter.setSelect(position);
            mSelectPos = position;
            mSubmitTv.setEnabled(true);
        });
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // Seven or more options fix the list at 308dp so it scrolls; up to six, it wraps its
        // content.
        if (mDataList.size() > 6) {
            layoutParams.height = DisplayUtil.dip2px(308);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSelectItemAdapter);

        mSelectItemAdapter.setSelect(mSelectPos);
        findViewById(R.id.close_iv).setOnClickListener(view -> dismiss());

        mSubmitTv.setOnClickListener(view -> {
            // Calls the listener without a null check, so one must be passed to the constructor.
            mOnSelectPositionListener.selectPosition(mSelectPos);
            dismiss();
        });
    }
}
