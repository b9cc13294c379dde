/*
 * Presenter for a feedback form: submit checks the text and, if it is present, sends it with the
 * current user id through UserInfoApi, then tells the view when the request succeeds.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.FeedBackContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    FeedBackContract.View mView;
    RxAppCompatActivity mRxAppCompatActivity;

    public FeedBackPresenter(FeedBackContract.View view, RxAppCompatActivity rx) {
        mView = view;
        mRxAppCompatActivity = rx;
    }

    @Override
    public void submit(String content) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows a tip and sends
        // nothing.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("请输入反馈信息！");
            return;
        }

        // A new API client is created on each submit, and the fixed arguments "1" and "APP" go
        // with every request.
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .feedback(MyApplication.getInstance().getUserId_2(), "1", content, "APP")
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // Runs only when handlerCode accepts the response.
                        mView.feedbackSucceed();
                    }
                });
    }
}
