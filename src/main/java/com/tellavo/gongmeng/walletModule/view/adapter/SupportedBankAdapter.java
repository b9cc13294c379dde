/*
 * Lists supported banks under initial headers (type 1001), with bank rows (type 2001) adding a
 * logo and per-transaction and per-day limits written in units of w.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.walletModule.model.SupportedBankBean;

import java.util.List;

public class SupportedBankAdapter extends BaseMultiItemQuickAdapter<SupportedBankBean, BaseViewHolder> {

    public SupportedBankAdapter(List<SupportedBankBean> data) {
        super(data);
        // 1001: group initial header, 2001: bank row
        addItemType(1001, R.layout.adapter_group_initial);
        addItemType(2001, R.layout.adapter_supported_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportedBankBean item) {

        // Runs for both row types, so header beans must also supply getName().
        helper.setText(R.id.name_tv, item.getName());

        // Only bank rows have the logo and quota views.
        if (item.getItemType() == 2001) {
            helper.setImageResource(R.id.logo_iv, item.getLogoResId());
            helper.setText(R.id.quota_tv, "单笔" + item.getSingleQuota() + "w，单日" + item.getDayQuota() + "w");


            // drop a trailing ".0" from whole-number quotas
            String single = String.valueOf(item.getSingleQuota());
            if (single.endsWith(".0")) single = String.valueOf((int) item.getSingleQuota());

            String day = String.valueOf(item.getDayQuota());
            if (day.endsWith(".0")) day = String.valueOf((int) item.getDayQuota());
            // For example, a single quota of 5.0 and a day quota of 0.5 give "单笔5w，单日0.5w".
            helper.setText(R.id.quota_tv, "单笔" + single + "w，单日" + day + "w");
        }

    }

}
