/*
 * Binds one award record inside an expanded month: the person's display name, orders completed
 * this month, orders in progress, and the award amount as a yuan string.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.AwardDetailBean;

import java.util.List;

public class AwardRecordAdapter extends BaseQuickAdapter<AwardDetailBean.DataBean.UserAwardDetailsBean, BaseViewHolder> {

    public AwardRecordAdapter(List<AwardDetailBean.DataBean.UserAwardDetailsBean> data) {
        super(R.layout.adapter_award_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardDetailBean.DataBean.UserAwardDetailsBean item) {

        ImageView avatar = helper.getView(R.id.avatar_iv);

        helper.setText(R.id.nickname_tv, item.getDisplayName());
        helper.setText(R.id.month_order_tv, "本月完成 " + item.getMonthlyOrderNumber());
        // Concatenating with "" makes the count a String; passing a bare int to setText would
        // select the overload that treats it as a string resource id.
        helper.setText(R.id.underway_tv, "" + item.getProcessingOrderNumber());
        helper.setText(R.id.money_tv, "¥ " + Tools.formatMoney(item.getAwardMoney()));
    }

}
