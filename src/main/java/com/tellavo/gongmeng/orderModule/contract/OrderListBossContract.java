/*
 * Pairs a boss's paged order list with its presenter. The presenter refreshes, loads more,
 * switches pages and acts on single orders: call, accept, generate, open details. It also handles
 * multi-selection through onSelectItem, onCheckAll and batchPayment. The view replaces or appends
 * list data and redraws single positions or everything. It also opens payment, evaluation, detail,
 * worker and team selection screens.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;

import java.util.List;

public interface OrderListBossContract {
    interface Model {
    }

    interface View extends IBaseView {
        void updateList(List<OrderCenterBossBean.ListBean> list);

        void addDate(List<OrderCenterBossBean.ListBean> list);

        void startCall(String phone);

        void startPayment(PaymentInfoBean info, int what);

        void startEvaluation(OrderCenterBossBean.ListBean bean);

        void startOrderDetails(OrderDetailBossBean.OrderArrayBean orderArrayBean);

        void startSelectWorker(String orderNum, List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> workerList);

        /**
         * Takes a list of positions so only the changed rows are redrawn, unlike
         * notifyDataSetChanged.
         */
        void notifyPosition(List<Integer> data);

        void notifyDataSetChanged();

        void scrollBottom(int lastPosition);

        /**
         * The submit bar shows how many orders are selected and whether check-all is on.
         */
        void showSubmitLayout(int size, boolean isCheckAll);

        /**
         * Shows the combined price split into deposit and balance, with the number of orders it
         * covers.
         */
        void showPrice(double totalPrice, double depositPrice, double balancePrice, int size);

        void startSelectTeam(String orderNum, List<TeamWorkerListBean.DataBean.RowsBean> data);

        void showTeamLeaderPhone(TeamLeaderPhoneBean data);
    }

    interface Presenter {
        void getOrderList();

        void onChangePage();

        void onCall(OrderCenterBossBean.ListBean bean);

        void acceptance(OrderCenterBossBean.ListBean bean);

        void generateOrder(OrderCenterBossBean.ListBean bean);

        void getOrderDetail(OrderCenterBossBean.ListBean bean);

        void onRefresh();

        void loadMore();

        void onSelectItem(List<OrderCenterBossBean.ListBean> data, int position);

        void onCheckAll(List<OrderCenterBossBean.ListBean> data, boolean isCheckAll);

        void batchPayment(List<OrderCenterBossBean.ListBean> data);
    }
}
