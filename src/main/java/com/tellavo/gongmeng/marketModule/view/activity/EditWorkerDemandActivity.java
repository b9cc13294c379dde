/*
 * Lets the user edit one recruit-worker demand handed over in the launching Intent and hand the
 * edited version back to the caller. initData reads the bean and its list position, fills the
 * views, then attaches a date-range dialog and two input watchers that feed checkSubmitEnabled.
 * onViewClicked dispatches by view id: submit copies price and number into the bean and returns it
 * with the position, delete returns a flag with the position, and profession choice goes to
 * another activity whose answer comes back through onActivityResult under request code 1001.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.dialog.SelectWorkDaysDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

public class EditWorkerDemandActivity extends BaseActivity {

    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.num_et)
    EditText mNumEt;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;


    RecruitWorkerBean mRecruitWorkerBean;
    SelectWorkDaysDialog mSelectWorkDaysDialog;
    /**
     * Position of the demand in the caller's list, echoed back unchanged in both the submit and
     * the delete result.
     */
    int mSelectPosition;
    // Set while a watcher rewrites its own field, so the nested callback is skipped
    boolean isVerifyInputPrice;
    boolean isVerifyInputNum;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_demand;
    }


    @Override
    protected void initData() {

        Intent intent = getIntent();
        mSelectPosition = intent.getIntExtra("selectPosition", 0);
        // A "demandBean" extra is required, since the lines below dereference it directly.
        mRecruitWorkerBean = (RecruitWorkerBean)intent.getSerializableExtra("demandBean");
        mProfessionTv.setText(mRecruitWorkerBean.getProfession());
        mPriceEt.setText(mRecruitWorkerBean.getPrice() + "");
        mTimeTv.setText(mRecruitWorkerBean.getDate());
        mNumEt.setText(mRecruitWorkerBean.getNumber() + "");
        // The fields start filled from an existing demand, so submit is enabled up front instead
        // of waiting for a watcher.
        mSubmitBtn.setEnabled(true);
        // The callback joins start and end as "start~end" in yyyy/MM/dd form, stores that text and
        // the dialog's selected dates in the bean, then moves focus to the count field.
        mSelectWorkDaysDialog = new SelectWorkDaysDialog(mContext, 1, (startTime, endTime, days) -> {
            String dateStr = DateUtils.parse("yyyy/MM/dd",startTime) + "~" + DateUtils.parse("yyyy/MM/dd",endTime);
            mTimeTv.setText(dateStr);
            mRecruitWorkerBean.setDateInfo(dateStr, mSelectWorkDaysDialog.getSelectDate());
            mNumEt.requestFocus();
        });


        // Watchers are attached after the initial setText calls, so the prefilled values are not
        // passed through checkInput.
        mPriceEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isVerifyInputPrice) {
                    isVerifyInputPrice = false;
                } else if (s.length() > 0) {
                    isVerifyInputPrice = true;
                    mPriceEt.setText(NumberUtils.checkInput(s.toString()));
                    // Puts the cursor after the last character so typing continues at the end of
                    // the rewritten text.
                    mPriceEt.setSelection(mPriceEt.getText().length());
                }
                // Runs on every pass, including the nested one and when the field has been
                // emptied.
                checkSubmitEnabled();
            }
        });

        // Same scheme as the price field, with its own flag so the two fields cannot clear each
        // other's state.
        mNumEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isVerifyInputNum) {
                    isVerifyInputNum = false;
                } else if (s.length() > 0) {
                    isVerifyInputNum = true;
                    mNumEt.setText(NumberUtils.checkInput(s.toString()));
                    mNumEt.setSelection(mNumEt.getText().length());
                }
                checkSubmitEnabled();
            }
        });
    }

    /**
     * Enabled only when all four fields are non-empty and price and count are positive integers;
     * for example, price "0" keeps the button disabled.
     */
    private void checkSubmitEnabled() {
        mSubmitBtn.setEnabled(!TextUtils.isEmpty(mProfessionTv.getText().toString()) &&
                !TextUtils.isEmpty(mPriceEt.getText().toString()) &&
                !TextUtils.isEmpty(mTimeTv.getText().toString()) &&
                !TextUtils.isEmpty(mNumEt.getText().toString()) &&
                Integer.parseInt(mPriceEt.getText().toString()) > 0 &&
                Integer.parseInt(mNumEt.getText().toString()) > 0);
    }

    @OnClick({R.id.back_iv, R.id.select_profession_layout, R.id.select_time_layout, R.id.delete_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_profession_layout:
                // The request code must match the one checked in onActivityResult.
                startActivityForResult(new Intent(mContext, SelectProfessionActivity.class), 1001);
                break;
            case R.id.select_time_layout:
                mSelectWorkDaysDialog.show();
                break;
            case R.id.delete_tv:
                // The delete result carries no bean; the caller tells it apart by the "isDelete"
                // extra.
                Intent intent = new Intent();
                intent.putExtra("isDelete", true);
                intent.putExtra("selectPosition", mSelectPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.submit_btn:
                // Profession and dates were already written into the bean when they were picked,
                // so only price and number are copied here.
                mRecruitWorkerBean.setPrice(Integer.parseInt(mPriceEt.getText().toString()));
                mRecruitWorkerBean.setNumber(Integer.parseInt(mNumEt.getText().toString()));
                Intent intent1 = new Intent();
                intent1.putExtra("demandBean", mRecruitWorkerBean);
                intent1.putExtra("selectPosition", mSelectPosition);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the fields untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // Expects a "selectProfession" extra and updates both the displayed text and the
                // bean.
                ProfessionListBean.ListBean.WorkerTypeListBean workerTypeBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
                mProfessionTv.setText(workerTypeBean.getWorkerType());
                mRecruitWorkerBean.setProfessionInfo(workerTypeBean);
            }
        }
    }
}
