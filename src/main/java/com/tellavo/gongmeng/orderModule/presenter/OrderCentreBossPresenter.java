/*
 * Holds the view passed to its constructor and defines no further behaviour for the boss
 * order-centre screen.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import com.tellavo.gongmeng.orderModule.contract.OrderCentreBossContract;

public class OrderCentreBossPresenter implements OrderCentreBossContract.Presenter
{
    private OrderCentreBossContract.View mView;

    public OrderCentreBossPresenter(OrderCentreBossContract.View view)
    {
        mView = view;
    }
}
