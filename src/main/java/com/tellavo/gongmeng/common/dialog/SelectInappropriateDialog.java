/*
 * Shows a bottom single-choice list of reason strings. Tapping a row marks it in the adapter,
 * records its index in mSelectPos and enables submit. Submit passes that index to the listener and
 * closes, or shows a toast if nothing is chosen yet. mSelectPos is kept on the dialog, and
 * initView applies it to the adapter.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SelectItemAdapter2;

import java.util.List;

public class SelectInappropriateDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private SelectItemAdapter2 mSelectItemAdapter;
    private List<String> mDataList;
    /**
     * -1 means no reason chosen yet; it is also the value getSelectPos returns in that case.
     */
    private int mSelectPos = -1;
    TextView mSubmitTv;
    private BaseDialog.OnSelectPositionListener mOnSelectPositionListener;

    public SelectInappropriateDialog(Context context, List<String> dataList, BaseDialog.OnSelectPositionListener selectPositionListener) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mOnSelectPositionListener = selectPositionListener;
        mDataList = dataList;
    }

    public int getSelectPos(){
        return mSelectPos;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_inappropriate);
    }

    @Override
    public void initView() {
        mSubmitTv = findViewById(R.id.submit_tv);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSelectItemAdapter = new SelectItemAdapter2(mDataList);
        mSelectItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelectItemAdapter.setSelect(position);
            mSelectPos = position;
            mSubmitTv.setEnabled(true);
        });
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // Up to six rows wrap their content; with more rows the list is capped at 308dp and
        // scrolls.
        if (mDataList.size() > 6) {
            layoutParams.height = DisplayUtil.dip2px(308);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSelectItemAdapter);
        // Passes the current choice to the new adapter, -1 when there is none.
        mSelectItemAdapter.setSelect(mSelectPos);
        findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
        });
        mSubmitTv.setOnClickListener(v -> {
            // Blocks submit until a row is chosen, so the listener never receives -1.
            if(mSelectPos == -1){
                Toast.makeText(mContext,"\u8bf7\u5148\u9009\u62e9\u4e00\u4e2a\u539f\u56e0",Toast.LENGTH_SHORT).show();
                return;
            }
            mOnSelectPositionListener.selectPosition(mSelectPos);
            dismiss();
        });
    }
}
