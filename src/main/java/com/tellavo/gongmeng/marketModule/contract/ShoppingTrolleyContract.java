/*
 * Declares the roles of a cart of reservations. The presenter loads, refreshes, clears invalid
 * entries, changes one entry, checks items singly or all at once, deletes singly or in batch, and
 * submits. The view fills and refreshes its list, reports deletions, and updates the title and
 * status bar. It then starts order placement with a list of ReservesBean.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;

import java.util.List;

public interface ShoppingTrolleyContract {

    interface Model {

    }

    interface View extends IBaseView {

        void refreshView();

        void refresh();

        void initAdapterData(List<ShoppingTrolleyBean.ReservesBean> reserveList);

        void notifyView();

        void initSelectWorkerDialog(ShoppingTrolleyBean.ReservesBean reserveBean);

        void deleteItemCompleted(int position);

        void setTitleText(int value);

        /**
         * Takes the select-all state, the total as a double and the count as an int.
         */
        void updateStatusBar(boolean isSelectAll, double totalMoney, int number);

        void deleteCompleted();

        void startPlaceOrder(List<ShoppingTrolleyBean.ReservesBean> reserveList);
    }

    interface Presenter {

        void onFirstLoad();

        void onRefresh();

        void clearInvalid();

        /**
         * Takes the entry itself, not a position as deleteItem and onCheckItem do.
         */
        void modifyType(ShoppingTrolleyBean.ReservesBean reservesBean);

        void deleteItem(int position);

        void onCheckItem(int position);

        void checkAll(boolean isChecked);

        void lumpSum();

        void batchDelete();

        void onSubmit();
    }
}
