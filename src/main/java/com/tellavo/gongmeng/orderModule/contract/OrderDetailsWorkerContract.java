/*
 * Pairs a worker-side order detail screen with its presenter. The presenter loads the order from
 * the launching Intent and handles receiving, sign-in, finishing, confirming, cancelling,
 * commission payment, evaluation, messaging and calling the boss. The view shows the order with an
 * integer type and opens the matching screens and dialogs. These include boss details, sign-in
 * with an id and address, cancellation, payment, the commission amount and success notices.
 */
package com.tellavo.gongmeng.orderModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;

import java.util.List;

public interface OrderDetailsWorkerContract {
    interface Model {
    }

    interface View extends IBaseView {
        void updateView(OrderDetailBean.OrderBean bean, int type);

        void startEvaluation(EvaluationTargetBean bean);

        void startPayment(PaymentInfoBean bean, int what);

        void okBack();

        void showPayCommission(double amount);

        void startBossDetail(String id);

        void showBossPhone(TeamLeaderPhoneBean bean);

        void startSignIn(String id, String address);

        void showSelectReasonDialog(List<String> reasons, int selected);

        void showCancelTips(String content);

        void startCancelActivity(OrderDetailBean.OrderBean bean, String orderNum, CancelInfoBean.DataBean data);

        void showCancelDialog();

        void showCancelSucceed();

        void startCall(String phone);

        void showSucceed();

        /**
         * Chat needs the boss id as its own argument besides the order bean.
         */
        void startIM(OrderDetailBean.OrderBean bean, String bossId);
    }

    interface Presenter {
        void getOrderDetail(Intent intent);

        void onCall();

        void onEvaluation();

        void onPayCommission(String orderId);

        void onBossInfoLayout();

        void orderReceiving();

        void onSignIn();

        void onFinishWork();

        void onSendMsg();

        void cancelOrder();

        /**
         * Overloads the no-argument cancelOrder with a reason type, free text and attached media.
         */
        void cancelOrder(int type, String content, List<EvaluationMediaBean> data);

        void onCancel();

        void getBossPhone();

        void confirmOrder();
    }
}
