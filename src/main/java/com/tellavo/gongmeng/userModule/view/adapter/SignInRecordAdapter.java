/*
 * Binds sign-in record rows, each showing the clock-in time as hours and minutes with a fixed
 * suffix, plus the recorded address.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;

import java.util.List;

public class SignInRecordAdapter extends BaseQuickAdapter<SignInRecordBean.ResultBean, BaseViewHolder> {

    public SignInRecordAdapter(List<SignInRecordBean.ResultBean> data) {
        super(R.layout.adapter_sign_in_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInRecordBean.ResultBean item) {
        // Create time is stored in seconds, so it is scaled by 1000L to milliseconds before being
        // formatted as HH:mm.
        helper.setText(R.id.sign_in_time_tv, DateUtils.parse("HH:mm", item.getCreateTime() * 1000L) + " 已打卡");
        helper.setText(R.id.sign_in_location_tv, item.getAddress());
    }
}
