/*
 * Multiple-choice version of the job type list: each row's name view is a check box whose checked
 * state mirrors the item's check flag, with taps on content_layout forwarded to the child-click
 * listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;

import java.util.List;

public class JobTypeMultipleAdapter extends BaseQuickAdapter<JobTypeListBean.DataBean, BaseViewHolder> {

    public JobTypeMultipleAdapter(List<JobTypeListBean.DataBean> data) {
        super(R.layout.adapter_profession_item_multiple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobTypeListBean.DataBean item) {
        helper.addOnClickListener(R.id.content_layout);
        // In this layout name_tv is a CheckBox. Its state is rewritten from the item on each bind,
        // so a toggle lasts across recycling only if the item's flag is updated too.
        CheckBox checkBox = helper.getView(R.id.name_tv);
        checkBox.setText(item.getName());
        checkBox.setChecked(item.isCheck());
    }
}
