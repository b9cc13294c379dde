/*
 * Lists cities under letter headers using two view types: 1001 for a group header and 2001 for a
 * city row.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;

import java.util.List;

public class InitialCityAdapter extends BaseMultiItemQuickAdapter<InitialCityBean, BaseViewHolder> {

    public InitialCityAdapter(List<InitialCityBean> data) {
        super(data);
        addItemType(1001, R.layout.adapter_group_initial);
        addItemType(2001, R.layout.adapter_initial_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitialCityBean item) {
        // Both layouts must contain name_tv, because headers and cities share this one bind.
        helper.setText(R.id.name_tv, item.getShowName());
    }
}
