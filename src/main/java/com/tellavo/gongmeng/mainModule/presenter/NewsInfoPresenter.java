/*
 * Reports that a news article was read. The constructor sends the current user ID and the intent's
 * newsId extra to the news_click endpoint, and the call starts as soon as the presenter is built.
 * The response passes through the shared RxUtils and ServiceErrorHandler chain, but its body is
 * not used.
 */
package com.tellavo.gongmeng.mainModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.contract.NewsInfoContract;
import com.tellavo.gongmeng.mainModule.model.HomeApi;
import com.tellavo.gongmeng.mainModule.model.bean.NewsInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class NewsInfoPresenter implements NewsInfoContract.Presenter {

    private NewsInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private HomeApi mHomeApi;

    public NewsInfoPresenter(NewsInfoContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mHomeApi = RetrofitHelper.getClient().create(HomeApi.class);
        // 阅读：上报文章被读
        mHomeApi.getNewsInfo(MyApplication.getInstance().getUserId_2(), intent.getStringExtra("newsId"))
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<NewsInfoBean>(mView) {
                    @Override
                    protected void onNextX(NewsInfoBean bean) {
                    }
                });

    }
}
