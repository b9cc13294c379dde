/*
 * Pairs a paged team member list with its presenter, which refreshes and loads more. The view
 * shows the total split into positive and auxiliary counts and fills or redraws the list. It also
 * reports a load failure, the end of data or a network error message.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.TeamMembersBean;

import java.util.List;

public interface TeamMembersContract {
    interface Model {
    }

    interface View extends IBaseView {
        void showTeamSum(int memberAmount, int positiveMember, int auxiliaryMember);

        void initAdapterData(List<TeamMembersBean.MembersInfoBean> data);

        void notifyView();

        void loadFail();

        void loadMoreEnd();

        void showNetworkErrorView(String msg);
    }

    interface Presenter {
        void onRefresh();

        void loadMore();
    }
}
