/*
 * Collects the most recent job for a resume that is built step by step: a company name, a start
 * and end date chosen in a dialog, and a position name. The resume object arrives in the intent
 * under "resumeBean". The next button fills it in place once its checks pass, then hands it on
 * under the same key to CreateResume4Activity, while the skip button hands it on untouched. Focus
 * on either text field switches on that field's underline view, and an RxBus event of type 1039
 * closes the page.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.SelectWorkDurationDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CreateResumeBean;

public class CreateResume3Activity extends BaseActivity {

    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.company_name_line_view)
    FocusLineView mCompanyNameLineView;
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    @BindView(R.id.jobs_name_et)
    EditText mJobsNameEt;
    @BindView(R.id.jobs_name_line_view)
    FocusLineView mJobsNameLineView;

    /**
     * Resume received from the previous step; only the next button writes into it.
     */
    CreateResumeBean.DataBean mResumeBean;

    SelectWorkDurationDialog mSelectDurationDialog;

    /**
     * Set only by the duration dialog callback, so both stay 0 until a range is chosen.
     */
    long mStartDate, mEndDate;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_resume3;
    }

    @Override
    protected void initData() {
        mResumeBean = (CreateResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        mCompanyNameEt.setOnFocusChangeListener((v, hasFocus) -> mCompanyNameLineView.setFocus(hasFocus));

        mJobsNameEt.setOnFocusChangeListener((v, hasFocus) -> mJobsNameLineView.setFocus(hasFocus));

        mSelectDurationDialog = new SelectWorkDurationDialog(mContext, (startDate, endDate) -> {
            mStartDate = startDate;
            mEndDate = endDate;

            // Both ends use the same year-month pattern joined by a hyphen. The next button treats
            // a non-empty label as proof that mStartDate and mEndDate were set.
            mDurationTv.setText(DateUtils.parse("yyyy年M月", startDate) + "-" + DateUtils.parse("yyyy年M月", endDate));
        });

        // Close this step once the resume flow reports it is finished
        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventMsg -> {
                    if (eventMsg.getMsgType() == 1039) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.next_tv, R.id.select_duration_layout, R.id.skip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                // Checks run in screen order and stop at the first failure, so each click shows at
                // most one toast. Input is trimmed, so text made only of spaces counts as empty.
                if (TextUtils.isEmpty(mCompanyNameEt.getText().toString().trim())) {
                    showToast("请输入公司名称");
                    return;
                }

                if (TextUtils.isEmpty(mDurationTv.getText())) {
                    showToast("请选择在职时间");
                    return;
                }

                if (TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
                    showToast("请填写职位名称");
                    return;
                }

                mResumeBean.setRecentWorkCompanyName(mCompanyNameEt.getText().toString().trim());
                // The value is divided by 1000 and narrowed to int, so 1,500,000,000,000 is stored
                // as 1,500,000,000.
                mResumeBean.setRecentWorkStartTime((int) (mStartDate / 1000));
                mResumeBean.setRecentWorkStartEndTime((int) (mEndDate / 1000));
                mResumeBean.setRecentWorkPositionName(mJobsNameEt.getText().toString().trim());

                startActivity(new Intent(mContext, CreateResume4Activity.class)
                    .putExtra("resumeBean", mResumeBean));
                break;
            case R.id.select_duration_layout:
                // Dropping focus first makes both focus listeners switch their underline views off
                // before the dialog opens.
                mCompanyNameEt.clearFocus();
                mJobsNameEt.clearFocus();
                mSelectDurationDialog.show();
                break;
            case R.id.skip_tv:
                // Skipping forwards the resume as it arrived, without the checks or any of this
                // page's values.
                startActivity(new Intent(mContext, CreateResume4Activity.class)
                        .putExtra("resumeBean", mResumeBean));
                break;
        }
    }
}
