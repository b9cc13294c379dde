/*
 * Lets the user choose one worker for an existing order and creates the worker order, returning
 * payment data. The constructor reads the order id and worker list from the intent and gives that
 * list to the view's adapter, so a choice position indexes mDataList. A position of -1 shows a tip
 * instead of sending a request.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.orderModule.contract.SelectWorkerContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectWorkerPresenter implements SelectWorkerContract.Presenter{

    private OrderCenterApi mApi;
    private SelectWorkerContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    /**
     * The empty list set here is replaced in the constructor by the intent's "workerList" extra.
     */
    private List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> mDataList=new ArrayList<>();
    private String mOrderId;

    public SelectWorkerPresenter(SelectWorkerContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent){
        mView=view;
        mRxAppCompatActivity=rxAppCompatActivity;
        mApi= RetrofitHelper.getClient().create(OrderCenterApi.class);

        mOrderId=intent.getStringExtra("orderId");
        mDataList= (List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean>) intent.getSerializableExtra("workerList");
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onSubmit(int choicePosition) {
        if(choicePosition==-1)
            mView.showTips("请选择一个工人下单");
        else
        mApi.generateOrderWorker(MyApplication.getInstance().getUserId_2(),mDataList.get(choicePosition).getWorkerUserId(),mOrderId)
                .compose(RxUtils.commonSettingA(mView,mRxAppCompatActivity,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                    @Override
                    protected void onNextX(PaymentInfoBean paymentInfoBean) {

                        // Payment must be made within thirty minutes (1,800,000 ms) of the reply
                        // arriving, measured on the device clock.
                        paymentInfoBean.setPayEndTime(Calendar.getInstance().getTimeInMillis()+30*60*1000);
                        mView.startPayment(paymentInfoBean);
                    }
                });

    }
}
