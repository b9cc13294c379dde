/*
 * Contract for the points screen: the presenter requests data by page number, and the view
 * receives the result as a MyPointBean through updateView.
 */
package com.tellavo.gongmeng.walletModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.walletModule.model.MyPointBean;

public interface MyPointContract {
    interface View extends IBaseView {
        void updateView(MyPointBean bean);
    }

    interface Presenter {

        void getDepositHome(int page);
    }

    interface Model {
    }
}
