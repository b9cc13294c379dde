/*
 * Edits the job-seeking intention of the resume passed in the "resumeBean" extra: job status,
 * desired positions, desired city, salary range and job type. initData fills the five labels from
 * the resume and builds the job-type dialog locally. It then requests two parameter lists from the
 * server, which build the status dialog and the salary dialog. Picks from the dialogs and from the
 * two child activities are written back into mResumeBean, except the salary range, which is read
 * from its dialog once picked. submit requires every label to be non-empty, posts the whole resume as JSON to
 * editResume, and finishes with RESULT_OK.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectEmolumentDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职意向
 */
public class JobIntentionActivity extends BaseActivity {

    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.emolument_tv)
    TextView mEmolumentTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    /**
     * The resume being edited. Every selection is written into it and submit reads from it, so the
     * intent must carry it.
     */
    ResumeBean.DataBean mResumeBean;

    /**
     * Index i stands for recruitType i + 1; for example "兼职" at index 1 is type 2.
     */
    ArrayList<String> mTypeList;                        // 职务类型数组
    OptionsDialog mSelectTypeDialog;                    // 职务类型

    /**
     * Stays null until the resume parameter request succeeds.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mStatusList;      // 求职状态列表
    OptionsDialog mSelectStatusDialog;                                  // 求职状态

    /**
     * When prefilled from the resume these beans hold only ids with empty names; after the
     * selection activity returns they are the beans it sent back. The list is passed to that
     * activity on each launch.
     */
    List<JobTypeListBean.DataBean> mSelectProfessionList;               // 选择的期望职位列表

    /**
     * Options of the "monthlySalary" parameter; null until the position parameter request
     * succeeds.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEmolumentList;   // 期望薪资列表
    SelectEmolumentDialog mSelectEmolumentDialog;                       // 期望薪资

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job_intention;
    }

    @Override
    protected void initData() {
        // The cast needs a ResumeBean.DataBean here, and every later step dereferences it.
        mResumeBean = (ResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");
        mTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习"));

        // Picking position p stores p + 1, so the three labels map to types 1 to 3.
        mSelectTypeDialog = new OptionsDialog(mContext, "选择求职性质", mTypeList, position -> {
            mResumeBean.setRecruitType(position + 1);
            mTypeTv.setText(mTypeList.get(position));
        });

        // A type of 0 or less counts as unset and leaves the label empty, so submit will ask for
        // it. Example: type 3 shows "实习" and preselects index 2.
        if (mResumeBean.getRecruitType() > 0) {
            mTypeTv.setText(mTypeList.get(mResumeBean.getRecruitType() - 1));
            mSelectTypeDialog.setSelect(mResumeBean.getRecruitType() - 1);
        }

        // A status of 0 counts as unset, so the label stays empty.
        if (mResumeBean.getFindingJobStatus() > 0) {
            mStatusTv.setText(mResumeBean.getFindingJobStatusName());
        }

        if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
            mPositionTv.setText(mResumeBean.getTargetCity());
        }

        mSelectProfessionList = new ArrayList<>();
        if (!TextUtils.isEmpty(mResumeBean.getTargetPositionCategory())) {
            mProfessionTv.setText(mResumeBean.getTargetPositionCategory());

            // The ids are stored comma-separated; "12,34" yields two beans with ids "12" and "34"
            // and empty names.
            String[] positionIdArray = mResumeBean.getTargetPositionCategoryId().split(",");
            for (String positionId : positionIdArray) {
                mSelectProfessionList.add(new JobTypeListBean.DataBean(positionId, ""));
            }
        }

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // The status options come from this request; on error the activity closes, because the
        // status dialog would never be built.
        mApi.getResumeParams()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean recruitParams) {

                        List<String> statusNameList = new ArrayList<>();

                        // Stays -1 when the saved status value matches no option.
                        int selectStatusPosition = -1;

                        for (RecruitParamsBean.DataBean dataBean : recruitParams.getData()) {
                            if ("findingJobStatus".equals(dataBean.getParamKey())) {
                                mStatusList = dataBean.getParamDetails();

                                for (int i = 0; i < mStatusList.size(); i++) {
                                    statusNameList.add(mStatusList.get(i).getName());

                                    // The saved status is matched by its numeric value, not by its
                                    // position in the list.
                                    if (mStatusList.get(i).getValue() == mResumeBean.getFindingJobStatus()) {
                                        selectStatusPosition = i;
                                    }
                                }
                            }
                        }

                        // The dialog's index points back into mStatusList, so the shown name and
                        // the stored value stay aligned.
                        mSelectStatusDialog = new OptionsDialog(mContext, "选择求职状态", statusNameList, position -> {
                            mResumeBean.setFindingJobStatus(mStatusList.get(position).getValue());
                            mStatusTv.setText(mStatusList.get(position).getName());
                        });

                        mSelectStatusDialog.setSelect(selectStatusPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });

        // The saved salary text is shown as it is; after a pick from the dialog the label is
        // rebuilt from the option names.
        if (!TextUtils.isEmpty(mResumeBean.getTargetSalary())) {
            mEmolumentTv.setText(mResumeBean.getTargetSalary());
        }

        // The salary options come from a separate request, which also closes the activity on
        // error.
        mApi.getPositionParams()
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean recruitParams) {

                        // Indices of the options whose values equal the saved lower and upper
                        // bounds; -1 when there is no match.
                        int downSelected = -1;
                        int upSelected = -1;

                        for (RecruitParamsBean.DataBean dataBean : recruitParams.getData()) {
                            if ("monthlySalary".equals(dataBean.getParamKey())) {
                                mEmolumentList = dataBean.getParamDetails();

                                for (int i = 0; i < mEmolumentList.size(); i++) {
                                    if (mEmolumentList.get(i).getValue() == mResumeBean.getTargetSalaryDown()) {
                                        downSelected = i;
                                    }
                                    if (mEmolumentList.get(i).getValue() == mResumeBean.getTargetSalaryUp()) {
                                        upSelected = i;
                                    }
                                }
                            }
                        }

                        // On confirm the label joins the two chosen option names; for example,
                        // names "3k" and "5k" give "3k-5k/月".
                        mSelectEmolumentDialog = new SelectEmolumentDialog(mContext, mEmolumentList, () -> mEmolumentTv.setText(mSelectEmolumentDialog.getMonthStart().getName() + "-" + mSelectEmolumentDialog.getMonthEnd().getName() + "/月"));

                        // Preselection depends only on the lower bound matching; upperSelected may
                        // still be -1 here.
                        if (downSelected != -1) {
                            mSelectEmolumentDialog.setSelected(downSelected, upSelected);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.select_status_layout, R.id.select_profession_layout, R.id.select_position_layout, R.id.select_emolument_layout, R.id.select_type_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_status_layout: // 求职状态
                // The status dialog exists only after the resume parameter request has returned.
                if (mSelectStatusDialog != null) {
                    mSelectStatusDialog.show();
                }
                break;
            case R.id.select_profession_layout: // 期望职位
                // The current selection goes to the multi-select screen, and its result comes back
                // under request code 1001.
                startActivityForResult(new Intent(mContext, SelectJobNameMultipleActivity.class).putExtra("professionList", (Serializable) mSelectProfessionList), 1001);
                break;
            case R.id.select_position_layout:   // 期望地点
                // The chosen city comes back as "cityInfo" under request code 1044.
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                intent.putExtra("startType", 1003);
                intent.putExtra("isAddAll", true);
                intent.putExtra("title", "选择期望地点");
                startActivityForResult(intent, 1044);
                break;
            case R.id.select_emolument_layout:  // 期望薪资
                // The salary dialog is created only after the position parameter request returns,
                // so a tap before that does nothing.
                if (mSelectEmolumentDialog != null) {
                    mSelectEmolumentDialog.show();
                }
                break;
            case R.id.select_type_layout:
                mSelectTypeDialog.show();
                break;
            case R.id.submit_tv:    // 提交
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Validation reads the labels, not the bean. The first empty label shows its prompt and
        // aborts the submit.
        if (TextUtils.isEmpty(mStatusTv.getText())) {
            showToast("请选择求职状态");
            return;
        }

        if (TextUtils.isEmpty(mProfessionTv.getText())) {
            showToast("请选择期望职位");
            return;
        }

        if (TextUtils.isEmpty(mPositionTv.getText())) {
            showToast("请选择期望地点");
            return;
        }

        if (TextUtils.isEmpty(mEmolumentTv.getText())) {
            showToast("请选择期望薪资");
            return;
        }

        if (TextUtils.isEmpty(mTypeTv.getText())) {
            showToast("请选择求职性质");
            return;
        }

        // The body carries the basic resume fields along with the intention fields edited here.
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put("userId",MyApplication.getInstance().getUserId_2());
            jsonObject.put("resumeId",mResumeBean.getResumeId());
            jsonObject.put("name",mResumeBean.getName());
            jsonObject.put("gender",mResumeBean.getGender());
            jsonObject.put("birthDay",mResumeBean.getBirthDay());
            jsonObject.put("workYear",mResumeBean.getWorkYear());

            // The four birth-place fields are sent only when a birth city is set.
            if (!TextUtils.isEmpty(mResumeBean.getBirthCity()))
            {
                jsonObject.put("birthProvince",mResumeBean.getBirthProvince());
                jsonObject.put("birthProvinceCode",mResumeBean.getBirthProvinceCode());
                jsonObject.put("birthCity",mResumeBean.getBirthCity());
                jsonObject.put("birthCityCode",mResumeBean.getBirthCityCode());
            }


            if (!TextUtils.isEmpty(mResumeBean.getIcon())) {
                jsonObject.put("icon",mResumeBean.getIcon());
            }

            // A value of zero counts as unset, and the field is left out of the body.
            if (mResumeBean.getMaritalStatus() != 0) {
                jsonObject.put("maritalStatus",mResumeBean.getMaritalStatus());
            }

            if (mResumeBean.getHeight() != 0) {
                // Height and weight are sent as strings, not numbers.
                jsonObject.put("height",mResumeBean.getHeight() + "");
            }

            if (mResumeBean.getWeight() != 0) {
                jsonObject.put("weight",mResumeBean.getWeight() + "");
            }

            if (!TextUtils.isEmpty(mResumeBean.getEmail())) {
                jsonObject.put("email",mResumeBean.getEmail());
            }

            if (mResumeBean.getStartWorkingTimeType()>0)
            {
                jsonObject.put("startWorkingTimeType",mResumeBean.getStartWorkingTimeType());
            }

            jsonObject.put("findingJobStatus",mResumeBean.getFindingJobStatus());
            jsonObject.put("targetPositionCategoryId",mResumeBean.getTargetPositionCategoryId());
            jsonObject.put("targetProvince",mResumeBean.getTargetProvince());
            jsonObject.put("targetProvinceCode",mResumeBean.getTargetProvinceCode());
            jsonObject.put("targetCity",mResumeBean.getTargetCity());
            jsonObject.put("targetCityCode",mResumeBean.getTargetCityCode());
            // A non-empty label means either the dialog or the saved text filled it. While it
            // still shows the saved text, the saved bounds are sent, else the dialog's pick.
            if (mEmolumentTv.getText().toString().equals(mResumeBean.getTargetSalary())) {
                jsonObject.put("targetSalaryDown",mResumeBean.getTargetSalaryDown());
                jsonObject.put("targetSalaryUp",mResumeBean.getTargetSalaryUp());
            } else {
                jsonObject.put("targetSalaryDown",mSelectEmolumentDialog.getMonthStart().getValue());
                jsonObject.put("targetSalaryUp",mSelectEmolumentDialog.getMonthEnd().getValue());
            }
            jsonObject.put("recruitType",mResumeBean.getRecruitType());
            jsonObject.put("selfEvaluation",mResumeBean.getSelfEvaluation());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RetrofitHelper.getClient().create(RecruitApi.class).editResume(body)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("保存成功");
                        // RESULT_OK is set only after the server accepts the save; back sets no
                        // result.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the previous choices stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1044) {  // 期望工作地
                InitialCityBean initialCityBean = (InitialCityBean) data.getSerializableExtra("cityInfo");
                mPositionTv.setText(initialCityBean.getShowName());

                // The codes are stored as strings through string concatenation.
                mResumeBean.setTargetProvinceCode(initialCityBean.getParentCode() + "");
                mResumeBean.setTargetProvince(initialCityBean.getParentName() + "");
                mResumeBean.setTargetCity(initialCityBean.getName() + "");
                mResumeBean.setTargetCityCode(initialCityBean.getCode() + "");
            } else if (requestCode == 1001) {
                // The returned list replaces the previous selection entirely.
                mSelectProfessionList = (List<JobTypeListBean.DataBean>) data.getSerializableExtra("selectProfession");
                StringBuffer nameBuffer = new StringBuffer();
                StringBuffer typeIdBuffer = new StringBuffer();
                for (JobTypeListBean.DataBean dataBean : mSelectProfessionList) {
                    // Names are joined with a full-width comma for display and ids with an ASCII
                    // comma for the server. substring(1) drops the leading separator, so names A
                    // and B give "A，B" and ids 12 and 34 give "12,34".
                    nameBuffer.append("，").append(dataBean.getName());
                    typeIdBuffer.append(",").append(dataBean.getPositionCategoryId());
                }
                // An empty selection gives an empty label, which makes submit ask for a position
                // again.
                String names = TextUtils.isEmpty(nameBuffer.toString())
                        ? "" : nameBuffer.toString().substring(1);
                mProfessionTv.setText(names);

                mResumeBean.setTargetPositionCategoryId(TextUtils.isEmpty(typeIdBuffer.toString()) ?
                        "" : typeIdBuffer.toString().substring(1));
            }
        }
    }
}
