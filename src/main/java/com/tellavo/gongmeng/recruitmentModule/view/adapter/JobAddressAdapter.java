/*
 * Lists saved addresses in adapter_job_address rows with a combined region line and the detail
 * address; taps on edit_layout go to the adapter's child-click listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;

import java.util.List;

public class JobAddressAdapter extends BaseQuickAdapter<AddressInfoBean.AddressBean, BaseViewHolder> {

    private int mSelectPosition = -1;

    public JobAddressAdapter(List<AddressInfoBean.AddressBean> data) {
        super(R.layout.adapter_job_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean.AddressBean item) {
        helper.addOnClickListener(R.id.edit_layout);

        // The city is omitted when it is the same as the province
        helper.setText(R.id.city_tv, item.getProvince() + (item.getCity().equals(item.getProvince()) ? "" : item.getCity()) + item.getArea());
        helper.setText(R.id.address_tv, item.getDetailAddress());
    }
}
