/*
 * Defines the MVP contract for a paged, pull-to-refresh list of a team's invitation records. The
 * view hands its adapter list to the presenter once and is told to redraw after each page is
 * merged into it.
 */
package com.tellavo.gongmeng.teamModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;

import java.util.List;

public interface InvitedRecordContract {

    interface Model {

    }

    interface View extends IBaseRefreshView {

        void notifyView();

        void initAdapterData(List<InvitedBean.ResultBean> dataList);

    }

    interface Presenter {

        /**
         * 首次加载
         */
        void onFirstLoad();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 下拉刷新
         */
        void onRefresh();

    }

}
