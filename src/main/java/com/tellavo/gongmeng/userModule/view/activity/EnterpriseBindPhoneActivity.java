/*
 * Verifies the user's stored phone number with an SMS code and then sends the user on to signing.
 * On open it requests a code with type "9", and only an accepted request starts a 60-second
 * countdown on the resend button. Confirm submits the phone and the typed code; on success it
 * posts an RxBus event of type 1003, opens SignActivity with the returned URL and finishes. The
 * countdown subscription is saved so onDestroy can dispose it.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 企业绑定手机号
 */

public class EnterpriseBindPhoneActivity extends BaseActivity {

    public static final int TYPE_BIND_PHONE = 1001;
    public static final int TYPE_SIGN = 2001;

    EditText mCodeEt;
    TextView mConfirmBtn;

    TextView mPhoneTv;
    TextView mSendCodeTv;

    UserInfoApi mUserInfoApi;

    Disposable mCountDownDisposable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name_send_code;
    }

    @Override
    protected void initData() {
        // Shows the stored phone number in the form Tools.phoneEncryption returns; the raw number
        // is used for the requests.
        mPhoneTv.setText(Tools.phoneEncryption(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone()));
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Confirm becomes available once the code has 5 or more characters.
                mConfirmBtn.setEnabled(mCodeEt.getText().length() >= 5);
            }
        });

        // One API proxy, built from the shared Retrofit client, serves the initial send, the
        // resend and the bind calls.
        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        // The filter passes only responses that ServiceErrorHandler.handlerCode accepts, so the
        // countdown starts only after the server has accepted the send.
        mUserInfoApi.sendAllinPayCode(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(), "9")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse o) {
                        sendCode();
                    }
                });
    }

    /**
     * Disabling the resend view blocks taps on it while the countdown runs, and completion turns
     * it back on.
     */
    private void sendCode() {
        showToast("验证码已发送");
        mSendCodeTv.setEnabled(false);
        // Emits 0 through 60: the first value comes at once, then one per second. The label reads
        // 60 - value, going from "60s" at 0 to "0s" at 60, and completion after about 60 seconds
        // restores the resend text.
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mSendCodeTv.setEnabled(true);
                    mSendCodeTv.setText("重新发送");
                })
                .subscribe(new BaseObserver<Long>(this) {

                    @Override
                    protected void onNextX(Long aLong) {
                        mSendCodeTv.setText((60 - aLong) + "s");
                    }

                    // The disposable is saved so onDestroy can stop the timer and it does not
                    // touch views after the screen is gone.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mCountDownDisposable = d;
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv: {
                finish();
                break;
            }
            case R.id.confirm_btn: {
                // Sends the stored phone with the typed code; the returned data string is used as
                // the sign URL.
                mUserInfoApi.bindAllinPayPhone(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(), mCodeEt.getText().toString())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<TextBean>(this) {
                            @Override
                            protected void onNextX(TextBean data) {
                                // The 1003 event is posted before SignActivity starts and this
                                // screen finishes.
                                RxBus.get().post(new EventMsg(1003, ""));
                                Intent intent = new Intent(mContext, SignActivity.class);
                                intent.putExtra("signUrl", data.getData());
                                intent.putExtra("isRealNameStart", true);
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
            }
            case R.id.send_code_tv: {
                mUserInfoApi.sendAllinPayCode(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(), "9")
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse o) {
                                sendCode();
                            }
                        });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result for request 1028 is passed on to this activity's caller as OK before
            // finishing.
            if (requestCode == 1028) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when no accepted send ever started a countdown.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }
}
