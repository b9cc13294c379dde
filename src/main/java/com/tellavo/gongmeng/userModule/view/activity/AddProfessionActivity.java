/*
 * Lets the user pick a profession in SelectProfessionActivity and type a number of working years,
 * then sends both with the user id through addProfession. On success it returns RESULT_OK and
 * closes. The submit button is enabled only when a profession has been chosen and the years field
 * is not empty. Watchers on both text fields recompute this, because choosing a profession changes
 * mProfessionTv's text.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.app.Activity;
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
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

public class AddProfessionActivity extends BaseActivity {

    TextView mProfessionTv;
    EditText mWorkingYearsEt;
    TextView mSubmitBtn;

    /**
     * This is set only in onActivityResult and stays null until the user chooses a profession.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_profession;
    }

    @Override
    protected void initData() {
        // This watcher fires when onActivityResult sets the profession text. By then
        // mProfessionBean has already been assigned, so the button turns on if years were already
        // typed.
        mProfessionTv.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mSubmitBtn.setEnabled(mProfessionBean != null && !TextUtils.isEmpty(mWorkingYearsEt.getText().toString()));
            }
        });
        mWorkingYearsEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mSubmitBtn.setEnabled(mProfessionBean != null && !TextUtils.isEmpty(mWorkingYearsEt.getText().toString()));
            }
        });
        // This is a separate watcher for the years field. It uses size 16 while the field is empty
        // and 20 once text is present.
        mWorkingYearsEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mWorkingYearsEt.setTextSize(s.length() == 0 ? 16 : 20);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_profession_layout:
                // Request code 1001 must match the check in onActivityResult, or the selected
                // profession is ignored.
                startActivityForResult(new Intent(mContext, SelectProfessionActivity.class), 1001);
                break;
            case R.id.submit_btn:
                // The button is enabled only when mProfessionBean is not null, so the call can
                // read its id here. The years are sent as the raw text of the field.
                RetrofitHelper.getClient().create(UserInfoApi.class).addProfession(MyApplication.getInstance().getUserId_2(),
                        mWorkingYearsEt.getText().toString(), mProfessionBean.getWorkerTypeId())
                        .compose(RxUtils.commonSettingA(this, this, false))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse data) {
                                showToast("添加成功");
                                // RESULT_OK tells the screen that started this one that a
                                // profession was added.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // The bean is assigned before setText on purpose, because setText triggers the watcher
            // that reads mProfessionBean.
            mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
            mProfessionTv.setText(mProfessionBean.getWorkerType());
        }
    }
}
