/*
 * Declares the view and presenter interfaces for a refreshable list of collected courses; the
 * model interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseCollectListBean;

import java.util.List;

public interface CourseCollectContract {
    interface View extends IBaseRefreshView {
        void initAdapterData(List<CourseCollectListBean.DataBean> list);

        void notifyView();

        void removeItem(int position);

        void refresh();
    }

    interface Model {
    }

    interface Presenter {
        void onFirstLoad();

        void onRefresh();

        /**
         * Both this method and the view's removeItem identify an entry by its int position in the
         * list.
         */
        void cancelCollect(int position);
    }
}
