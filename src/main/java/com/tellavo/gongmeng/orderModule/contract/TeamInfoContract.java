/*
 * Lets the view show a new order amount, passed as a string; the presenter declares nothing.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface TeamInfoContract {
    interface Model {
    }

    interface View extends IBaseView {
        void updateOrders(String newOrderAmount);
    }

    interface Presenter {
    }
}
