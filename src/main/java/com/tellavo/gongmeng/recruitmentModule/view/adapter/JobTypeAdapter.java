/*
 * Shows job types as name rows in adapter_profession_item and forwards taps on content_layout to
 * the child-click listener, leaving any selection to whoever handles that callback.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;

import java.util.List;

public class JobTypeAdapter extends BaseQuickAdapter<JobTypeListBean.DataBean, BaseViewHolder> {

    public JobTypeAdapter(List<JobTypeListBean.DataBean> data) {
        super(R.layout.adapter_profession_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobTypeListBean.DataBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.setText(R.id.name_tv, item.getName());
    }
}
