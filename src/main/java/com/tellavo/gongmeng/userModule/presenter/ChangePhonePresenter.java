/*
 * Presenter for the first step of changing the phone number: it sends a verification code for the
 * current user, runs a resend countdown on the button, and checks the entered code before moving
 * on to the new-phone step. onSendCode chains the send request into a 121-tick timer and keeps the
 * subscription's Disposable in mCountDownDisposable. unregister disposes that Disposable so the
 * timer stops driving the view. onChange validates the code and calls startNewPhone when the
 * response is accepted.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.Editable;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.ChangePhoneContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {
    private ChangePhoneContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;
    private Disposable mCountDownDisposable;

    public ChangePhonePresenter(ChangePhoneContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    }

    @Override
    public void onInputCode(Editable s) {
        // Text size is 16 while the code field is empty and 18 once it holds any character.
        mView.setCodeEtTextSize(s.length() == 0 ? 16 : 18);
    }

    @Override
    public void onSendCode() {
        // The button is disabled before the request, so repeated taps cannot send another code
        // while one is pending.
        mView.setSendCodeEnable(false);
        mApi.sendCode2(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .flatMap((BaseResponse response) -> {
                    mView.dismissProgressDialog();
                    mView.showToast("验证码已发送");
                    mView.setSendCodeEnable(false);
                    // The server reply is replaced by a timer emitting 0 to 120, one value per
                    // second, starting at once. If handlerCode rejects the reply, the item is
                    // dropped, the chain simply completes and doOnComplete re-enables the button.
                    return Observable.intervalRange(0, 121, 0, 1, TimeUnit.SECONDS);
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Runs after the last tick, or when nothing passed the filter, and restores
                    // the button with its default text; doOnError does the same when the chain
                    // fails.
                    mView.setSendCodeEnable(true);
                    mView.setSendCodeText("获取验证码");
                })
                .doOnError(throwable -> {
                    mView.setSendCodeEnable(true);
                    mView.setSendCodeText("获取验证码");
                })
                .subscribe(new BaseObserver<Long>(mView) {
                    @Override
                    protected void onNextX(Long s) {
                        // As s runs from 0 to 120, the label counts down from 120 seconds to 0;
                        // for example, tick 5 shows 115.
                        mView.setSendCodeText(120 - s + "s后重新获取");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable of the whole chain is kept, so unregister cancels both a
                        // pending request and the running countdown.
                        mCountDownDisposable = d;
                    }
                });
    }

    @Override
    public void unregister() {
        // The field is null until onSendCode has subscribed; disposing it stops the ticks from
        // reaching a view that has been closed.
        if (null != mCountDownDisposable)
            mCountDownDisposable.dispose();
    }

    @Override
    public void onChange(String code) {
        mApi.validateCode(MyApplication.getInstance().getUserId_2(), code)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse s) {
                        mView.startNewPhone();
                    }
                });
    }
}
