/*
 * Binds credit point history rows with date, title and a signed point change colored by direction.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.walletModule.model.CreditPointRecordBean;

import java.util.List;

public class CreditPointRecordAdapter extends BaseQuickAdapter<CreditPointRecordBean.DataBean.RowsBean, BaseViewHolder> {

    public CreditPointRecordAdapter(List<CreditPointRecordBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_credit_point_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditPointRecordBean.DataBean.RowsBean item) {

        helper.setText(R.id.date_tv, item.getDate());
        helper.setText(R.id.type_tv, item.getTitle());

        TextView moneyTv = helper.getView(R.id.price_tv);
        // A positive change gets a leading "+"; zero and negative values are printed as they are,
        // with Java string concatenation.
        moneyTv.setText((item.getChangePointX() > 0 ? "+" : "") + item.getChangePointX());
        // Gains use one color and zero or losses the other.
        moneyTv.setTextColor(item.getChangePointX() > 0 ? 0xFF0B85FF : 0xFF33302F);

    }

}
