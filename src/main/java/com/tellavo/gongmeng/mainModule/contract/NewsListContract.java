/*
 * Defines the news list MVP contract, with paging and refresh calls on the presenter and adapter
 * set-up and redraw calls on the view.
 */
package com.tellavo.gongmeng.mainModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.mainModule.model.bean.NewsListBean;

import java.util.List;

public interface NewsListContract {

    interface View extends IBaseRefreshView {

        /**
         * NewsListPresenter passes its own backing list here once; later changes to that list are
         * signalled only through notifyView.
         */
        void initAdapterData(List<NewsListBean.ResultBean> resultBeans);

        void notifyView();
    }

    interface Model {

    }

    interface Presenter {

        void onFirstLoad();

        void loadMore();

        void onRefresh();

    }
}
