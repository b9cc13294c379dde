/*
 * First step of changing the account phone number. Shows the current number from the stored user
 * and lets the user request and type a verification code. Both actions are handed to
 * ChangePhonePresenter. The presenter calls back through the ChangePhoneContract.View methods here
 * to toggle and relabel the send-code text, resize the code field's text, open SetNewPhoneActivity
 * or close the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.contract.ChangePhoneContract;
import com.tellavo.gongmeng.userModule.presenter.ChangePhonePresenter;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.View {
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.change_btn)
    Button mChangeBtn;

    ChangePhoneContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        mPresenter = new ChangePhonePresenter(this, this);
        mPhoneTv.setText(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone());
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.onInputCode(editable);
                // The presenter sees every edit first. The change button is then enabled only when
                // exactly six characters are entered, so five or seven leave it disabled.
                mChangeBtn.setEnabled(mCodeEt.getText().length() == 6);
            }
        });
    }

    @Override
    public void setSendCodeEnable(boolean enable) {
        mSendCodeTv.setEnabled(enable);
    }

    @Override
    public void setCodeEtTextSize(int spSize) {
        // spSize is applied in scaled pixels, so the text follows the user's font-size setting.
        mCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
    }

    @Override
    public void setSendCodeText(String text) {
        mSendCodeTv.setText(text);
    }

    @Override
    public void startNewPhone() {
        startActivity(mContext, SetNewPhoneActivity.class);
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick({R.id.back_iv, R.id.change_btn, R.id.send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_code_tv:
                mPresenter.onSendCode();
                break;
            case R.id.change_btn:
                // The code is passed as raw text; the six-character check in the text watcher only
                // gates whether this button is enabled.
                mPresenter.onChange(mCodeEt.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the presenter is unregistered before the base class
        // tears the activity down.
        mPresenter.unregister();
        super.onDestroy();
    }
}
