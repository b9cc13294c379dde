/*
 * Drives the SMS-code login screen for two account modes, personal and enterprise, selected by
 * mCurIsPerson. initData shows the agreement dialog on first launch, wires focus and text
 * listeners, and restores the last phone number and mode from SharedPreferencesManager. Sending a
 * code starts a 120-second countdown that locks the send button, and switching mode cancels it.
 * checkValidity gates the login button. A successful login stores the phone, mode and user, then
 * opens the next screen and finishes this one.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.AgreementDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.userModule.model.LoginApi;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.model.bean.SendCodeBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phone_line_view)
    FocusLineView mPhoneLineView;
    @BindView(R.id.code_line_view)
    FocusLineView mCodeLineView;
    @BindView(R.id.invitation_code_line_view)
    FocusLineView mInvitationLineView;

    @BindView(R.id.user_name_et)
    EditText mPhoneEt;
    @BindView(R.id.password_et)
    EditText mCodeEt;
    @BindView(R.id.invitation_code_et)
    EditText mInvitationCodeEt;
    @BindView(R.id.invitation_layout)
    LinearLayout mInvitationCodeLayout;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.login_btn)
    Button mLoginBtn;

    @BindView(R.id.login_type_tv)
    TextView mLoginTypeTv;
    @BindView(R.id.cur_login_type_tv)
    TextView mCurLoginTypeTv;
    @BindView(R.id.accept_cb)
    CheckBox mAcceptCb;
    @BindView(R.id.root_layout)
    ScrollView mScrollView;

    /**
     * Client built without a token at the end of initData; it must exist before onSendCode or
     * onLogin run from a click.
     */
    LoginApi mLoginApi;

    /**
     * Subscription of the running countdown, kept so that switching mode can stop it early.
     */
    Disposable mCountDownDisposable;
    /**
     * True while the countdown runs; the phone text watcher reads it to keep the send button
     * disabled.
     */
    boolean isCountDown;
    /**
     * true means personal, false enterprise. It picks the API call, the code type sent, and which
     * stored phone key is read and written.
     */
    boolean mCurIsPerson = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

        // The agreement dialog appears until the stored flag reads "true". Cancelling closes the
        // screen; confirming saves the flag, initialises push and ticks the accept box, which
        // re-runs checkValidity.
        if (!SharedPreferencesManager.getInstance().read("isFirstOpen").equals("true")) {
            AgreementDialog agreementDialog = new AgreementDialog(mContext);
            agreementDialog.setOnCancelListener(() -> finish());
            agreementDialog.setOnConfirmListener(() -> {
                SharedPreferencesManager.getInstance().save("isFirstOpen", "true");
                MyApplication.getInstance().initJpush();
                mAcceptCb.setChecked(true);
            });
            agreementDialog.show();
        }

        mPhoneEt.setOnFocusChangeListener((v, hasFocus) -> mPhoneLineView.setFocus(hasFocus));
        mCodeEt.setOnFocusChangeListener((v, hasFocus) -> {
            mCodeLineView.setFocus(hasFocus);
            if (hasFocus) {
                // Posted so the scroll runs after the current focus change is handled; ScrollView
                // clamps the 2000 px offset to its range, so this scrolls as far down as the
                // content allows.
                mScrollView.post(() -> mScrollView.smoothScrollBy(0, 2000));
            }
        });

        mInvitationCodeEt.setOnFocusChangeListener((v, hasFocus) -> mInvitationLineView.setFocus(hasFocus));

        mPhoneEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text size is 16 while empty and 20 once anything is typed.
                mPhoneEt.setTextSize(s.length() == 0 ? 16 : 20);
                // During a countdown this returns before re-enabling the send button, and also
                // before rechecking the login button.
                if (isCountDown) {
                    return;
                }
                mSendCodeTv.setEnabled(ValidationUtils.verifyMobile(s.toString()));
                checkValidity();
            }
        });
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mCodeEt.setTextSize(s.length() == 0 ? 16 : 20);
                checkValidity();
            }
        });

        //自动输入上次登录的手机号
        mPhoneEt.setText(SharedPreferencesManager.getInstance().read("lastLoginPersonPhone"));
        // Puts the cursor after the restored number instead of at its start.
        mPhoneEt.setSelection(mPhoneEt.getText().length());

        // If the last login was enterprise, the labels swap and the stored enterprise phone
        // replaces the personal one just set. mLoginTypeTv names the mode to switch to;
        // mCurLoginTypeTv names the current mode.
        if (SharedPreferencesManager.getInstance().read("lastLoginType").equals("company")) {
            mLoginTypeTv.setText("个人登录");
            mCurLoginTypeTv.setText("企业登录");
            mCurIsPerson = false;
            mPhoneEt.setText(SharedPreferencesManager.getInstance().read("lastLoginEnterprisePhone"));
            mPhoneEt.setSelection(mPhoneEt.getText().length());
        }

        // Ticking or unticking the box re-evaluates the login button like an edit does.
        mAcceptCb.setOnCheckedChangeListener((buttonView, isChecked) -> checkValidity());

        //登录
        mLoginApi = RetrofitHelper.getNoTokenClient().create(LoginApi.class);
    }

    /**
     * Enabled only when the phone passes verifyMobile, the code is exactly 6 characters and the
     * box is ticked; a valid phone with code "12345" keeps it disabled.
     */
    private void checkValidity() {
        mLoginBtn.setEnabled(ValidationUtils.verifyMobile(mPhoneEt.getText().toString()) &&
                mCodeEt.getText().toString().length() == 6 && mAcceptCb.isChecked());
    }

    /**
     * Clears both code fields and hides the invitation row. Setting the phone text fires its
     * watcher, so the send and login button states are recomputed.
     */
    public void clearInput(String userName) {
        mCodeEt.setText("");
        mInvitationCodeEt.setText("");
        mInvitationCodeLayout.setVisibility(View.GONE);

        mPhoneEt.setText(userName);
        mPhoneEt.setSelection(mPhoneEt.getText().length());
    }

    @OnClick({R.id.change_login_layout, R.id.login_btn, R.id.send_code_tv, R.id.user_agreement_tv, R.id.privacy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_layout:
                // Labels are chosen from the old mode before the flip: from personal, the switch
                // label becomes personal and the current label enterprise, then mCurIsPerson
                // becomes false.
                mLoginTypeTv.setText(mCurIsPerson ? "个人登录" : "企业登录");
                mCurLoginTypeTv.setText(mCurIsPerson ? "企业登录" : "个人登录");
                mCurIsPerson = !mCurIsPerson;

                // Reads the stored phone for the newly selected mode, falling back to an empty
                // string when none is saved.
                String storeName = SharedPreferencesManager.getInstance().read(mCurIsPerson ? "lastLoginPersonPhone" : "lastLoginEnterprisePhone");
                clearInput(TextUtils.isEmpty(storeName) ? "" : storeName);

                // Disposing the countdown skips its doOnComplete reset, so the flag, button and
                // label are restored here instead.
                if (isCountDown) {
                    isCountDown = false;
                    mSendCodeTv.setEnabled(ValidationUtils.verifyMobile(mPhoneEt.getText().toString()));
                    mSendCodeTv.setText("获取验证码");
                    if (mCountDownDisposable != null) {
                        mCountDownDisposable.dispose();
                    }
                }
                break;
            case R.id.login_btn: //登录
                onLogin(mPhoneEt.getText().toString(), mCodeEt.getText().toString(), mInvitationCodeEt.getText().toString());
                break;
            case R.id.send_code_tv: //获取验证码
                onSendCode(mPhoneEt.getText().toString());
                break;
            case R.id.user_agreement_tv: //用户协议
                startActivity(mContext, AppProtocolActivity.class);
                break;
            case R.id.privacy_tv: //隐私协议
                startActivity(mContext, PrivacyProtocolActivity.class);
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void onSendCode(String phone) {
        // Type 1 is personal and 2 enterprise. The filter drops responses that handlerCode
        // rejects, so onNextX only sees accepted ones.
        mLoginApi.sendCode(phone, mCurIsPerson ? 1 : 2)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<SendCodeBean>(this) {
                    @Override
                    protected void onNextX(SendCodeBean data) {
                        showToast("验证码已发送");

                        // The invitation row is shown only on a personal account's first login,
                        // and the city data is prepared then.
                        if (mCurIsPerson && data.getFirstLogin() == 1) {
                            mInvitationCodeLayout.setVisibility(View.VISIBLE);
                            pretreatmentCity();
                        }

                        mSendCodeTv.setEnabled(false);

                        // Focus and keyboard wait 50 ms and the scroll waits 300 ms, so the code
                        // field is focused before the view scrolls down.
                        mCodeEt.postDelayed(() -> {
                            mCodeEt.requestFocus();
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(mCodeEt, 0);
                        }, 50);

                        mCodeEt.postDelayed(() -> mScrollView.smoothScrollBy(0, 2000), 300);

                        // Set before countDown starts so phone edits already leave the send button
                        // disabled from the first tick.
                        isCountDown = true;
                        countDown();
                    }
                });
    }

    private void countDown() {
        // intervalRange emits 0 to 120, one value per second starting at once, which is 121 ticks.
        // interval emits on the computation scheduler by default, hence the switch to the main
        // thread before touching views.
        Observable.intervalRange(0, 121, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.bindLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    isCountDown = false;
                    mSendCodeTv.setEnabled(true);
                    mSendCodeTv.setText("获取验证码");
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored as soon as the subscription starts so the mode switch can dispose
                        // it.
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Counts down from 120; for example tick 5 shows "115s后重新获取" and the last
                        // tick shows 0.
                        mSendCodeTv.setText((120 - aLong) + "s后重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses the bundled city JSON into a two-level tree and flattens it into (child code, child
     * name, parent code, parent name) entries. Children whose names start with "省直", "自治区直辖" or
     * "县" are skipped.
     */
    private void pretreatmentCity() {
        Gson gson = new Gson();
        List<CityJsonBean> options1Items = gson.fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType());

        List<InitialCityBean> cityList = new ArrayList<>();
        for (CityJsonBean municipality : options1Items) {
            for (CityJsonBean province : municipality.getChildren()) {
                if (province.getName().startsWith("省直") || province.getName().startsWith("自治区直辖") || province.getName().startsWith("县")) {
                    continue;
                }
                cityList.add(new InitialCityBean(province.getCode(), province.getName(), municipality.getCode(), municipality.getName()));
            }
        }
    }

    /**
     * 登录
     */
    public void onLogin(String phone, String code, String invitationCode) {
        // Only the personal login sends the invitation code; the enterprise call takes phone and
        // code alone.
        if (mCurIsPerson) {
            mLoginApi.login(phone, code, invitationCode)
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<UserInfoBean>(this) {
                        @Override
                        protected void onNextX(UserInfoBean data) {
                            // Phone and mode are saved only after success, so the next launch
                            // restores the last working login.
                            SharedPreferencesManager.getInstance().save("lastLoginPersonPhone", phone);
                            SharedPreferencesManager.getInstance().save("lastLoginType", "person");
                            SharedPreferencesManager.getInstance().saveUser(data);
                            // Identity 0 sends the user to role selection first; any other value
                            // goes straight to the main screen.
                            if (data.getIdentity() == 0) {
                                startActivity(mContext, SelectRoleActivity.class);
                            } else {
                                startActivity(mContext, MainActivity.class);
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ServiceException) {
                                ServiceException serviceException = (ServiceException) e;
                                // For code 10008 this only hides the progress dialog and shows the
                                // server message, bypassing the base handling; every other error
                                // reaches super.onError.
                                if (serviceException.getCode() == 10008) {
                                    dismissProgressDialog();
                                    showToast(serviceException.getMsg());
                                    return;
                                }
                            }
                            super.onError(e);
                        }
                    });
        } else {
            mLoginApi.enterpriseLogin(phone, code)
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<UserInfoBean>(this) {
                        @Override
                        protected void onNextX(UserInfoBean data) {
                            SharedPreferencesManager.getInstance().save("lastLoginEnterprisePhone", phone);
                            SharedPreferencesManager.getInstance().save("lastLoginType", "company");
                            // Identity is forced to 1 and the enterprise flag set before saving,
                            // so enterprise users never hit the role-selection branch.
                            data.setIdentity(1);
                            data.setEnterprise(true);
                            SharedPreferencesManager.getInstance().saveUser(data);
                            startActivity(mContext, MainActivity.class);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ServiceException) {
                                ServiceException serviceException = (ServiceException) e;
                                // Same 10008 handling as the personal branch: dismiss the dialog,
                                // show the message and skip the base handler.
                                if (serviceException.getCode() == 10008) {
                                    dismissProgressDialog();
                                    showToast(serviceException.getMsg());
                                    return;
                                }
                            }
                            super.onError(e);
                        }
                    });
        }
    }
}
