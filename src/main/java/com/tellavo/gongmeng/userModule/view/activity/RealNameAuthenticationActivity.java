/*
 * Takes a name and an ID number and enables confirm only while both have plausible lengths. It
 * sends them with the user id through setAllinPayRealName. On success it opens
 * SignContractSendCodeActivity and closes itself.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;

public class RealNameAuthenticationActivity extends BaseActivity {
  EditText mNameEt;
  EditText mNumEt;
  Button mConfirmBtn;

  UserInfoApi mUserInfoApi;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_real_name_authentication;
  }

  @Override
  protected void initData() {
    mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    // Both watchers compute the same condition, so editing either field re-checks both. For
    // example, a 2-character name with an 18-character number enables the button, while 17
    // characters disables it. Only lengths are checked.
    mNameEt.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        mConfirmBtn.setEnabled(mNameEt.getText().length() > 1 && mNumEt.getText().length() == 18);
      }
    });
    mNumEt.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        mConfirmBtn.setEnabled(mNameEt.getText().length() > 1 && mNumEt.getText().length() == 18);

      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.confirm_btn:
        // The text is sent exactly as typed. Only a response that passes handlerCode reaches
        // onNextX.
        mUserInfoApi.setAllinPayRealName(MyApplication.getInstance().getUserId_2(), mNameEt.getText().toString(), mNumEt.getText().toString())
            .compose(RxUtils.commonSettingA(this, this, true))
            .filter(ServiceErrorHandler::handlerCode)
            .subscribe(new BaseObserver<BaseResponse>(this) {
              @Override
              protected void onNextX(BaseResponse o) {
                startActivity(mContext, SignContractSendCodeActivity.class);
                // Finishing here means Back from the next screen does not return to this form.
                finish();
              }
            });
        break;
    }
  }
}
