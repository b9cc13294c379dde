/*
 * Shows plain text labels in rows. Each row's item_layout is a child-click target, so the caller's
 * child-click listener receives the tapped label's position; the adapter itself keeps no
 * selection.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

/**
 * description: 标签列表适配器
 */
public class LabelAdapter6 extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter6(List<String> data) {
        super(R.layout.adapter_label7, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);

        // Registers item_layout as a child-click target, so taps there go to the child-click
        // listener.
        helper.addOnClickListener(R.id.item_layout);
    }

}
