/*
 * Binds a plain list of index strings, one text row each, and reports taps on the text through the
 * adapter's child-click listener.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class BankIndexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BankIndexAdapter(List<String> data) {
        super(R.layout.adapter_bank_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name_tv, item);
        // Registering the click on the text view itself means only taps on name_tv fire the
        // child-click callback.
        helper.addOnClickListener(R.id.name_tv);
    }

}
