/*
 * Renders a resume's work history as list rows: period, company name, a joined line of company
 * attributes, position and duties text. A flag passed at construction makes the duties text
 * single-line. Each row's divider gets bottom spacing except on the last row.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<ResumeBean.DataBean.WorkExperienceBean, BaseViewHolder> {
    /**
     * Set only through the two-argument constructor and false otherwise, which leaves the duties
     * text multi-line.
     */
    boolean mIsEdit;

    public WorkExperienceAdapter(List<ResumeBean.DataBean.WorkExperienceBean> data) {
        super(R.layout.adapter_work_experience, data);
    }

    public WorkExperienceAdapter(List<ResumeBean.DataBean.WorkExperienceBean> data, boolean isEdit) {
        super(R.layout.adapter_work_experience, data);
        this.mIsEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.DataBean.WorkExperienceBean item) {
        helper.setText(R.id.duration_tv, item.getWorkTime());

        helper.setText(R.id.company_name_tv, item.getWorkCompanyName());
        // Each present attribute is appended after a leading three-character separator, so an
        // empty buffer means no attribute was present.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(item.getCompanyNature())) {
            sb.append(" · ");
            sb.append(item.getCompanyNature());
        }
        if (!TextUtils.isEmpty(item.getCompanySize())) {
            sb.append(" · ");
            sb.append(item.getCompanySize());
        }
        if (!TextUtils.isEmpty(item.getCompanyIndustry())) {
            sb.append(" · ");
            sb.append(item.getCompanyIndustry());
        }
        helper.setVisible(R.id.company_type_tv, sb.toString().length() > 0);
        // substring(3) drops the first separator: nature A and size B build " · A · B", which is
        // shown as "A · B".
        helper.setText(R.id.company_type_tv, sb.toString().length() > 0 ? sb.toString().substring(3) : "");

        helper.setText(R.id.jobs_name_tv, item.getWorkPositionName());

        helper.setText(R.id.job_duties_tv, item.getWorkDescription());
        TextView descTv = helper.getView(R.id.job_duties_tv);
        descTv.setSingleLine(mIsEdit);

        View splitView = helper.getView(R.id.split_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) splitView.getLayoutParams();
        // The layout position is compared with the last index of the data list. Earlier rows get
        // 18dp below the divider and the final row gets 0, so no gap trails the list.
        params.bottomMargin = helper.getLayoutPosition() != getData().size() - 1 ? DisplayUtil.dip2px(18) : 0;
        splitView.setLayoutParams(params);


    }
}
