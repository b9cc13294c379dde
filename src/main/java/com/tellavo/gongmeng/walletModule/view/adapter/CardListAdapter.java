/*
 * Renders each bound bank card as a tile: the bank logo and name, debit or credit type, a masked
 * card number followed by its last four digits, and a left-to-right gradient background. The logo
 * and gradient colors are both looked up in BankTools from the bank name.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<BankCardListBean.DataBean.BindCardListBean, BaseViewHolder> {

    /**
     * Dot masks for the hidden part of the number, chosen by card length; each ends in padding so
     * the last four digits line up after it.
     */
    String sixteen = "● ● ● ●         ● ● ● ●        ● ● ● ●        ";
    String seventeen = "● ● ● ● ●         ● ● ● ●        ● ● ● ●        ";
    String nineteen = "● ● ● ●         ● ● ● ●        ● ● ● ●        ● ● ●        ";


    public CardListAdapter(List<BankCardListBean.DataBean.BindCardListBean> data) {
        super(R.layout.adapter_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean.BindCardListBean item) {

        helper.setImageResource(R.id.logo_iv, BankTools.getLogo(item.getBankName()));
        helper.setText(R.id.name_tv, item.getBankName());
        helper.setText(R.id.type_tv, item.getCardType() == 1 ? "借记卡" : "信用卡");

        // A 19-digit card gets four dot groups, a 17-digit card gets a 5-dot first group, and any
        // other length falls back to the 16-digit mask.
        if (item.getBankCardNo().length() == 19) {
            helper.setText(R.id.before_tv, nineteen);
        } else if (item.getBankCardNo().length() == 17) {
            helper.setText(R.id.before_tv, seventeen);
        } else {
            helper.setText(R.id.before_tv, sixteen);
        }

        // Takes the final four characters, e.g. a number ending in 1234 shows "1234".
        helper.setText(R.id.num_tv, item.getBankCardNo().substring(item.getBankCardNo().length() - 4));

        // The color array from BankTools is laid out left to right; the 8dp corner radius is
        // applied on the drawable because the background replaces any shape set in the layout.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, BankTools.getBankColor(item.getBankName()));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtil.dip2px(8));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        LinearLayout contentLayout = helper.getView(R.id.content_layout);
        contentLayout.setBackground(gradientDrawable);
    }

}
