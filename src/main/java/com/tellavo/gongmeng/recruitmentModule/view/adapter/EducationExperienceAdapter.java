/*
 * Shows each study experience of a resume in adapter_education_experience rows: the time, the
 * school, and a line with the education level, 统招 or 非统招, and the major, plus a split view whose
 * spacing depends on the row's position.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.List;

public class EducationExperienceAdapter extends BaseQuickAdapter<ResumeBean.DataBean.StudyExperienceBean, BaseViewHolder> {

    public EducationExperienceAdapter(List<ResumeBean.DataBean.StudyExperienceBean> data) {
        super(R.layout.adapter_education_experience, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.DataBean.StudyExperienceBean item) {
        helper.setText(R.id.duration_tv, item.getStudyTime());
        helper.setText(R.id.school_name_tv, item.getGraduatedSchool());
        // An education nature of 1 shows 统招; every other value, including 0, shows 非统招.
        helper.setText(R.id.type_tv, item.getEducation() + " · " +
                (item.getEducationNature() == 1 ? "统招" : "非统招") +
                " · " + item.getMajor());
        // No bottom margin below the last item
        View splitView = helper.getView(R.id.split_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) splitView.getLayoutParams();
        // Every row but the last gets an 18 dp margin. With three items, positions 0 and 1 get it
        // and position 2 gets 0. Rows are recycled, so both cases are set on each bind.
        layoutParams.bottomMargin = helper.getLayoutPosition() == getData().size() - 1 ? 0 : DisplayUtil.dip2px(18);
        splitView.setLayoutParams(layoutParams);
    }
}
