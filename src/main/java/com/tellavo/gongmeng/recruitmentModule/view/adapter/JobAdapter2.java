/*
 * A lighter job row for adapter_job2 that shows only the posting's text fields, without logo or
 * company details, each value copied straight from the item.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;

import java.util.List;

public class JobAdapter2 extends BaseQuickAdapter<JobListBean2.DataBean, BaseViewHolder> {

    public JobAdapter2(List<JobListBean2.DataBean> data) {
        super(R.layout.adapter_job2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean2.DataBean item) {
        helper.setText(R.id.jobs_name_tv, item.getPositionName());//职位名称
        helper.setText(R.id.emolument_tv, item.getSalary());//薪金
        // Uses the same city·area format as JobAdapter, so the two lists read alike.
        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());//城市
        helper.setText(R.id.years_tv, item.getWorkExperience());//年限
        helper.setText(R.id.education_tv, item.getEducation());//学历
        helper.setText(R.id.date_tv, item.getUpdateDate());//时间
    }
}
