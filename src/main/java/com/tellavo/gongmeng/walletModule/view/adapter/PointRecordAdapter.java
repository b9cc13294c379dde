/*
 * Binds point history using the same month-header and record layouts as the balance list, showing
 * signed point changes instead of money. Month headers (type 1001) must already be interleaved
 * into the data by the caller.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.walletModule.model.PointRecordBean;

import java.util.List;

public class PointRecordAdapter extends BaseMultiItemQuickAdapter<PointRecordBean.DataBean.RecordBean, BaseViewHolder> {

    public PointRecordAdapter(List<PointRecordBean.DataBean.RecordBean> data) {
        super(data);
        // 1001: month header, 0: record row
        addItemType(1001, R.layout.adapter_balance_record_month);
        addItemType(0, R.layout.adapter_balance_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordBean.DataBean.RecordBean item) {

        if (helper.getItemViewType() == 1001) {
            helper.setText(R.id.month_tv, item.getMonth());
        } else {
            helper.setText(R.id.date_tv, item.getDate());
            helper.setText(R.id.type_tv, item.getTitle());
            TextView moneyTv = helper.getView(R.id.price_tv);
            // The point change is printed raw, with a "+" only when it is above 0; zero and
            // negatives get no prefix.
            moneyTv.setText((item.getChangePoint() > 0 ? "+" : "") + item.getChangePoint());
            moneyTv.setTextColor(item.getChangePoint() > 0 ? 0xFFFF5D0B : 0xFF33302F);
        }

    }

}
