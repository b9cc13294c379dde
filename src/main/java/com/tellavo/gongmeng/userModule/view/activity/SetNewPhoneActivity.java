/*
 * Screen for entering a new phone number and a verification code. Input and taps go to
 * SetNewPhonePresenter, which holds the rules and drives the view back through the setters here:
 * text sizes, the send-code text and state, and whether the change button is enabled. Each edit to
 * either field also asks the presenter to check both values together.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.userModule.contract.SetNewPhoneContract;
import com.tellavo.gongmeng.userModule.presenter.SetNewPhonePresenter;

public class SetNewPhoneActivity extends BaseActivity implements SetNewPhoneContract.View {
    EditText mPhoneEt;
    FocusLineView mPhoneLineView;
    EditText mCodeEt;
    FocusLineView mCodeLineView;
    TextView mSendCodeTv;
    Button mChangeBtn;

    private SetNewPhoneContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_new_phone;
    }

    @Override
    protected void initData() {
        mPresenter = new SetNewPhonePresenter(this, this);
        // Each field's underline view follows that field's focus.
        mPhoneEt.setOnFocusChangeListener((v, hasFocus) -> mPhoneLineView.setFocus(hasFocus));
        mCodeEt.setOnFocusChangeListener((v, hasFocus) -> mCodeLineView.setFocus(hasFocus));
        mPhoneEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The field's own handler runs before the joint check, so the presenter sees this
                // edit first.
                mPresenter.onPhoneEdit(s);
                checkValidity();
            }
        });
        mCodeEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.onInputPw(s);
                checkValidity();
            }
        });
    }

    private void checkValidity() {
        // Both fields are read in full on every change, so the change button's state depends on
        // the pair, not only on the field just edited.
        mPresenter.checkValidity(mPhoneEt.getText().toString(), mCodeEt.getText().toString());
    }

    @Override
    public void setPhoneEtTextSize(int value) {
        mPhoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void setSendCodeEnable(boolean isEnable) {
        mSendCodeTv.setEnabled(isEnable);
    }

    @Override
    public void setPwEtTextSize(int value) {
        // Applies the size to the code field, in sp units.
        mCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void setSendCodeText(String text) {
        mSendCodeTv.setText(text);
    }

    @Override
    public void setChangeEnable(boolean isEnable) {
        mChangeBtn.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unregistered before super.onDestroy, while the activity is still
        // intact.
        mPresenter.unregister();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:// 返回
                finish();
                break;
            case R.id.send_code_tv: // 发送验证码
                // Only the phone text is passed when a code is requested; the presenter decides
                // whether to send it.
                mPresenter.onSendCode(mPhoneEt.getText().toString());
                break;
            case R.id.change_btn: // 修改手机号
                // Passes the current text of both fields; any checking is left to the presenter.
                mPresenter.changePhone(mPhoneEt.getText().toString(), mCodeEt.getText().toString());
                break;
        }
    }
}
