/*
 * Lets the user choose a team for an existing order and submits the choice to create the team
 * order, returning payment data. The constructor takes the order id and team list from the
 * launching intent and gives the same list to the view's adapter, so a choice position indexes
 * mDataList directly. onSubmit treats -1 as "nothing chosen" and shows a tip instead of sending a
 * request.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.orderModule.contract.SelectTeamContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTeamPresenter implements SelectTeamContract.Presenter{
    private OrderCenterApi mApi;
    private SelectTeamContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private List<TeamWorkerListBean.DataBean.RowsBean> mDataList;
    private String mOrderId;

    public SelectTeamPresenter(SelectTeamContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent){
        mView=view;
        mRxAppCompatActivity=rxAppCompatActivity;
        mApi= RetrofitHelper.getClient().create(OrderCenterApi.class);

        mOrderId=intent.getStringExtra("orderId");
        // Unchecked cast of the serializable "teamList" extra; it is passed to the adapter
        // unchanged.
        mDataList= (List<TeamWorkerListBean.DataBean.RowsBean>) intent.getSerializableExtra("teamList");
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onSubmit(int choicePosition) {
        if(choicePosition==-1)
            mView.showTips("请选择一个班组下单");
        else {

            // The request is sent as a map with userId, orderId and the teamId of the chosen row.
            Map<String,String> map=new HashMap<>();
            map.put("userId",MyApplication.getInstance().getUserId_2());
            map.put("orderId",mOrderId);
            map.put("teamId", mDataList.get(choicePosition).getTeamId());
            mApi.generateOrderTeam(map)
                    .compose(RxUtils.commonSettingA(mView,mRxAppCompatActivity,true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PaymentInfoBean>(mView) {
                        @Override
                        protected void onNextX(PaymentInfoBean paymentInfoBean) {

                            // The deadline is computed here, not taken from the reply: 30*60*1000
                            // is 1,800,000 ms, thirty minutes from now, and fits in an int before
                            // it is added to the long time.
                            paymentInfoBean.setPayEndTime(Calendar.getInstance().getTimeInMillis()+30*60*1000);
                            mView.startPayment(paymentInfoBean);
                        }
                    });
        }
    }
}
