/*
 * Declares the view and presenter interfaces for a refreshable, paged list of the user's course
 * evaluations; the model interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseEvaluationBean;

import java.util.List;

public interface MyCourseEvaluationContract {
    interface View extends IBaseRefreshView {
        void initAdapterData(List<MyCourseEvaluationBean.DataBean.RowsBean> list);

        void notifyView();
    }

    interface Model {
    }

    interface Presenter {
        void onFirstLoad();

        void onRefresh();

        void loadMore();
    }
}
