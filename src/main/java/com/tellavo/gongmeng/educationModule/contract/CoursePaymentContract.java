/*
 * Declares the view and presenter interfaces for paying for a course; the model interface declares
 * no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface CoursePaymentContract {
    interface View extends IBaseView {
        /**
         * 更新余额
         *
         * @param balance 余额
         */
        void updateView(double balance);

        /**
         * 显示输入密码框
         */
        void showEnterPasswordDialog();

        /**
         * 返回
         */
        void back();
    }

    interface Model {
    }

    interface Presenter {
        void onBalancePay(String password);

        /**
         * Takes one flag per payment method, so a caller passes all four choices together; a
         * balance payment's password goes to onBalancePay.
         */
        void onPay(boolean useBalanceSelected, boolean useWeChatSelected, boolean useAliPaySelected, boolean useUnionPaySelected);
    }
}
