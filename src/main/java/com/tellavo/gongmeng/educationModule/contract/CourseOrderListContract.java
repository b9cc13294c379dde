/*
 * Declares the view and presenter interfaces for a refreshable, paged list of course orders; the
 * model interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderListBean;

import java.util.List;

public interface CourseOrderListContract {
    interface View extends IBaseRefreshView {
        void initAdapterData(List<CourseOrderListBean.DataBean.RowsBean> list);

        void notifyView();

        void refresh();

        /**
         * Takes several positions in one call, while onCancel on the presenter takes a single
         * position.
         */
        void notifyPosition(List<Integer> positionList);
    }

    interface Model {
    }

    interface Presenter {
        void onFirstLoad();

        void onRefresh();

        void loadMore();

        void onCancel(int position);
    }
}
