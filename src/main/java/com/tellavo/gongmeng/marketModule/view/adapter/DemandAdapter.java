/*
 * Lists recruitment demands one per row. Each row shows the profession, the project type, a price
 * formatted by Tools.formatMoney2, the head count and the duration. It has no selection state and
 * registers no click targets.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;

import java.util.List;

public class DemandAdapter extends BaseQuickAdapter<RecruitWorkerBean, BaseViewHolder> {

    public DemandAdapter(List<RecruitWorkerBean> data) {
        super(R.layout.adapter_demand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitWorkerBean item) {
        helper.setText(R.id.profession_tv, item.getProfession());
        helper.setText(R.id.category_tv, item.getProjectType());
        // The price is passed through Integer.valueOf before formatting, together with the two
        // size arguments that formatMoney2 defines.
        helper.setText(R.id.price_tv, Tools.formatMoney2(Integer.valueOf(item.getPrice()), 14, 10));
        // The head count gets an "x" prefix, so a number of 3 shows as "x3".
        helper.setText(R.id.num_tv, "x" + item.getNumber());
        // The date value is appended after a fixed label.
        helper.setText(R.id.duration_tv, "工期：" + item.getDate());
    }

}
