/*
 * Handles the second step of binding a bank card: it shows the masked phone number, runs a
 * 60-second resend countdown and submits the SMS code. Card details arrive as a serialized bean in
 * the intent under bankCardInfo. initData must run first, because it reads that bean and creates
 * the WalletApi client that both click paths use. Resending posts the card and holder details to
 * applyBindBankCard and keeps the returned trace number in the bean. Confirming sends that number
 * with the entered code to bindBankCard, then announces success on RxBus and closes.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.BindCardBean;
import com.tellavo.gongmeng.walletModule.model.BankCardBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCardSendCodeActivity extends BaseActivity {
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;

    /**
     * State shared by the two requests: it supplies the card number, identity number and phone,
     * and holds the tranceNum that confirm sends.
     */
    BankCardBean.DataBean.CardBinInfoBean mCardBinInfoBean;
    /**
     * Latest countdown subscription, disposed in onDestroy so the timer stops writing to views
     * after the activity is gone.
     */
    Disposable mCountDownDisposable;
    WalletApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name_send_code;
    }

    @Override
    protected void initData() {
        // The cast assumes the caller stored this exact bean type under this key.
        mCardBinInfoBean = (BankCardBean.DataBean.CardBinInfoBean) getIntent().getSerializableExtra("bankCardInfo");

        // Starts the countdown straight away, so the resend label stays disabled for the first
        // minute.
        sendCode();
        mPhoneTv.setText(Tools.phoneEncryption(mCardBinInfoBean.getPhone()));
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only at exactly six characters; five or seven leaves it
                // disabled.
                mConfirmBtn.setEnabled(mCodeEt.getText().length() == 6);
            }
        });

        mApi = RetrofitHelper.getClient().create(WalletApi.class);
    }

    /**
     * Disables the resend label and counts down on it. The label is re-enabled only when the
     * countdown completes, so no new resend can start while a countdown runs.
     */
    private void sendCode() {
        showToast("验证码已发送");
        mSendCodeTv.setEnabled(false);

        // Emits 0 through 60 (61 values), the first at once and then one per second, so the label
        // reads 60s, 59s and on down to 0s over about 60 seconds before completion.
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mSendCodeTv.setEnabled(true);
                    mSendCodeTv.setText("获取验证码");
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwriting the field is enough, because the label stays disabled until
                        // the previous countdown has completed.
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // Value 0 shows 60s and value 60 shows 0s.
                        mSendCodeTv.setText(60 - value + "s");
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
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_code_tv:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
                    jsonObject.put("cardNo", mCardBinInfoBean.getCardNum());
                    jsonObject.put("identityNo", mCardBinInfoBean.getIdentityNo());
                    UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
                    // Enterprise users send the legal name from their real-name record; other
                    // users send their personal name.
                    jsonObject.put("name", user.isEnterprise() ? user.getRealName().getLegalName() : user.getRealName().getName());
                    jsonObject.put("phone", mCardBinInfoBean.getPhone());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mApi.applyBindBankCard(requestBody1)
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BindCardBean>(this) {
                            @Override
                            protected void onNextX(BindCardBean value) {
                                // Stores the new trace number so the confirm request uses the one
                                // that matches the most recent code.
                                mCardBinInfoBean.setTranceNum(value.getData().getTranceNum());

                                // Restarts the countdown only after the server has accepted the
                                // request.
                                sendCode();
                            }
                        });

                break;
            case R.id.confirm_btn:
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("userId", MyApplication.getInstance().getUserId_2());
                    // Uses whatever tranceNum the bean holds, either from the intent or from the
                    // last successful resend.
                    jsonObject1.put("tranceNum", mCardBinInfoBean.getTranceNum());
                    jsonObject1.put("phone", mCardBinInfoBean.getPhone());
                    jsonObject1.put("verificationCode", mCodeEt.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
                mApi.bindBankCard(requestBody2)
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(BindCardSendCodeActivity.this) {
                            @Override
                            protected void onNextX(BaseResponse value) {
                                showToast("绑定成功");
                                // Posts event code 1029 so other RxBus subscribers can react to
                                // the new binding.
                                RxBus.get().post(new EventMsg(1029, ""));
                                finish();
                            }
                        });

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case no countdown was ever subscribed.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }
}
