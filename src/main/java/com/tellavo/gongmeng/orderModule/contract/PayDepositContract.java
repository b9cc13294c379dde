/*
 * Pairs a deposit payment screen with its presenter. onPay gets the balance, wechat, ali and bank
 * checked flags. The view can show a password dialog, onBalancePay takes the entered code, and
 * close ends the screen.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;

public interface PayDepositContract {
    interface Model {
    }

    interface View extends IBaseView {
        void close();

        void updateView(PaymentInfoBean bean);

        void showEnterPasswordDialog();
    }

    interface Presenter {
        void onPay(boolean isCheckBalance, boolean isCheckWechat, boolean isCheckAli, boolean isCheckBank);

        void onBalancePay(String code);
    }
}
