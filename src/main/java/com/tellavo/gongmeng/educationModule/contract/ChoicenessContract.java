/*
 * Declares the view and presenter interfaces for a refreshable list of course items; the model
 * interface declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;

import java.util.List;

public interface ChoicenessContract {
    interface View extends IBaseRefreshView {
        /**
         * Takes the full list of CourseItemBean items; notifyView carries no data.
         */
        void initAdapterData(List<CourseItemBean> list);

        void notifyView();
    }

    interface Model {
    }

    interface Presenter {
        void onFirstLoad();

        void onRefresh();
    }
}
