/*
 * Pairs a worker's paged order list with its presenter. The presenter refreshes, loads more,
 * switches pages and acts on a single order: open details, contact the boss, finish work or
 * confirm. The view replaces or appends data, redraws given positions or the whole list, and opens
 * details, a phone call, the boss phone dialog or payment.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterWorkerBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;

import java.util.List;

public interface OrderListWorkerContract {
    interface Model {
    }

    interface View extends IBaseView {
        void updateList(List<OrderCenterWorkerBean.ResultBean> list);

        void addDate(List<OrderCenterWorkerBean.ResultBean> list);

        void startOrderDetails(OrderDetailBean.OrderBean orderBean);

        void startCall(String phone);

        /**
         * Takes the positions of the rows to redraw.
         */
        void notifyPosition(List<Integer> data);

        void refresh();

        void showBossPhone(TeamLeaderPhoneBean bean);

        void startPayment(PaymentInfoBean bean, int what);
    }

    interface Presenter {
        void getOrderDetails(OrderCenterWorkerBean.ResultBean bean);

        void onChangePage();

        void contactBoss(OrderCenterWorkerBean.ResultBean bean);

        void onFinishWork(OrderCenterWorkerBean.ResultBean bean);

        void loadMore();

        void onRefresh();

        void confirmOrder(OrderCenterWorkerBean.ResultBean bean);
    }
}
