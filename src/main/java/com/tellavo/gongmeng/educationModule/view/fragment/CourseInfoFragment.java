/*
 * Shows a course's HTML description in a web view. The host calls setInfo once the view is bound.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.webkit.WebView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;

import butterknife.BindView;

/**
 * @describe 课程详情课程介绍
 */
public class CourseInfoFragment extends BaseFragment {

    @BindView(R.id.intro_view)
    WebView mIntroView;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_info;
    }

    @Override
    protected void initData() {
    }

    public void setInfo(CourseInfoBean.DataBean data) {
        // Loads the description as UTF-8 HTML with no base URL and no history URL.
        mIntroView.loadDataWithBaseURL(null, data.getCourseDescription(), "text/html", "utf-8", null);
    }
}
