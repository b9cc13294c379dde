/*
 * Contract for the system message list. The view shows messages and either routes to order, order
 * receiving, boss market, balance or qualification screens, or shows a team invitation. The
 * presenter handles the first load, refresh, paging and marking everything read.
 */
package com.tellavo.gongmeng.messageModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.messageModule.model.bean.SystemMsgListBean;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedMsgBean;

import java.util.List;

public interface SystemMsgContract {
    interface View extends IBaseView {
        void initAdapterData(List<SystemMsgListBean.ResultBean> list);

        void notifyView();

        void startOrder(Intent intent);

        void startOrderReceiving(String orderId);

        void startBossMarket(String bossId, String companyName);

        void showTeamInvited(InvitedMsgBean invitedMsgBean, String id);

        void startBalanceDetail();

        void startQualificationDetail(String msgId);
    }

    interface Model {
    }

    interface Presenter {
        void onClickItem(int position);

        void onFirstLoad();

        void onRefresh();

        void loadMore();

        void readAll();

        /**
         * Answers the invitation carried by msgId; agree selects accepting or declining.
         */
        void handlerInvited(String msgId, boolean agree);
    }
}
