/*
 * Lets the user pick a trade category and profession, a work period and a budget, then returns
 * them to the caller as a TeamDemandBean under "demandBean". The profession comes back from
 * SelectProfessionActivity through onActivityResult, and the period comes from the
 * SelectWorkDaysDialog callback. The budget is normalized as it is typed. Each of these paths ends
 * in checkSubmitEnabled, which enables submit only while every field is filled and the budget is
 * at least 200000.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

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
import com.tellavo.gongmeng.common.dialog.SelectWorkDaysDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.marketModule.model.bean.TeamDemandBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

/**
 * 发布团队需求
 */

public class AddTeamDemandActivity extends BaseActivity {
    TextView mCategoryTv;
    TextView mProfessionTv;
    TextView mTimeTv;
    EditText mBudgetEt;
    TextView mSubmitBtn;

    SelectWorkDaysDialog mSelectWorkDaysDialog;
    /**
     * Set only from the profession picker's result and null until then, which keeps submit
     * disabled.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;

    /**
     * Marks that the next afterTextChanged call comes from the watcher's own setText, so that call
     * skips normalizing and clears the flag instead of looping.
     */
    boolean isVerifyInput = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_team_demand;
    }

    @Override
    protected void initData() {
        mSelectWorkDaysDialog = new SelectWorkDaysDialog(mContext, 1, (startDate, endDate, index) -> {
            // Shows the period as two yyyy/MM/dd dates joined by "~"; the raw selection is read
            // from the dialog again at submit.
            mTimeTv.setText(DateUtils.parse("yyyy/MM/dd", startDate) + "~" + DateUtils.parse("yyyy/MM/dd", endDate));
            checkSubmitEnabled();
            mBudgetEt.requestFocus();
            mBudgetEt.setSelection(mBudgetEt.getText().length());
        });

        mBudgetEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips normalizing and leaves the flag false, so clearing the field
                // does not trigger a setText.
                if (isVerifyInput) {
                    isVerifyInput = false;
                } else {
                    if (s.length() > 0) {
                        isVerifyInput = true;
                        String result = NumberUtils.checkInput(s.toString());
                        // Example: a normalized value of "123456789" exceeds 100000000, so the
                        // last digit is dropped to give "12345678" and the limit tip is shown.
                        if (Long.parseLong(result) > 100000000) {
                            mBudgetEt.setText(result.substring(0, result.length() - 1));
                            showToast("预算最高1亿元哦");
                        } else {
                            mBudgetEt.setText(result);
                        }
                        // setText moves the cursor, so it is put back at the end so that typing
                        // keeps appending.
                        mBudgetEt.setSelection(mBudgetEt.getText().length());
                    }
                }
                // Runs on every change, including the nested call triggered by setText, so the
                // button state follows the final text.
                checkSubmitEnabled();
            }
        });
    }

    /**
     * 校验必填项是否有空的
     */
    private void checkSubmitEnabled() {
        // The && chain short-circuits, so parseLong runs only once the budget text is non-empty.
        // For example, 199999 keeps the button disabled and 200000 enables it.
        mSubmitBtn.setEnabled(mProfessionBean != null &&
                !TextUtils.isEmpty(mCategoryTv.getText().toString()) &&
                !TextUtils.isEmpty(mProfessionTv.getText().toString()) &&
                !TextUtils.isEmpty(mTimeTv.getText().toString()) &&
                !TextUtils.isEmpty(mBudgetEt.getText().toString()) &&
                Long.parseLong(mBudgetEt.getText().toString()) >= 200000);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_category_layout:
                //选择工种
                Intent intent = new Intent(mContext, SelectProfessionActivity.class);
                // Request code 1001 is matched in onActivityResult; the boolean extra
                // "isAddAllProfession" is passed to the picker as true.
                intent.putExtra("isAddAllProfession", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.select_time_layout:
                //选择工期
                mSelectWorkDaysDialog.show();
                break;
            case R.id.submit_btn:
                // Repeats the 100000000 cap at submit. Any value up to that cap also fits in an
                // int, which the Integer.parseInt below needs.
                if (Long.parseLong(mBudgetEt.getText().toString()) > 100000000) {
                    showToast("预算最高1亿元哦");
                    return;
                }
                TeamDemandBean bean = new TeamDemandBean(mProfessionBean,
                        mTimeTv.getText().toString(), mSelectWorkDaysDialog.getSelectDate(),
                        Integer.parseInt(mBudgetEt.getText().toString()));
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
        // A cancelled picker or any other request code leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
            // The category label shows the project type and the profession label shows the worker
            // type, both taken from the same picked bean.
            mCategoryTv.setText(mProfessionBean.getProjectType());
            mProfessionTv.setText(mProfessionBean.getWorkerType());
            checkSubmitEnabled();
        }
    }
}
