/*
 * Defines the MVP contract for a paged list of the user's teams. Tapping an item reports its
 * position so the presenter can open that team's details, and the view can show or hide the entry
 * for creating a team.
 */
package com.tellavo.gongmeng.teamModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.teamModule.model.bean.TeamListBean;

import java.util.List;

public interface MyTeamContract {

    interface Model {

    }

    interface View extends IBaseRefreshView {

        void notifyView();

        void startInfo(TeamListBean.ResultBean resultBean);

        void initAdapterData(List<TeamListBean.ResultBean> dataList);

        void refresh();

        void createVisible(boolean isVisible);

    }

    interface Presenter {

        void onFirstLoad();

        void onRefresh();

        void loadMore();

        /**
         * Receives the adapter position, which the presenter maps back to the matching entry of
         * the list it gave to initAdapterData.
         */
        void onClickItem(int position);

    }

}
