/*
 * Pairs a boss-side order detail screen with its presenter. Presenter calls cover generating,
 * accepting, evaluating, paying, cancelling, complaining, messaging, calling and checking worker
 * info. The view answers by opening the matching screens or dialogs: worker or team selection,
 * cancellation, evaluation, payment, chat, complaint, phone call, reason picker and cancel tips.
 * okBack leaves the screen once an action completes.
 */
package com.tellavo.gongmeng.orderModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;

import java.util.List;

public interface OrderDetailsBossContract {
    interface Model {
    }

    interface View extends IBaseView {
        void updateView(OrderDetailBossBean.OrderArrayBean bean);

        void startSelectWorker(String orderNum, List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> workerList);

        void startCancelActivity(OrderDetailBossBean.OrderArrayBean bean, String orderNum, CancelInfoBean.DataBean data);

        void startEvaluation(OrderDetailBossBean.OrderArrayBean orderArrayBean);

        void startPayment(PaymentInfoBean bean, int what);

        void startIM(OrderDetailBossBean.OrderArrayBean orderArrayBean);

        void startComplaint(Intent intent);

        void showTeamLeaderPhone(TeamLeaderPhoneBean bean);

        void startCall(String phone);

        void showSelectReasonDialog(List<String> reasons, int selected);

        void showCancelTips(String content);

        void okBack();

        void startSelectTeam(String orderNum);

        void startWorkerInfo(String workerId);
    }

    interface Presenter {
        void generateOrder();

        void acceptance();

        void evaluation();

        void onSendMsg();

        void onCall();

        void cancelOrder();

        /**
         * Overloads the no-argument cancelOrder with a reason type, free text and attached media,
         * the same signature the worker contract uses.
         */
        void cancelOrder(int type, String content, List<EvaluationMediaBean> data);

        void getTeamLeaderPhone();

        void onComplaint();

        void onCheckWorkerInfo();

        void onCancel();

        void onPayment();
    }
}
