/*
 * Edits one team demand passed in the "demandBean" extra and hands it back to the caller instead
 * of saving it. Submit returns the updated bean, and delete returns an "isDelete" flag, both with
 * RESULT_OK. Category and profession come back from SelectProfessionActivity through
 * onActivityResult, and the dates come from SelectWorkDaysDialog. The budget comes from a text
 * field whose input a watcher normalizes. Each of these paths calls checkSubmitEnabled, which
 * enables submit only while every field is filled and the budget is in range.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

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

public class EditTeamDemandActivity extends BaseActivity {
    TextView mCategoryTv;
    TextView mProfessionTv;
    TextView mTimeTv;
    EditText mBudgetEt;
    TextView mSubmitBtn;

    SelectWorkDaysDialog mSelectWorkDaysDialog;

    /**
     * Set to true just before the watcher rewrites the budget text, so that the nested
     * afterTextChanged caused by that setText is skipped.
     */
    boolean isVerifyInput;
    TeamDemandBean mTeamDemandBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_team_demand;
    }

    @Override
    protected void initData() {
        mTeamDemandBean = (TeamDemandBean) getIntent().getSerializableExtra("demandBean");

        mCategoryTv.setText(mTeamDemandBean.getCategory());
        mProfessionTv.setText(mTeamDemandBean.getProfession());
        mTimeTv.setText(mTeamDemandBean.getDuration());
        // This runs before the watcher is added, so the initial budget is neither normalized nor
        // checked, and the button is simply enabled.
        mBudgetEt.setText("" + mTeamDemandBean.getBudget());
        mSubmitBtn.setEnabled(true);

        // The callback shows the range as start~end in yyyy/MM/dd form and moves focus to the
        // budget. It stores both times and the shown text on the bean before rechecking the
        // button.
        mSelectWorkDaysDialog = new SelectWorkDaysDialog(mContext, 1, (startTime, endTime, allTime) -> {
            mTimeTv.setText(DateUtils.parse("yyyy/MM/dd", startTime) + "~"
                    + DateUtils.parse("yyyy/MM/dd", endTime));

            mBudgetEt.requestFocus();
            mBudgetEt.setSelection(mBudgetEt.getText().length());

            mTeamDemandBean.setDurationInfo(startTime, endTime, mTimeTv.getText().toString());
            checkSubmitEnabled();
        });

        mBudgetEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // skip the change caused by our own setText below
                if (isVerifyInput) {
                    isVerifyInput = false;
                } else if (s.length() > 0) {
                    isVerifyInput = true;
                    mBudgetEt.setText(NumberUtils.checkInput(s.toString()));
                    mBudgetEt.setSelection(mBudgetEt.getText().length());
                }
                // Runs on every pass, including when the field is cleared, so the button follows
                // the final text.
                checkSubmitEnabled();
            }
        });
    }

    /**
     * Enabled only when all four fields are non-empty and the budget lies between 200000 and
     * Integer.MAX_VALUE inclusive; for example, 199999 disables the button and 200000 enables it.
     * The budget is parsed as a long so values above the int range can be compared.
     */
    private void checkSubmitEnabled() {
        boolean submitEnabled = !(TextUtils.isEmpty(mCategoryTv.getText().toString())
                || TextUtils.isEmpty(mProfessionTv.getText().toString())
                || TextUtils.isEmpty(mTimeTv.getText().toString())
                || TextUtils.isEmpty(mBudgetEt.getText().toString())
                || Long.parseLong(mBudgetEt.getText().toString()) < 200000
                || Long.parseLong(mBudgetEt.getText().toString()) > Integer.MAX_VALUE);
        mSubmitBtn.setEnabled(submitEnabled);
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_category_layout:
                // 1001 is the request code that onActivityResult matches, and the picker is given
                // isAddAllProfession as true.
                intent = new Intent(mContext, SelectProfessionActivity.class);
                intent.putExtra("isAddAllProfession", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.select_time_layout:
                mSelectWorkDaysDialog.show();
                break;
            // Delete doesn't call the server; it only tells the caller through the isDelete extra.
            case R.id.delete_tv:
                intent = new Intent();
                intent.putExtra("isDelete", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.submit_btn:
                // The budget is copied into the bean only here, and Integer.parseInt relies on
                // checkSubmitEnabled having kept the button disabled while the budget was out of
                // the int range.
                mTeamDemandBean.setBudget(Integer.parseInt(mBudgetEt.getText().toString()));
                intent = new Intent();
                intent.putExtra("demandBean", mTeamDemandBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which keeps the current category and profession.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    ProfessionListBean.ListBean.WorkerTypeListBean workerTypeBean
                            = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
                    // The bean takes the selected profession, and the two text views show its
                    // project type and worker type.
                    mTeamDemandBean.setProfessionInfo(workerTypeBean);

                    mCategoryTv.setText(workerTypeBean.getProjectType());
                    mProfessionTv.setText(workerTypeBean.getWorkerType());
                    checkSubmitEnabled();
                    break;
            }
        }
    }
}
