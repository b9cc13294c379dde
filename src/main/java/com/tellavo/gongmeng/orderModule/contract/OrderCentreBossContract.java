/*
 * Groups empty Model, View and Presenter interfaces; View inherits everything from IBaseView.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface OrderCentreBossContract {
    interface Model {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
