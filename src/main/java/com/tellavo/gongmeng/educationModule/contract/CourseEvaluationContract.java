/*
 * Declares the view and presenter interfaces for a refreshable, paged list of course comments
 * filtered by type; the model interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseEvaluationBean;

import java.util.List;

public interface CourseEvaluationContract {
    interface View extends IBaseRefreshView {
        void initAdapterData(List<CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean> list);

        void updateView(CourseEvaluationBean.DataBean dataBean);

        void notifyView();
    }

    interface Model {
    }

    interface Presenter {
        void onFirstLoad();

        void onRefresh();

        /**
         * Has a matching onFirstLoad and onRefresh; this one takes no page argument.
         */
        void loadMore();

        /**
         * 选择浏览的评价类型
         *
         * @param type 1-全部，2-初级，3-中级，4-高级
         */
        void selectType(String type);
    }
}
