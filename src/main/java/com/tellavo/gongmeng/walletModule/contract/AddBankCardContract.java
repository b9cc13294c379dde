/*
 * Contract for adding a bank card: the view shows name and ID and exits with a result code, and
 * the presenter submits the card number.
 */
package com.tellavo.gongmeng.walletModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface AddBankCardContract {
    interface View extends IBaseView {
        void showUserInfo(String name, String idCard);
        void back(int resultCode);
    }

    interface Presenter {


        void onSubmit(String number);
    }

    interface Model {
    }
}
