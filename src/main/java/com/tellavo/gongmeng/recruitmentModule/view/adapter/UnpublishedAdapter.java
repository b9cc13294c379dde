/*
 * Binds each unpublished job entry into one list row: the job title, optional salary and
 * requirement tags, an edited-date status line and a selection checkbox. Taps on the content area
 * and on the checkbox area go to the adapter's child-click callback, so the host screen can tell
 * the two apart by view id.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;

import java.util.List;

public class UnpublishedAdapter extends BaseQuickAdapter<JobListBean2.DataBean, BaseViewHolder> {

    public UnpublishedAdapter(List<JobListBean2.DataBean> data) {
        super(R.layout.adapter_unpublished, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean2.DataBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.check_layout);

        helper.setText(R.id.jobs_name_tv, item.getPositionName());

        helper.setVisible(R.id.emolument_tv, !TextUtils.isEmpty(item.getSalary()));
        helper.setText(R.id.emolument_tv, item.getSalary());

        helper.setVisible(R.id.city_tv, !TextUtils.isEmpty(item.getCity()));
        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());
        helper.setVisible(R.id.years_tv, !TextUtils.isEmpty(item.getWorkExperience()));
        helper.setText(R.id.years_tv, item.getWorkExperience());
        helper.setVisible(R.id.education_tv, !TextUtils.isEmpty(item.getEducation()));
        helper.setText(R.id.education_tv, item.getEducation());
        // The requirement row is hidden only when city, experience and education are all empty, so
        // a single present tag keeps it shown.
        helper.setVisible(R.id.requirement_layout, !TextUtils.isEmpty(item.getCity()) || !TextUtils.isEmpty(item.getWorkExperience()) || !TextUtils.isEmpty(item.getEducation()));

        helper.setText(R.id.status_tv, item.getUpdateDate() + "已编辑");

        // Rows are recycled, so both branches set the enabled and checked state. An entry that
        // cannot go online is always shown unchecked and disabled, whatever its stored check flag
        // says.
        CheckBox checkBox = helper.getView(R.id.check_cb);
        if (item.isEnableOnline()) {
            checkBox.setEnabled(true);
            checkBox.setChecked(item.isCheck());
        } else {
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
        }
    }
}
