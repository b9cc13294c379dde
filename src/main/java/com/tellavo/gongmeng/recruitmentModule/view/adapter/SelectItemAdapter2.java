/*
 * Single-choice list of strings: one stored position marks the checked row, and clicks on each
 * row's content layout go to the child-click listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

/**
 * @Describe 单选列表的adapter
 */
public class SelectItemAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int mSelectPosition = -1;

    public SelectItemAdapter2(List<String> data) {
        super(R.layout.adapter_select_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setChecked(R.id.check_cb, helper.getAdapterPosition() == mSelectPosition);
        helper.setText(R.id.name_tv, item);
        helper.addOnClickListener(R.id.content_layout);
    }

    public void setSelect(int index) {
        mSelectPosition = index;
        // Rebinds every row so the previously checked row is cleared as well as the new one
        // checked.
        notifyDataSetChanged();
    }

}
