package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public interface SelectEducationTypeContract {
    interface View extends IBaseView {
        /**
         * 更新作业类型下拉框
         *
         * @param list
         */
        void updateAdapter(List<ProfessionListBean.ListBean> list);

        /**
         * 启动课程首页
         *
         * @param list          根据职业选择的课程类型
         * @param isShowDialog  是否显示引导界面
         *                      isShowDialog =  true show ，=false  未显示过（未显示过第一次引导页）
         */
        void startCourseHome(List<CourseTypeBean.ListBean> list, boolean isShowDialog);

        /**
         * 设置按钮是否可用
         * @param enabled 是否可用
         */
        void setSubmitEnabled(boolean enabled);
    }

    interface Model {
    }

    interface Presenter {
        /**
         * 检查是否有选择的选项
         */
        void checkIsSelect();

        void onSubmit();
    }
}
