/*
 * Shows the bound bank cards as a single-choice list for picking a withdrawal card. The selected
 * row is tracked by adapter position in mSelectPos, which starts at the first card. The caller
 * changes it through setSelectPos after handling the content_layout click.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;

import java.util.List;

public class WithdrawCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean.BindCardListBean, BaseViewHolder> {

    /**
     * An adapter position, not a card id, so it refers to a different card if the list is
     * reordered or replaced.
     */
    private int mSelectPos = 0;

    public WithdrawCardAdapter(List<BankCardListBean.DataBean.BindCardListBean> data) {
        super(R.layout.adapter_withdraw_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean.BindCardListBean item) {

        helper.setImageResource(R.id.logo_iv, BankTools.getLogo(item.getBankName()));
        // The label concatenates bank name, card type and the last four digits, e.g. "…借记卡(1234)".
        helper.setText(R.id.bank_name_tv, item.getBankName()
                + (item.getCardType() == 1 ? "借记卡" : "信用卡")
                + "(" + item.getBankCardNo().substring(item.getBankCardNo().length() - 4) + ")");
        // Position is compared on every bind, so recycled rows never keep a stale check mark.
        helper.setVisible(R.id.selected_iv, helper.getAdapterPosition() == mSelectPos);
        helper.addOnClickListener(R.id.content_layout);
    }

    public void setSelectPos(int selectPos) {
        this.mSelectPos = selectPos;
        // A full refresh redraws both the previously selected and the newly selected row; updating
        // only one would leave two check marks.
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return mSelectPos;
    }

}
