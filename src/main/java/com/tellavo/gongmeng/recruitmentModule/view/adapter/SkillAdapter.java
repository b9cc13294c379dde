/*
 * Shows each resume skill as its name and degree text in the skill row layout, with no click
 * handling.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.List;

/**
 * @Describe 技能  适配器
 */
public class SkillAdapter extends BaseQuickAdapter<ResumeBean.DataBean.SkillsBean, BaseViewHolder> {

    public SkillAdapter(List<ResumeBean.DataBean.SkillsBean> data) {
        super(R.layout.adapter_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.DataBean.SkillsBean item) {
        helper.setText(R.id.name_tv, item.getSkillName());
        helper.setText(R.id.degree_tv, item.getSkillDegree());
    }
}
