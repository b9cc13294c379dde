/*
 * Declares the roles for confirming an order. The presenter reads its input from an Intent, loads
 * the default address, lets another address be chosen, and submits labels with a remark. The view
 * shows the reserved workers, a price breakdown, and the address or an add-address prompt, then
 * starts payment with a PaymentInfoBean.
 */
package com.tellavo.gongmeng.marketModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;

import java.util.List;

public interface OrderConfirmationContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateWorkerInfo(List<ShoppingTrolleyBean.ReservesBean> workers);

        /**
         * Prices are doubles and the count is an int. type is an int whose values this interface
         * does not define.
         */
        void showPriceDetail(int number, double unitPrice, double overtimePay, double totalPrice, int type);

        void updateAddress(AddressInfoBean.AddressBean address);

        void showAddLayout();

        void startAddressList(AddressInfoBean.AddressBean defAddress);

        void startPayment(PaymentInfoBean data);
    }

    interface Presenter {

        void initView(Intent data);

        void getDefaultAddress();

        void onSelectAddress();

        /**
         * Overloads the no-argument onSelectAddress with an Intent form. The view's
         * startAddressList receives the default AddressBean.
         */
        void onSelectAddress(Intent data);

        void onSubmit(List<LabelBean> labelList, String remark);
    }
}
