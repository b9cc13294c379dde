/*
 * Lets the user choose a profession, a daily price, a work period and a head count, then returns
 * them as a RecruitWorkerBean under "demandBean". The profession arrives from
 * SelectProfessionActivity in onActivityResult, and the period comes from the SelectWorkDaysDialog
 * callback. After each step, focus and the soft keyboard move on to the next input (price, then
 * count). Price and count are normalized as typed, and every change calls checkSubmitEnabled,
 * which gates the submit button.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.dialog.SelectWorkDaysDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

/**
 * 发布劳务需求
 */

public class AddWorkerDemandActivity extends BaseActivity {
    TextView mProfessionTv;
    EditText mPriceEt;
    TextView mTimeTv;
    EditText mNumEt;
    TextView mSubmitBtn;

    SelectWorkDaysDialog mSelectWorkDaysDialog;
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;
    /**
     * There is a separate re-entry flag for each field, because each watcher's setText only
     * re-fires that field's own watcher.
     */
    boolean isVerifyInputPrice = false;
    boolean isVerifyInputNum = false;
    /**
     * Fetched once in initData and used to open the keyboard on the next field.
     */
    InputMethodManager mInputMethodManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_worker_demand;
    }

    @Override
    protected void initData() {
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        mSelectWorkDaysDialog = new SelectWorkDaysDialog(mContext, 1, (startDate, endDate, index) -> {
            // Shows the chosen period as two yyyy/MM/dd dates joined by "~".
            mTimeTv.setText(DateUtils.parse("yyyy/MM/dd", startDate) + "~" + DateUtils.parse("yyyy/MM/dd", endDate));
            checkSubmitEnabled();
            // Focus and keyboard are posted to run 100 ms later on the field's queue rather than
            // inside the dialog callback.
            mNumEt.postDelayed(() -> {
                mNumEt.requestFocus();
                mInputMethodManager.showSoftInput(mNumEt, 0);
            }, 100);
        });

        mPriceEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A nested call from the setText below only clears the flag, which stops the
                // watcher from normalizing its own output again.
                if (isVerifyInputPrice) {
                    isVerifyInputPrice = false;
                } else {
                    if (s.length() > 0) {
                        isVerifyInputPrice = true;
                        // The normalized price replaces the input and the cursor returns to the
                        // end; this screen applies no maximum to the value.
                        mPriceEt.setText(NumberUtils.checkInput(s.toString()));
                        mPriceEt.setSelection(mPriceEt.getText().length());
                    }
                }
                checkSubmitEnabled();
            }
        });

        mNumEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isVerifyInputNum) {
                    isVerifyInputNum = false;
                } else {
                    if (s.length() > 0) {
                        isVerifyInputNum = true;
                        // Same normalize-once pattern as the price field, using its own flag.
                        mNumEt.setText(NumberUtils.checkInput(s.toString()));
                        mNumEt.setSelection(mNumEt.getText().length());
                    }
                }
                checkSubmitEnabled();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_profession_layout:
                //选择工种
                startActivityForResult(new Intent(mContext, SelectProfessionActivity.class), 1001);
                break;
            case R.id.select_time_layout:
                //选择工期
                mSelectWorkDaysDialog.show();
                break;
            case R.id.submit_btn:
                // Price and count are parsed as int; checkSubmitEnabled enables this button only
                // after both parse to values above zero.
                RecruitWorkerBean bean = new RecruitWorkerBean(mProfessionBean,
                        Integer.parseInt(mPriceEt.getText().toString()),
                        mTimeTv.getText().toString(), mSelectWorkDaysDialog.getSelectDate(),
                        Integer.parseInt(mNumEt.getText().toString()));
                Intent i = new Intent();
                i.putExtra("demandBean", bean);
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current profession unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
            mProfessionTv.setText(mProfessionBean.getWorkerType());
            checkSubmitEnabled();
            // After a profession is picked, the price field gets focus and the keyboard, 100 ms
            // later.
            mPriceEt.postDelayed(() -> {
                mPriceEt.requestFocus();
                mInputMethodManager.showSoftInput(mPriceEt, 0);
            }, 100);
        }
    }

    /**
     * 校验必填项是否有空的
     */
    private void checkSubmitEnabled() {
        // The short-circuit order means parseInt runs only on non-empty text. Example: price "0"
        // or count "0" keeps submit disabled, while "300" and "5" with a profession and a period
        // enable it.
        mSubmitBtn.setEnabled(mProfessionBean != null &&
                !TextUtils.isEmpty(mPriceEt.getText().toString()) &&
                !TextUtils.isEmpty(mTimeTv.getText().toString()) &&
                !TextUtils.isEmpty(mNumEt.getText().toString()) &&
                Integer.parseInt(mPriceEt.getText().toString()) > 0 &&
                Integer.parseInt(mNumEt.getText().toString()) > 0);
    }
}
