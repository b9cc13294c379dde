/*
 * Binds withdrawal history rows with a date and the amount formatted as yuan.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.WithdrawRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean.DataBean.RowsBean, BaseViewHolder> {

    public WithdrawRecordAdapter(List<WithdrawRecordBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean.DataBean.RowsBean item) {

        helper.setText(R.id.date_tv, item.getDate());
        // No space follows "¥" here, unlike the award month rows.
        helper.setText(R.id.money_tv, "¥" + Tools.formatMoney(item.getTotalAward()));
    }

}
