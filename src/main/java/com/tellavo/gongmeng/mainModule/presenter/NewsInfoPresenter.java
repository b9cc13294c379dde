package com.tellavo.gongmeng.mainModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.mainModule.contract.NewsInfoContract;
import com.tellavo.gongmeng.mainModule.model.HomeApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class NewsInfoPresenter implements NewsInfoContract.Presenter {

    private NewsInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private HomeApi mHomeApi;

    public NewsInfoPresenter(NewsInfoContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mHomeApi = RetrofitHelper.getClient().create(HomeApi.class);
        intent.getStringExtra("newsId");

    }
}
