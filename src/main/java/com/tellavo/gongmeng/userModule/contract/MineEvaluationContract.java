/*
 * Declares a paged list of the user's evaluations: the presenter refreshes or loads more rows, and
 * the view binds and redraws that list.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;

import java.util.List;

public interface MineEvaluationContract {

    interface View extends IBaseView{

        void initAdapterData(List<MyEvaluationBean.DataBean.RowsBean> list);

        void notifyView();
    }

    interface Presenter {

        void onRefresh();

        void loadMore();
    }

    interface Model {
    }
}
