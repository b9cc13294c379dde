/*
 * Binds a bank list made of two row kinds, alphabetical group headers (type 1001) and bank rows
 * (type 2001), each inflated from its own layout, with both filled from the same name field.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.AllBankBean;

import java.util.List;

public class AllBankAdapter extends BaseMultiItemQuickAdapter<AllBankBean, BaseViewHolder> {

    public AllBankAdapter(List<AllBankBean> data) {
        super(data);
        // 1001: group initial header, 2001: bank row
        addItemType(1001, R.layout.adapter_group_initial);
        addItemType(2001, R.layout.adapter_all_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBankBean item) {
        // Header and bank rows both pass through here, so a header row also shows getBankName(),
        // and both layouts need a name_tv view.
        helper.setText(R.id.name_tv, item.getBankName());
    }

}
