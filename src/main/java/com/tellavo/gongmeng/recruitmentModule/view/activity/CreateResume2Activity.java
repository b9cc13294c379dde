/*
 * Second resume step, which takes the CreateResumeBean.DataBean built by CreateResume1Activity. It
 * adds school, education level, major, study period and education type, then passes the bean to
 * CreateResume3Activity under the same "resumeBean" key. The education options are not fixed:
 * initData asks RecruitApi.getPositionParams for them and builds the education dialog only when
 * the reply arrives, while the duration and type dialogs are built at once. Each dialog callback
 * writes both the shown text and a field, and onViewClicked checks those texts before reading the
 * fields. A failed request closes the screen.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.SelectSchoolDurationDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CreateResumeBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateResume2Activity extends BaseActivity {
    EditText mSchoolNameEt;
    FocusLineView mSchoolNameLineView;
    EditText mMajorsEt;
    FocusLineView mMajorsLineView;
    TextView mEducationTv;
    TextView mDurationTv;
    TextView mTypeTv;

    SelectSchoolDurationDialog mSelectSchoolDurationDialog;
    OptionsDialog mSelectEducationDialog;
    OptionsDialog mSelectTypeDialog;

    /**
     * Index into mEducationList, not an education value; it is valid once an education option has
     * been picked.
     */
    int mSelectEducationPos;
    int mSelectType;
    /**
     * Study start and end in milliseconds, as handed over by the duration dialog.
     */
    long mStartDate;
    long mEndDate;
    /**
     * Kept parallel to the dialog's name list, so a dialog index picks the matching bean whose
     * value is sent.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList;

    CreateResumeBean.DataBean mResumeBean;
    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_resume2;
    }

    @Override
    protected void initData() {
        // The bean is reused and extended, so the fields set on the first step travel on.
        mResumeBean = (CreateResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        mSchoolNameEt.setOnFocusChangeListener((view, has) -> {
            mSchoolNameLineView.setFocus(has);
        });

        mMajorsEt.setOnFocusChangeListener((view, has) -> {
            mMajorsLineView.setFocus(has);
        });

        // Both dates are shown with the "yyyy年M月" pattern and joined by a hyphen.
        mSelectSchoolDurationDialog = new SelectSchoolDurationDialog(mContext, (start, end) -> {
            mStartDate = start;
            mEndDate = end;
            mDurationTv.setText(DateUtils.parse("yyyy年M月", start) + "-" + DateUtils.parse("yyyy年M月", end));
        });

        // Index 0 is 统招 and 1 is 非统招, and the index is stored plus one on the bean.
        mSelectTypeDialog = new OptionsDialog(mContext, "选择学历性质", new ArrayList<>(Arrays.asList("统招", "非统招")), select -> {
            mSelectType = select;
            mTypeTv.setText(select == 0 ? "统招" : "非统招");
        });

        mEducationList = new ArrayList<>();
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // The response passes through RxUtils.commonSettingA, and only replies accepted by
        // ServiceErrorHandler.handlerCode reach onNextX.
        mApi.getPositionParams()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean bean) {
                        List<String> educationList = new ArrayList<>();
                        // Only the group whose key is "education" is used, and any option whose
                        // name contains 不限 is skipped from both lists at once, so the two lists
                        // keep the same length and order.
                        for (RecruitParamsBean.DataBean dataBean : bean.getData()) {
                            if ("education".equals(dataBean.getParamKey())) {
                                for (RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean : dataBean.getParamDetails()) {
                                    if (!paramDetailsBean.getName().contains("不限")) {
                                        educationList.add(paramDetailsBean.getName());
                                        mEducationList.add(paramDetailsBean);
                                    }
                                }
                            }
                        }
                        mSelectEducationDialog = new OptionsDialog(mContext, "选择学历", educationList, select -> {
                            mSelectEducationPos = select;
                            mEducationTv.setText(mEducationList.get(select).getName());
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finish();
                    }
                });

        // Any EventMsg of type 1039 received on the bus closes this screen.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1039) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_education_layout:
                mSchoolNameEt.clearFocus();
                mMajorsEt.clearFocus();
                // the education dialog only exists once the params request has returned
                if (mSelectEducationDialog != null) {
                    mSelectEducationDialog.show();
                }
                break;
            case R.id.select_duration_layout:
                mSchoolNameEt.clearFocus();
                mMajorsEt.clearFocus();
                mSelectSchoolDurationDialog.show();
                break;
            case R.id.select_type_layout:
                mSchoolNameEt.clearFocus();
                mMajorsEt.clearFocus();
                mSelectTypeDialog.show();
                break;
            case R.id.next_tv:
                // Checks run in screen order and stop at the first empty field. mEducationTv is
                // filled only by the education callback, which also sets mSelectEducationPos, so
                // the lookup below stays in range.
                if (TextUtils.isEmpty(mSchoolNameEt.getText().toString().trim())) {
                    showToast("请输入学校名称");
                    return;
                }
                if (TextUtils.isEmpty(mEducationTv.getText())) {
                    showToast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(mMajorsEt.getText().toString().trim())) {
                    showToast("请输入专业");
                    return;
                }
                if (TextUtils.isEmpty(mDurationTv.getText())) {
                    showToast("请选择在校时间");
                    return;
                }
                if (TextUtils.isEmpty(mTypeTv.getText())) {
                    showToast("请选择学历性质");
                    return;
                }

                mResumeBean.setGraduatedSchool(mSchoolNameEt.getText().toString().trim());
                // The bean gets the option's value rather than its displayed name.
                mResumeBean.setEducationType(mEducationList.get(mSelectEducationPos).getValue());
                mResumeBean.setMajor(mMajorsEt.getText().toString().trim());
                // Milliseconds become whole seconds narrowed to int, like the birthday on the
                // first step.
                mResumeBean.setStudyStartTime((int) (mStartDate / 1000));
                mResumeBean.setStudyEndTime((int) (mEndDate / 1000));
                // Maps index 0 to 1 and index 1 to 2.
                mResumeBean.setEducationNature(mSelectType + 1);

                startActivity(new Intent(mContext, CreateResume3Activity.class)
                        .putExtra("resumeBean", mResumeBean));
                break;
        }
    }
}
