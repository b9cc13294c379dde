/*
 * Contract for the wallet screen: the presenter handles onCard, and the view can open the card
 * screen or show real-name tips.
 */
package com.tellavo.gongmeng.walletModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface WalletContract {
    interface View extends IBaseView {
        void startCard();

        void showRealNameTips();
    }

    interface Presenter {

        void onCard();
    }

    interface Model {
    }
}
