/*
 * Renders selectable welfare labels. Each row shows the label name, and the bean's check flag
 * drives both the checked state of the text and the visibility of the selected mark. Clicks on
 * item_layout are registered as child clicks, so they reach the adapter's item-child click
 * listener.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;

import java.util.List;

/**
 * 项目福利
 */

public class WelfareAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public WelfareAdapter(List<LabelBean> labelBeans) {
        super(R.layout.adapter_welfare, labelBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean bean) {

        helper.setText(R.id.label_tv, bean.getName());
        // The checked state and the selected mark read the same flag, so after each rebind they
        // cannot disagree.
        helper.setChecked(R.id.label_tv, bean.isCheck());
        helper.setVisible(R.id.selected_iv, bean.isCheck());
        helper.addOnClickListener(R.id.item_layout);
    }
}
