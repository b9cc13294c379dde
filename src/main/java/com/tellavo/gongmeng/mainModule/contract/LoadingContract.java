/*
 * Defines the loading screen's MVP contract, whose view either opens login or opens main.
 */
package com.tellavo.gongmeng.mainModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface LoadingContract {

    interface View extends IBaseView {

        void startLogin();

        void startMain();
    }

    interface Model {

    }

    interface Presenter {

    }
}
