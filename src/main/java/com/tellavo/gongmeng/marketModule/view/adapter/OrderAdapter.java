/*
 * Lists market orders. Order type decides each row's type label, its badge background, the price
 * caption and whether the budget or the income is shown as the price. The row also shows a
 * work-type fallback, a duration with a day count from DateUtils, and the province, city and area
 * joined with no separators.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.MarketOrderWorkerBean;

import java.util.List;

/**
 * description: 订单列表适配器
 */
public class OrderAdapter extends BaseQuickAdapter<MarketOrderWorkerBean.OrderArrayBean, BaseViewHolder> {

    public OrderAdapter(List<MarketOrderWorkerBean.OrderArrayBean> data) {
        super(R.layout.adapter_order_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketOrderWorkerBean.OrderArrayBean item) {
        // Type 3 gets the team label, the team badge and the budget caption; any other type gets
        // the worker label, the worker badge and the income caption.
        helper.setText(R.id.order_type_tv, item.getOrderType() == 3 ? "招班组" : "招工人");
        helper.setBackgroundRes(R.id.order_type_tv, item.getOrderType() == 3 ? R.drawable.bg_order_type_team : R.drawable.bg_order_type_worker);
        helper.setText(R.id.price_type_tv, item.getOrderType() == 3 ? "预算" : "收益");

        // When the work type is null or empty, the project type is shown with an "all trades"
        // suffix instead.
        helper.setText(R.id.profession_tv, TextUtils.isEmpty(item.getWorkType()) ? item.getProjectType() + "-全部工种" : item.getWorkType());
        helper.setText(R.id.category_tv, item.getProjectType());
        // The same type test chooses between budget and income, so the price always matches the
        // caption set above.
        helper.setText(R.id.price_tv, Tools.formatMoney2(Double.valueOf(item.getOrderType() == 3 ? item.getBudget() : item.getIncome()), 20, 10));

        // Start and end are in seconds and are multiplied by 1000L to get milliseconds. The long
        // literal keeps this from overflowing an int: any seconds value above about 2,147,483
        // would overflow once multiplied by 1000.
        helper.setText(R.id.date_tv, item.getDuration() + "(共" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) + "天）");
        helper.setText(R.id.city_tv, item.getProvince() + item.getCity() + item.getArea());
    }

}
