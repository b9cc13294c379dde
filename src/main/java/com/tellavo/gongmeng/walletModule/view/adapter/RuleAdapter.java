/*
 * Binds a list of rule strings, one text row each.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class RuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RuleAdapter(List<String> data) {
        super(R.layout.adapter_role, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.text_view, item);

    }

}
