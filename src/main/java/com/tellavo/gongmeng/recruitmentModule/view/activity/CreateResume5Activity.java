/*
 * Final screen of resume entry: it takes the resume bean from the intent extra "resumeBean", lets
 * the user type a self-evaluation while a label shows the live character count, and posts every
 * resume field as one JSON body to saveResume. initData fills mResumeBean and mApi, and submit
 * depends on both. The skip and submit buttons both end in submit(), but only submit first copies
 * the typed text into the bean. When the server accepts the save, it posts RxBus event 1039, opens
 * RecruitWorkerIndexActivity and closes this screen.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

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
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CreateResumeBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建简历(第五步)
 */
public class CreateResume5Activity extends BaseActivity {

    @BindView(R.id.description_et)
    EditText mDescriptionEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;

    /**
     * Source of every field submit sends; the submit button also writes selfEvaluation into it
     * before sending.
     */
    CreateResumeBean.DataBean mResumeBean;
    /**
     * Created once in initData and reused for each save request.
     */
    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_resume5;
    }

    @Override
    protected void initData() {
        mResumeBean = (CreateResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        mDescriptionEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while submit stores the trimmed text;
                // typing "  ab " shows 5 but saves "ab".
                mTextCountTv.setText(s.length() + "");
            }
        });

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);

    }

    @OnClick({R.id.back_iv, R.id.skip_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.skip_tv:
                // Skip never reads the text box, so selfEvaluation goes out only if the bean
                // already held one.
                submit();
                break;
            case R.id.submit_tv:
                // Whitespace-only input trims to empty and leaves any earlier selfEvaluation in
                // the bean as it was rather than clearing it.
                if (!TextUtils.isEmpty(mDescriptionEt.getText().toString().trim()))
                    mResumeBean.setSelfEvaluation(mDescriptionEt.getText().toString().trim());
                submit();
                break;
        }
    }

    private void submit() {
        JSONObject json = new JSONObject();
        try {
            // The user id, basic details and education keys are added unconditionally; the later
            // sections are added only when they hold a value.
            json.put("userId", MyApplication.getInstance().getUserId_2());
            json.put("name", mResumeBean.getName());//姓名
            json.put("gender", mResumeBean.getGender());//性别
            json.put("birthDay", mResumeBean.getBirthDay());//出生年月时间戳
            json.put("workYear", mResumeBean.getWorkYear());//开始工作时间
            json.put("graduatedSchool", mResumeBean.getGraduatedSchool());//毕业院校
            json.put("educationType", mResumeBean.getEducationType());//学历
            json.put("major", mResumeBean.getMajor());//专业
            json.put("studyStartTime", mResumeBean.getStudyStartTime());//开始时间
            json.put("studyEndTime", mResumeBean.getStudyEndTime());//结束时间
            json.put("educationNature", mResumeBean.getEducationNature());//教育形式

            // Optional sections use two tests: strings are sent only when non-empty, and numbers
            // only when non-zero, so 0 means "not filled in".
            if (!TextUtils.isEmpty(mResumeBean.getRecentWorkCompanyName())) {
                //工作经验
                json.put("recentWorkCompanyName", mResumeBean.getRecentWorkCompanyName());//最近工作的公司
            }
            // A start time of 0 also drops the end time; a non-zero start sends the end time even
            // if the end is 0.
            if (mResumeBean.getRecentWorkStartTime() != 0) {
                json.put("recentWorkStartTime", mResumeBean.getRecentWorkStartTime());//从事行业开始时间
                json.put("recentWorkStartEndTime", mResumeBean.getRecentWorkStartEndTime());//从事行业结束时间
            }
            if (!TextUtils.isEmpty(mResumeBean.getRecentWorkPositionName())) {
                json.put("recentWorkPositionName", mResumeBean.getRecentWorkPositionName());//从事的职位
            }

            if (mResumeBean.getRecruitType() != 0) {
                //求职意向
                json.put("recruitType", mResumeBean.getRecruitType());//招聘类型
            }
            if (mResumeBean.getFindingJobStatus() != 0) {
                json.put("findingJobStatus", mResumeBean.getFindingJobStatus());//求职状态
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetPositionCategoryId())) {
                json.put("targetPositionCategoryId", mResumeBean.getTargetPositionCategoryId());//目标职业
            }
            // The province code alone decides whether all four region keys are sent, so a province
            // without a city still sends the city keys.
            if (!TextUtils.isEmpty(mResumeBean.getTargetProvinceCode())) {
                json.put("targetProvinceCode", mResumeBean.getTargetProvinceCode());//目标省限制
                json.put("targetProvince", mResumeBean.getTargetProvince());//目标省name
                json.put("targetCityCode", mResumeBean.getTargetCityCode());//目标城市限制
                json.put("targetCity", mResumeBean.getTargetCity());//目标城市
            }
            // The lower bound gates both salary keys; for example, down 3000 with up 0 sends both
            // values, while down 0 with up 5000 sends neither.
            if (mResumeBean.getTargetSalaryDown() != 0) {
                json.put("targetSalaryDown", mResumeBean.getTargetSalaryDown());//下限期望薪资
                json.put("targetSalaryUp", mResumeBean.getTargetSalaryUp());//上限期望薪资
            }

            if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())) {
                //自我评价
                json.put("selfEvaluation", mResumeBean.getSelfEvaluation());
            }

        } catch (JSONException e) {
            // A JSONException is only printed, and the request below still goes out with the keys
            // added before the failure.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // filter drops responses that fail ServiceErrorHandler.handlerCode, so onNextX runs only
        // for accepted saves.
        mApi.saveResume(body).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse result) {
                        RxBus.get().post(new EventMsg(1039, ""));
                        // Finishing after starting the index screen takes this step out of the
                        // back stack.
                        startActivity(new Intent(mContext, RecruitWorkerIndexActivity.class));
                        finish();
                    }
                });
    }

}
