/*
 * Declares a paged, refreshable collection list with deletion. The presenter loads, refreshes and
 * pages rows, deletes in batch, or cancels one entry by position. The view redraws, resets scroll,
 * updates its title and is told when either kind of deletion completes.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.userModule.model.bean.CollectListBean;

import java.util.List;

public interface MyCollectContract {

    interface View extends IBaseRefreshView{

        void initAdapterData(List<CollectListBean.DataBean.RowsBean> list);

        void notifyView();

        void resetScroll();

        void updateTitle(String title);

        void batchDeleteCompleted();

        void deleteCompleted();
    }

    interface Presenter {

        void onFirstLoad();

        void onRefresh();

        void loadMore();

        void batchDelete();

        /**
         * position indexes the list passed to initAdapterData.
         */
        void cancelCollect(int position);
    }

    interface Model {
    }
}
