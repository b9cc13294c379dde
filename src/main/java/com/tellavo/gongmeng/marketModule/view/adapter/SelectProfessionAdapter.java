/*
 * Shows each recruited worker line with its daily price, date text, head count, day count and
 * computed total. Taps on the delete and edit icons go to the adapter's child click listener.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;

import java.util.List;

public class SelectProfessionAdapter extends BaseQuickAdapter<RecruitWorkerBean, BaseViewHolder> {

    public SelectProfessionAdapter(List<RecruitWorkerBean> data) {
        super(R.layout.adapter_select_profession, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitWorkerBean item) {
        helper.setText(R.id.profession_tv, item.getProfession());
        helper.setText(R.id.price_tv, "¥" + item.getPrice() + "/天");
        helper.setText(R.id.date_tv, item.getDate());
        helper.setText(R.id.sum_tv, item.getNumber() + "");
        // Times are seconds scaled to milliseconds, and the end time is passed as the first
        // argument here.
        int days = DateUtils.getDays(item.getEndTime() * 1000L, item.getStartTime() * 1000L);
        helper.setText(R.id.days_tv, days + "");
        // Total is days × daily price × head count, formatted with two decimals. For example, 3
        // days at 200 for 2 workers shows "¥1200.00".
        helper.setText(R.id.total_money_tv, "¥" + NumberUtils.numberFormat("0.00", days * item.getPrice() * item.getNumber()));
        helper.addOnClickListener(R.id.delete_iv);
        helper.addOnClickListener(R.id.edit_iv);
    }
}
