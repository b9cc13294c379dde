/*
 * Lists bound bank cards with a logo chosen from the bank name and a label made of the bank name,
 * the card kind and the last four digits. Unlike the payment variant, it keeps no selection.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;

import java.util.List;

/**
 * 银行卡适配器
 *
 */
public class MoreBankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean.BindCardListBean, BaseViewHolder> {
    public MoreBankCardAdapter(List<BankCardListBean.DataBean.BindCardListBean> data) {
        super(R.layout.adapter_more_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean.BindCardListBean item) {
        helper.setImageResource(R.id.logo_iv, BankTools.getLogo(item.getBankName()));
        // Card type 1 is labelled debit and every other value credit. The card number needs at
        // least four characters, or substring throws.
        helper.setText(R.id.bank_name_tv, item.getBankName() + (item.getCardType() == 1 ? "借记卡":"信用卡") + "(" + item.getBankCardNo().substring(item.getBankCardNo().length() - 4) + ")");
        // Registers the content layout so the owner's item-child click listener receives taps on
        // it.
        helper.addOnClickListener(R.id.content_layout);
    }
}
