/*
 * Confirms a payment for one order with an SMS verification code. initData reads the order number,
 * success tip, button label and phone from the launching Intent. It shows the phone through
 * Tools.phoneEncryption, starts the 60-second resend countdown and creates the OrderCenterApi
 * client. Each edit to the code field re-checks whether the confirm button may be enabled.
 * Confirming posts the code with payByBackSMS and returns RESULT_OK on success. A business error
 * other than codes 65537 and 65539 locks the confirm button for about five seconds through
 * mIsLock, and checkBtnEnabled respects that lock.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PaymentSendCodeActivity extends BaseActivity {

    /**
     * Set by PaymentSendCodeActivity_ViewBinding; initData dereferences all four, so they must be
     * bound before it runs.
     */
    TextView mPhoneTv;
    EditText mCodeEt;
    TextView mSendCodeTv;
    TextView mConfirmBtn;

    /**
     * Created at the end of initData; both network calls in onViewClicked dereference it.
     */
    OrderCenterApi mApi;
    String         mBizOrderNo;// 订单号
    String         mSucceedTips;// 支付成功提示
    String         mBtnText;// 确认按钮显示文案

    /**
     * Holds the subscription of the latest resend countdown so onDestroy can stop it; the
     * confirm-lock countdown is not stored here.
     */
    private Disposable mCountDownDisposable;
    /**
     * True while the confirm button is in its post-error lock; checkBtnEnabled keeps the button
     * disabled while it is set, whatever the typed code.
     */
    boolean            mIsLock   = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_send_code;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mBizOrderNo = intent.getStringExtra("orderCode");
        mSucceedTips = intent.getStringExtra("tips");
        mBtnText = intent.getStringExtra("btnText");
        String bindPhone = intent.getStringExtra("bindPhone");

        // Falls back to a default label when the extra is absent or empty; lockBtn later restores
        // this same text.
        if (TextUtils.isEmpty(mBtnText))
            mBtnText = "确认支付";
        mConfirmBtn.setText(mBtnText);

        // sendCode only shows a toast and starts the countdown without sending any request, so it
        // can run before mApi exists.
        sendCode();

        // 显示绑定手机号
        if (TextUtils.isEmpty(bindPhone)) {
            // An empty extra falls back to the phone of the user stored in
            // SharedPreferencesManager.
            bindPhone = SharedPreferencesManager.getInstance().getUser().getInfo().getPhone();
        }
        bindPhone = Tools.phoneEncryption(bindPhone);
        mPhoneTv.setText(bindPhone);

        // Each edit re-runs the enable check, so the button follows the code length as the user
        // types.
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkBtnEnabled();
            }
        });

        mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
    }

    /**
     * Enables confirm only when not locked and the code has at least 5 characters: "1234" leaves
     * it disabled, while "12345" enables it unless mIsLock is true.
     */
    private void checkBtnEnabled() {
        mConfirmBtn.setEnabled(!mIsLock && mCodeEt.getText().length() >= 5);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        showToast("验证码已发送");
        // The send label stays disabled for the whole countdown and is re-enabled only in
        // doOnComplete.
        mSendCodeTv.setEnabled(false);

        // Emits 0 through 60, the first immediately and then one per second, so the countdown
        // lasts about 60 seconds; observeOn moves the label updates onto the main thread.
        Observable.intervalRange(0, 61, 0L, 1L, TimeUnit.SECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnComplete(() -> {
                      mSendCodeTv.setEnabled(true);
                      mSendCodeTv.setText("重新发送");
                  })
                  .subscribe(new Observer<Long>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          // Kept so onDestroy can dispose the countdown and stop it touching the
                          // view after the screen closes.
                          mCountDownDisposable = d;
                      }

                      @Override
                      public void onNext(Long aLong) {
                          // The subtraction runs before the string concatenation: tick 0 shows
                          // "60s" and tick 60 shows "0s".
                          mSendCodeTv.setText(60 - aLong + "s");
                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onComplete() {
                      }
                  });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_code_tv:

                // Asks the server to resend the code. Only a response that passes
                // ServiceErrorHandler.handlerCode reaches onNextX, which restarts the countdown.
                mApi.resendPaySMS(mBizOrderNo)
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<BaseResponse>(this) {
                        @Override
                        protected void onNextX(BaseResponse responseHome) {
                            sendCode();
                        }
                    });
                break;
            case R.id.confirm_btn:
                // Submits the typed code for this order with the user id from MyApplication;
                // responses rejected by the filter never reach onNextX.
                mApi.payByBackSMS(MyApplication.getInstance().getUserId_2(), mBizOrderNo, mCodeEt.getText().toString())
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<BaseResponse>(this) {
                        @Override
                        protected void onNextX(BaseResponse response) {
                            // On success the caller gets RESULT_OK, and the screen closes after
                            // showing the tip passed in as "tips".
                            showToast(mSucceedTips);
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ServiceException) {
                                ServiceException serviceException = (ServiceException) e;
                                // Codes 65537 and 65539 go to the default BaseObserver error
                                // handling instead of the lock below.
                                if (serviceException.getCode() == 65537 ||
                                    serviceException.getCode() == 65539) {
                                    super.onError(e);
                                    return;
                                }

                                // Any other ServiceException locks the confirm button, closes the
                                // progress dialog and shows the server's message.
                                lockBtn();
                                dismissProgressDialog();
                                showTips(serviceException.getMsg());
                                return;
                            }

                            // Errors that are not a ServiceException also use the default
                            // handling.
                            super.onError(e);
                        }
                    });
                break;
        }
    }

    /**
     * 锁定支付按钮
     */
    private void lockBtn() {
        // Set before the countdown starts so a text change during the lock cannot re-enable the
        // button.
        mIsLock = true;
        mConfirmBtn.setEnabled(false);

        // Emits 0 through 5 a second apart, so the label shows 5s down to 0s; the stream is tied
        // to this activity through RxUtils.bindLifecycle.
        Observable.intervalRange(0, 6, 0L, 1L, TimeUnit.SECONDS)
                  .compose(RxUtils.rxSchedulerHelper())
                  .compose(RxUtils.bindLifecycle(this))
                  .subscribe(new Observer<Long>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                      }

                      @Override
                      public void onNext(Long aLong) {
                          mConfirmBtn.setText("稍后重试(" + (5 - aLong) + "s)");
                      }

                      @Override
                      public void onError(Throwable e) {
                      }

                      @Override
                      public void onComplete() {
                          // Clears the lock, restores the label and re-checks the code length, so
                          // the button comes back enabled only if the current input still
                          // qualifies.
                          mIsLock = false;
                          mConfirmBtn.setText(mBtnText);
                          checkBtnEnabled();
                      }
                  });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against onDestroy running before sendCode has subscribed.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }
}
