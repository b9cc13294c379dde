/*
 * Defines the MVP contract for a screen that lists a team's invitation records with refresh and
 * paging. The same screen lets the user enter a phone number to invite someone, and the presenter
 * drives the view through these callbacks.
 */
package com.tellavo.gongmeng.teamModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;

import java.util.List;

public interface AddMemberContract {

    interface Model {

    }

    interface View extends IBaseRefreshView {

        void notifyView();

        /**
         * AddMemberPresenter passes View.GONE when the loaded list is empty and View.VISIBLE
         * otherwise.
         */
        void recordVisibility(int visibility);

        void initAdapterData(List<InvitedBean.ResultBean> dataList);

        /**
         * AddMemberPresenter calls this only after the text passes mobile-number validation,
         * together with the team id from its launching intent.
         */
        void startInvited(String etSearch, String mTeamId);

        @Override
        void loadMoreEnd();

    }

    interface Presenter {

        /**
         * 首次加载
         */
        void onFirstLoad();

        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void loadMore();

        void onSubmit(String string);

    }

}
