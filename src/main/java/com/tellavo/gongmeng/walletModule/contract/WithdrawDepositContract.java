/*
 * Empty view, presenter and model roles; only the view gains members, those inherited from
 * IBaseView.
 */
package com.tellavo.gongmeng.walletModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface WithdrawDepositContract {
    interface View extends IBaseView {

    }

    interface Presenter {


    }

    interface Model {
    }
}
