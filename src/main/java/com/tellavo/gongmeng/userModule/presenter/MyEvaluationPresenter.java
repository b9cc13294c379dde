/*
 * Stores the view and the activity passed to it. It declares no presenter methods of its own and
 * sends no requests.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.userModule.contract.MyEvaluationContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class MyEvaluationPresenter implements MyEvaluationContract.Presenter {

    private MyEvaluationContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;
    public MyEvaluationPresenter(MyEvaluationContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
    }
}
