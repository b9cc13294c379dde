/*
 * Lists cancellation reasons as a single-choice list, with mSelectPosition marking the checked
 * row; setSelect redraws every row. A reason starting with "其他" gets an extra hint line.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

/**
 * 退单原因适配器
 *
 */
public class CancellationReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no reason is chosen yet.
     */
    private int mSelectPosition = -1;

    public CancellationReasonAdapter(List<String> data) {
        super(R.layout.adapter_cancellation_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 原因
        helper.setText(R.id.reason_tv, item);
        // 单选框
        helper.setChecked(R.id.select_cb, helper.getAdapterPosition() == mSelectPosition);
        // 说明
        if (item.startsWith("其他")) {
            helper.setText(R.id.other_hint_tv, "（不可抗力因素，申请无责取消）");
            // The divider is hidden when the selected index is the last index in the list. For
            // example, with 5 reasons, selecting index 4 hides it.
            helper.setVisible(R.id.split_view, !(mSelectPosition == getItemCount() - 1));
        } else {
            helper.setVisible(R.id.split_view, true);
            // Rows are recycled, so the hint text is cleared explicitly for ordinary reasons.
            helper.setText(R.id.other_hint_tv, "");
        }
    }

    public void setSelect(int pos) {
        mSelectPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }
}
