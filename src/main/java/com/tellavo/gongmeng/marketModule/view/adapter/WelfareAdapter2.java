/*
 * Works the same way as the welfare label adapter, but for recruit parameter detail beans and the
 * adapter_welfare2 layout. Each row's check flag sets both the checked text and the selected mark,
 * and item_layout clicks go to the item-child click listener.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;

import java.util.List;

/**
 * 项目福利
 */

public class WelfareAdapter2 extends BaseQuickAdapter<RecruitParamsBean.DataBean.ParamDetailsBean, BaseViewHolder> {

    public WelfareAdapter2(List<RecruitParamsBean.DataBean.ParamDetailsBean> labelBeans) {
        super(R.layout.adapter_welfare2, labelBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitParamsBean.DataBean.ParamDetailsBean bean) {

        helper.setText(R.id.label_tv, bean.getName());
        helper.setChecked(R.id.label_tv, bean.isCheck());
        helper.setVisible(R.id.selected_iv, bean.isCheck());
        // This item_layout click is delivered through OnItemChildClickListener, not the plain item
        // click listener, so the screen must register that one.
        helper.addOnClickListener(R.id.item_layout);
    }
}
