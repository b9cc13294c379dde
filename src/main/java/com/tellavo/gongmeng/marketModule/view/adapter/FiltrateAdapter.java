/*
 * Shows filter options as a single-choice list. The row at the selected position is both checked
 * and shows its tick icon. getSelected lets the caller read back the chosen position when it
 * applies the filter.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

/**
 * description: 根据条件筛选适配器
 */
public class FiltrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no filter option is chosen; getSelected returns this value until setSelect is
     * called.
     */
    private int mSelectPosition = -1;

    public FiltrateAdapter(List<String> data) {
        super(R.layout.adapter_filtrate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);
        // The checked state and the tick icon use the same position test, so they always change
        // together.
        helper.setChecked(R.id.label_tv, helper.getAdapterPosition() == mSelectPosition);
        helper.setVisible(R.id.selected_iv, helper.getAdapterPosition() == mSelectPosition);

        // Row taps are reported as child clicks on item_layout.
        helper.addOnClickListener(R.id.item_layout);
    }

    public void setSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * 已选中项
     */
    public int getSelected() {
        return mSelectPosition;
    }
}
