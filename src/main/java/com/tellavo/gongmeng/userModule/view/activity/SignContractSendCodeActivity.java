/*
 * Runs the SMS-code step for electronic contract signing. On opening it shows the saved user's
 * phone number masked and asks the server for a code with the fixed type argument "9". When the
 * server accepts, a 60-second resend countdown starts. Typing at least five characters enables
 * confirm, which sends the phone and code to the bind request. On success it posts event 1003 on
 * RxBus, opens SignActivity with the returned URL and closes. The countdown's Disposable lives in
 * a field so onDestroy can stop it.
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

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 移动端电子签约发送验证码
 *
 */
public class SignContractSendCodeActivity extends BaseActivity {

    @BindView(R.id.phone_tv)
    TextView            mPhoneTv;
    @BindView(R.id.code_et)
    EditText            mCodeEt;
    @BindView(R.id.send_code_tv)
    TextView            mSendCodeTv;
    @BindView(R.id.confirm_btn)
    TextView            mConfirmBtn;

    /**
     * Holds the countdown subscription from the latest sendCode call so onDestroy can dispose it;
     * stays null until a code request succeeds.
     */
    private Disposable  mCountDownDisposable;   // 验证码倒计时

    /**
     * Created in initData; onViewClicked uses it without a null check, so initData must run before
     * any click.
     */
    UserInfoApi mUserInfoApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name_send_code;
    }

    @Override
    protected void initData() {
        // Only the displayed text is masked by Tools.phoneEncryption; every request below sends
        // the raw number read again from the saved user.
        mPhoneTv.setText(Tools.phoneEncryption(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone()));
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit: "1234" leaves confirm disabled, "12345" or
                // anything longer enables it.
                mConfirmBtn.setEnabled(mCodeEt.getText().length() >= 5);
            }
        });

        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        // The first code request goes out as soon as the screen opens; the filter drops responses
        // ServiceErrorHandler.handlerCode rejects, so the toast and countdown start only for
        // accepted responses.
        mUserInfoApi.sendAllinPayCode(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(),
                "9")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        sendCode();
                    }
                });
    }

    private void sendCode() {
        showToast("验证码已发送");
        // Disabled views receive no clicks, so the resend tap cannot fire again until the
        // countdown completes and re-enables it.
        mSendCodeTv.setEnabled(false);
        // intervalRange(0, 61, 0, 1s) emits 0 at once, then one value per second up to 60, which
        // is 61 values; the label runs from "60s" (60 - 0) down to "0s" (60 - 60) after about 60
        // seconds.
        Observable.intervalRange(0, 61, 0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mSendCodeTv.setEnabled(true);
                    mSendCodeTv.setText("重新发送");
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDownDisposable = d;
                    }
                    @Override
                    public void onNext(Long aLong) {
                        mSendCodeTv.setText((60 - aLong) + "s");
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.send_code_tv, R.id.confirm_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_code_tv:
                // Reachable only after a countdown has finished; it repeats the opening request,
                // and an accepted reply restarts the countdown through sendCode.
                mUserInfoApi.sendAllinPayCode(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(),
                        "9")
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                sendCode();
                            }
                        });
                break;
            case R.id.confirm_btn:
                // Sends the raw phone and the typed code; the confirm button is only enabled once
                // the code has at least five characters.
                mUserInfoApi.bindAllinPayPhone(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone(),
                        mCodeEt.getText().toString())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<TextBean>(this) {
                            @Override
                            protected void onNextX(TextBean textBean) {
                                // Posted before navigating, so RxBus listeners elsewhere see event
                                // 1003 with empty text.
                                RxBus.get().post(new EventMsg(1003, ""));
                                Intent intent = new Intent(mContext, SignActivity.class);
                                // textBean.getData() supplies the page to sign; isRealNameStart is
                                // passed as true for SignActivity to read.
                                intent.putExtra("signUrl", textBean.getData());
                                intent.putExtra("isRealNameStart", true);
                                startActivity(intent);
                                // Closes this screen, so going back from SignActivity does not
                                // return to the code step.
                                finish();
                            }
                        });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code request ever succeeded; disposing stops a running countdown so it no
        // longer updates this activity's views.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }

}
