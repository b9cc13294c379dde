/*
 * Lets the user create or edit one work-experience entry of a resume and then save or delete it
 * through RecruitApi. initData reads an optional serialized WorkExperienceBean from the intent and
 * fills the form from it. It builds the duration and work-type pickers, then loads company size
 * and nature options from the server to build two more pickers. Each picker writes its choice both
 * into mWorkExperienceBean and onto a TextView. submit validates the TextViews but builds most of
 * its JSON body from the bean, so the pickers and the description screen's result must update the
 * bean before submit runs.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectWorkDurationDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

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
 * 添加工作经历
 */
public class AddWorkExperienceActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * 内容
     */
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    /**
     * 公司名称
     */
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    /**
     * 公司名称底部线
     */
    @BindView(R.id.company_name_line_view)
    FocusLineView mCompanyNameLineView;
    /**
     * 职位名称
     */
    @BindView(R.id.jobs_name_et)
    EditText mJobsNameEt;
    /**
     * 职位名称底部线
     */
    @BindView(R.id.jobs_name_line_view)
    FocusLineView mJobsNameLineView;
    /**
     * 工作时间
     */
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    /**
     * 工作描述
     */
    @BindView(R.id.description_tv)
    TextView mDescriptionTv;
    /**
     * 工作性质
     */
    @BindView(R.id.work_type_tv)
    TextView mWorkTypeTv;
    /**
     * 工作性质
     */
    List<String> mWorkTypeList;
    /**
     * 选择工作性质的dialog
     */
    OptionsDialog mSelectWorkTypeDialog;
    /**
     * 工作经历bean
     */
    ResumeBean.DataBean.WorkExperienceBean mWorkExperienceBean;
    /**
     * 行业
     */
    @BindView(R.id.industry_et)
    EditText mIndustryEt;
    /**
     * 行业底部线
     */
    @BindView(R.id.industry_line_view)
    FocusLineView mIndustryLineView;
    /**
     * 规模
     */
    @BindView(R.id.scale_tv)
    TextView mScaleTv;
    /**
     * 选择规模的dialog
     */
    OptionsDialog mSelectScaleDialog;
    /**
     * 选择公司性质的dialog
     */
    OptionsDialog mSelectCompanyTypeDialog;
    /**
     * 公司性质
     */
    @BindView(R.id.company_type_tv)
    TextView mCompanyTypeTv;
    /**
     * Api
     */
    RecruitApi mApi;
    /**
     * 公司规模列表
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mCompanyScaleList;
    /**
     * 公司性质列表
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mCompanyTypeList;
    /**
     * 选择工作时长Dialog
     */
    SelectWorkDurationDialog mSelectDurationDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_work_experience;
    }

    /**
     * Sets up the form. The edit case is recognised only by a non-null "workExperience" extra,
     * which also makes the delete row visible.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //获取传入的工作经历
        mWorkExperienceBean = (ResumeBean.DataBean.WorkExperienceBean) getIntent().getSerializableExtra("workExperience");
        // Without the extra a fresh bean is used, so its getters return defaults and the prefill
        // checks further down are skipped.
        if (mWorkExperienceBean == null) {
            //新建
            mWorkExperienceBean = new ResumeBean.DataBean.WorkExperienceBean();
        } else {
            //编辑
            mTitleTv.setText("编辑工作经历");
            findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        }

        // Each FocusLineView follows the focus state of the EditText above it.
        mCompanyNameEt.setOnFocusChangeListener((v, hasFocus) -> mCompanyNameLineView.setFocus(hasFocus));
        mJobsNameEt.setOnFocusChangeListener((v, hasFocus) -> mJobsNameLineView.setFocus(hasFocus));
        mIndustryEt.setOnFocusChangeListener((v, hasFocus) -> mIndustryLineView.setFocus(hasFocus));

        //选择工作时间
        mSelectDurationDialog = new SelectWorkDurationDialog(mContext, (startTime, endTime) -> {
            // The dialog reports milliseconds while the bean stores whole seconds as int. For
            // example, 1600000000000 ms becomes 1600000000 s.
            mWorkExperienceBean.setWorkStartTime((int) (startTime / 1000));
            mWorkExperienceBean.setWorkEndTime((int) (endTime / 1000));
            // The label shows both ends in the "yyyy年MM月" pattern joined by a dash, and submit
            // checks only that it is non-empty.
            mDurationTv.setText(DateUtils.parse("yyyy年MM月", startTime) + "-" + DateUtils.parse("yyyy年MM月", endTime));
        });

        //全部工作性质
        mWorkTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习"));
        //选择工作性质的Dialog
        mSelectWorkTypeDialog = new OptionsDialog(mContext, "选择工作性质", mWorkTypeList, position -> {
            // Work type is stored 1-based: position 0 is saved as 1 and position 2 as 3. The
            // prefill below subtracts 1 to map the stored value back to a list index.
            mWorkExperienceBean.setRecruitType(position + 1);
            mWorkTypeTv.setText(mWorkTypeList.get(position));
        });

        //显示默认信息
        if (!TextUtils.isEmpty(mWorkExperienceBean.getWorkCompanyName())) {
            mCompanyNameEt.setText(mWorkExperienceBean.getWorkCompanyName());
            mDurationTv.setText(mWorkExperienceBean.getWorkTime());
            mJobsNameEt.setText(mWorkExperienceBean.getWorkPositionName());
            mDescriptionTv.setText(mWorkExperienceBean.getWorkDescription());
            mWorkTypeTv.setText(mWorkTypeList.get(mWorkExperienceBean.getRecruitType() - 1));
            mSelectWorkTypeDialog.setSelect(mWorkExperienceBean.getRecruitType() - 1);
            mSelectDurationDialog.setSelect(mWorkExperienceBean.getWorkStartTime() * 1000L, mWorkExperienceBean.getWorkEndTime() * 1000L);
        }

        // The optional fields are prefilled independently of each other. Size and nature use the
        // bean's stored display text, because their option lists have not loaded yet.
        if (!TextUtils.isEmpty(mWorkExperienceBean.getCompanyIndustry())) {
            mIndustryEt.setText(mWorkExperienceBean.getCompanyIndustry());
        }

        if (!TextUtils.isEmpty(mWorkExperienceBean.getCompanySize())) {
            mScaleTv.setText(mWorkExperienceBean.getCompanySize());
        }

        if (!TextUtils.isEmpty(mWorkExperienceBean.getCompanyNature())) {
            mCompanyTypeTv.setText(mWorkExperienceBean.getCompanyNature());
        }

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        //获取公司的规模、性质
        mApi.getCompanyParams().compose(RxUtils.commonSettingA(this, this, false)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<RecruitParamsBean>(this) {
            @Override
            protected void onNextX(RecruitParamsBean recruitParamsBean) {
                List<RecruitParamsBean.DataBean> data = recruitParamsBean.getData();
                List<String> scaleList = new ArrayList<>();
                List<String> companyTypeList = new ArrayList<>();
                // Each position stays -1 when no option value equals the bean's stored type, as
                // for a new entry, and that -1 is still passed to setSelect.
                int scalePosition = -1;
                int companyTypePosition = -1;

                // Only entries keyed companySize and companyNature are used, and any others are
                // ignored. The raw lists are kept in fields because the picker callbacks turn a
                // position back into a value through them.
                for (RecruitParamsBean.DataBean bean : data) {
                    if ("companySize".equals(bean.getParamKey())) {
                        mCompanyScaleList = bean.getParamDetails();
                        for (int i = 0; i < mCompanyScaleList.size(); i++) {
                            scaleList.add(mCompanyScaleList.get(i).getName());
                            // When several options share the stored value, the last match wins
                            // because each match overwrites the position.
                            if (mCompanyScaleList.get(i).getValue() == mWorkExperienceBean.getCompanySizeType()) {
                                scalePosition = i;
                            }
                        }
                    } else if ("companyNature".equals(bean.getParamKey())) {
                        mCompanyTypeList = bean.getParamDetails();
                        for (int i = 0; i < mCompanyTypeList.size(); i++) {
                            companyTypeList.add(mCompanyTypeList.get(i).getName());
                            if (mCompanyTypeList.get(i).getValue() == mWorkExperienceBean.getCompanyNatureType()) {
                                companyTypePosition = i;
                            }
                        }
                    }
                }

                // These two dialogs exist only after this response arrives, which is why
                // onViewClicked null-checks them before showing.
                mSelectScaleDialog = new OptionsDialog(mContext, "选择企业规模", scaleList, position -> {
                    mWorkExperienceBean.setCompanySizeType(mCompanyScaleList.get(position).getValue());
                    mScaleTv.setText(mCompanyScaleList.get(position).getName());
                });

                mSelectScaleDialog.setSelect(scalePosition);

                mSelectCompanyTypeDialog = new OptionsDialog(mContext, "选择企业性质", companyTypeList, position -> {
                    mWorkExperienceBean.setCompanyNatureType(mCompanyTypeList.get(position).getValue());
                    mCompanyTypeTv.setText(mCompanyTypeList.get(position).getName());
                });

                mSelectCompanyTypeDialog.setSelect(companyTypePosition);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.select_duration_layout, R.id.work_description_layout,
            R.id.select_work_type_layout, R.id.submit_tv, R.id.select_scale_layout,
            R.id.select_company_type_layout, R.id.delete_tv_layout})
    public void onViewClicked(View view) {
        // Moving focus to the content layout first takes focus away from any EditText, so its
        // underline resets before a dialog or screen opens.
        mContentLayout.requestFocus();
        Intent intent;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_duration_layout:
                mSelectDurationDialog.show();
                break;
            case R.id.work_description_layout:
                intent = new Intent(mContext, EditWorkDescriptionActivity.class);
                intent.putExtra("description", mDescriptionTv.getText().toString());
                // Request code 1052 is matched in onActivityResult to take back the edited
                // description.
                startActivityForResult(intent, 1052);
                break;
            case R.id.select_work_type_layout:
                mSelectWorkTypeDialog.show();
                break;
            case R.id.select_scale_layout:
                if (mSelectScaleDialog != null) mSelectScaleDialog.show();
                break;
            case R.id.select_company_type_layout:
                if (mSelectCompanyTypeDialog != null) mSelectCompanyTypeDialog.show();
                break;
            case R.id.submit_tv:
                submit();
                break;
            case R.id.delete_tv_layout:
                //删除
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "提示", "确定删除吗？", Gravity.CENTER, () -> mApi.deleteWorkExperience(mWorkExperienceBean.getWorkExperienceId()).compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submit() {
        // Checks the visible texts in order and stops at the first empty one with a toast. Company
        // name and position are trimmed, so blank input counts as empty. Industry, scale and
        // company type are optional.
        if (TextUtils.isEmpty(mCompanyNameEt.getText().toString().trim())) {
            showToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(mDurationTv.getText().toString())) {
            showToast("请选择在职时间");
            return;
        }
        if (TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
            showToast("请填写职位姓名");
            return;
        }
        if (TextUtils.isEmpty(mDescriptionTv.getText().toString())) {
            showToast("请输入工作描述");
            return;
        }
        if (TextUtils.isEmpty(mWorkTypeTv.getText().toString())) {
            showToast("请选择工作性质");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
            // workExperienceId is included only for an existing entry, so a new entry goes out
            // without one through the same addWorkExperience call. Start time, end time,
            // description and work type are read from the bean rather than the views.
            if (!TextUtils.isEmpty(mWorkExperienceBean.getWorkExperienceId()))
                jsonObject.put("workExperienceId", mWorkExperienceBean.getWorkExperienceId());
            //公司名称
            jsonObject.put("workCompanyName", mCompanyNameEt.getText().toString().trim());
            //工作时间 开始时间
            jsonObject.put("workStartTime", mWorkExperienceBean.getWorkStartTime());
            //结束时间
            jsonObject.put("workEndTime", mWorkExperienceBean.getWorkEndTime());
            //工作职位
            jsonObject.put("workPositionName", mJobsNameEt.getText().toString().trim());
            //工作内容
            jsonObject.put("workDescription", mWorkExperienceBean.getWorkDescription());
            //工作性质
            jsonObject.put("recruitType", mWorkExperienceBean.getRecruitType());

            if (!TextUtils.isEmpty(mIndustryEt.getText().toString().trim()))
                jsonObject.put("companyIndustry", mIndustryEt.getText().toString().trim());

            // Size and nature types are sent only when their labels are non-empty. A label may
            // come from prefilled text, in which case the type sent is whatever the bean already
            // held.
            if (!TextUtils.isEmpty(mScaleTv.getText().toString().trim()))
                jsonObject.put("companySizeType", mWorkExperienceBean.getCompanySizeType());

            if (!TextUtils.isEmpty(mCompanyTypeTv.getText().toString().trim()))
                jsonObject.put("companyNatureType", mWorkExperienceBean.getCompanyNatureType());

        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        // The body is the JSON text sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // On success, the save is confirmed, RESULT_OK is returned to the caller and the screen
        // closes.
        mApi.addWorkExperience(body).compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onNextX(BaseResponse baseResponse) {
                showToast("保存成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1052 is used. The text updates both the label that
        // submit validates and the bean field that submit sends.
        if (resultCode == RESULT_OK && requestCode == 1052) {
            String description = data.getStringExtra("description");
            mDescriptionTv.setText(description);
            mWorkExperienceBean.setWorkDescription(description);
        }
    }
}
