/*
 * Binds offline job rows: a checkbox taken from each item's check flag, job details as text, and a
 * status line of the offline date followed by 已下线. The content layout and the check layout are
 * both registered for child clicks, so the listener can tell row taps from check taps by view id.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;

import java.util.List;

/**
 * @Describe 我的已下线职位adapter
 */
public class OffLineAdapter extends BaseQuickAdapter<JobListBean2.DataBean, BaseViewHolder> {

    public OffLineAdapter(List<JobListBean2.DataBean> data) {
        super(R.layout.adapter_off_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean2.DataBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.check_layout);
        // Each bind re-reads item.isCheck(), so a check state held only on the view is overwritten
        // when the row is rebound.
        helper.setChecked(R.id.check_cb, item.isCheck());
        helper.setText(R.id.jobs_name_tv, item.getPositionName());
        helper.setText(R.id.emolument_tv, item.getSalary());
        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());
        helper.setText(R.id.years_tv, item.getWorkExperience());
        helper.setText(R.id.education_tv, item.getEducation());
        helper.setText(R.id.status_tv, item.getOfflineDate() + "已下线");
    }

}
