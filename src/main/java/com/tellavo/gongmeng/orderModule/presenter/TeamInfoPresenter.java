/*
 * Listens on RxBus for EventMsg events from the moment it is built, tied to the given activity,
 * and passes the message of every event with type 1018 to the view's updateOrders.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.contract.TeamInfoContract;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

public class TeamInfoPresenter implements TeamInfoContract.Presenter{
    private TeamInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    public TeamInfoPresenter(TeamInfoContract.View view, RxAppCompatActivity context){
        mView=view;
        mRxAppCompatActivity=context;


        // The subscription is made in the constructor, so events posted before the presenter
        // exists are not received here.
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class)
                .subscribe(new Consumer<EventMsg>() {
                    @Override
                    public void accept(EventMsg eventMsg) throws Exception {
                        if(eventMsg.getMsgType()==1018)
                            mView.updateOrders(eventMsg.getMsg());
                    }
                });
    }
}
