/*
 * Binds the project-experience entries of a resume. Time, name, duties and description are set as
 * text, and the duties block is shown only when there are duties. An edit flag from the
 * constructor collapses both long texts to one line. The separator's bottom margin is zero on the
 * last row and 18dp on every other row.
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

/**
 * @Describe 项目经验 适配器
 */
public class ProjectExperienceAdapter extends BaseQuickAdapter<ResumeBean.DataBean.ProjectExperienceBean, BaseViewHolder> {

    /**
     * False unless the two-argument constructor sets it; when true, both description texts are
     * single-line.
     */
    boolean mIsEdit;

    public ProjectExperienceAdapter(List<ResumeBean.DataBean.ProjectExperienceBean> data) {
        super(R.layout.adapter_project_experience, data);
    }

    public ProjectExperienceAdapter(List<ResumeBean.DataBean.ProjectExperienceBean> data, boolean isEdit) {
        super(R.layout.adapter_project_experience, data);
        mIsEdit=isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.DataBean.ProjectExperienceBean item) {
        helper.setText(R.id.duration_tv, item.getProjectTime());
        helper.setText(R.id.project_name_tv, item.getProjectName());
        helper.setText(R.id.duties_tv, item.getProjectWorkDescription());
        helper.setText(R.id.project_description_tv, item.getProjectDescription());
        // Visibility follows the duties text only; the project description view is shown whatever
        // its content.
        helper.setVisible(R.id.duties_layout, !TextUtils.isEmpty(item.getProjectWorkDescription()));
        ((TextView) helper.getView(R.id.duties_tv)).setSingleLine(mIsEdit);
        ((TextView) helper.getView(R.id.project_description_tv)).setSingleLine(mIsEdit);
        View view = helper.getView(R.id.split_view);
        // The cast assumes split_view sits in a LinearLayout. For a list of 4 rows, position 3
        // gets margin 0 and positions 0 to 2 get 18dp; setLayoutParams is called again so the
        // changed margin takes effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = helper.getLayoutPosition() == getData().size() - 1 ? 0 : DisplayUtil.dip2px(18);
        view.setLayoutParams(layoutParams);
    }
}
