/*
 * Handles the change-phone screen: input sizing and validation, sending a verification code with a
 * 120-second resend countdown, and submitting the new number. onSendCode chains the send-code
 * request into a one-second timer. While that timer runs, isCountDown stops onPhoneEdit from
 * re-enabling the send button. A successful change forces the user to log in again, and unregister
 * disposes the countdown.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.Editable;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.userModule.contract.SetNewPhoneContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SetNewPhonePresenter implements SetNewPhoneContract.Presenter {

    private SetNewPhoneContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;

    public SetNewPhonePresenter(SetNewPhoneContract.View view, RxAppCompatActivity rxAppCompatActivity){
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    }

    @Override
    public void onPhoneEdit(Editable s) {
        // An empty field uses size 16 and any text uses size 20. The send button follows phone
        // validity only while no countdown is running.
        mView.setPhoneEtTextSize(s.length()==0 ? 16 : 20);
        if(isCountDown) { return; }
        mView.setSendCodeEnable(
                ValidationUtils.verifyMobile(s.toString())
        );
    }

    @Override
    public void onInputPw(Editable s) {
        mView.setPwEtTextSize(s.length()==0 ? 16 : 20);
    }

    /**
     * isCountDown is true from a successful send until the timer completes. mCountDownDisposable
     * keeps the subscription so that unregister can stop the timer.
     */
    private boolean isCountDown;
    private Disposable mCountDownDisposable;
    @Override
    public void onSendCode(String phoneNumber) {
        mApi.sendCode3(
                MyApplication.getInstance().getUserId_2(),
                phoneNumber)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .flatMap(baseResponse -> {
                    // The progress dialog is closed here because the stream does not end with the
                    // response; it continues into the timer.
                    mView.dismissProgressDialog();
                    mView.showToast("验证码已发送");
                    mView.setSendCodeEnable(false);
                    isCountDown = true;
                    // Emits ticks 0 through 120, the first immediately and then one per second, so
                    // the countdown lasts about 120 seconds before completing.
                    return Observable.intervalRange(0,121, 0, 1, TimeUnit.SECONDS);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // On completion the button is re-enabled and its text restored. This runs only
                    // if the timer finishes, not if it is disposed first.
                    isCountDown = false;
                    mView.setSendCodeEnable(true);
                    mView.setSendCodeText("获取验证码");
                })
                .subscribe(new BaseObserver<Long>(mView) {
                    @Override
                    protected void onNextX(Long tick) {
                        // The text counts down from "120s后重新获取" at tick 0 to "0s后重新获取" at tick
                        // 120.
                        mView.setSendCodeText(120-tick+"s后重新获取");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mCountDownDisposable = d;
                    }
                });
    }

    @Override
    public void checkValidity(String phoneNumber, String code) {
        // Enabled only for a valid mobile number together with a code of exactly 6 characters.
        mView.setChangeEnable(
                ValidationUtils.verifyMobile(phoneNumber) && code.length()==6
        );
    }

    @Override
    public void changePhone(String phoneNumber, String code) {
        mApi.changePhone(
                MyApplication.getInstance().getUserId_2(),
                phoneNumber,
                code)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mView.showToast("更换手机号成功，请使用新手机号重新登录。");
                        // The screen is forced to quit after a successful change.
                        mView.forceQuit();
                    }
                });
    }

    @Override
    public void unregister() {
        // Disposing stops the countdown ticks. The complete handler does not run, so the button is
        // not reset.
        if(mCountDownDisposable != null) { mCountDownDisposable.dispose(); }
    }
}
