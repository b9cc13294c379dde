/*
 * Shows a list of saved addresses. Each row has the contact, the phone, a composed address line, a
 * default badge, and a selection mark on the one row whose position was set through setSelect.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;

import java.util.List;

/**
 * description: 地址列表适配器
 */
public class AddressAdapter extends BaseQuickAdapter<AddressInfoBean.AddressBean, BaseViewHolder> {

    /**
     * -1 marks no row as selected, since adapter positions start at 0.
     */
    private int mSelectPosition = -1;

    public AddressAdapter(List<AddressInfoBean.AddressBean> data) {
        super(R.layout.adapter_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean.AddressBean item) {
        // Makes the edit area a child-click target, so taps on it reach the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.edit_layout);
        helper.setText(R.id.name_tv, item.getContact());
        helper.setText(R.id.phone_tv, item.getContactPhone());
        // The city is skipped when it equals the province. For example, province "A", city "A",
        // area "B" and detail "C" give "ABC" rather than "AABC".
        helper.setText(R.id.address_tv, item.getProvince() + (item.getCity().equals(item.getProvince()) ? "" : item.getCity()) + item.getArea() + item.getDetailAddress());
        helper.setVisible(R.id.select_iv, helper.getAdapterPosition() == mSelectPosition);
        // Only state 1 shows the default badge; every other state hides it.
        helper.setVisible(R.id.default_tv, item.getState() == 1);
    }

    /**
     * Rebinds every row so the old mark is hidden and the new one shown. Passing -1 clears the
     * mark.
     */
    public void setSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
