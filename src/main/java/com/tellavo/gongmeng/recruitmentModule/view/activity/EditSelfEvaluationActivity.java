/*
 * Lets the user edit the self-evaluation text of a resume passed in through the launching intent,
 * then saves it. initData fills the editor from the resume and keeps a character counter in step
 * with the text. Tapping submit copies the resume's fields, plus the trimmed new text, into one
 * JSON body and posts it with editResume. On an accepted response it returns RESULT_OK and closes,
 * while the back button closes without saving.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.app.Activity;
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
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSelfEvaluationActivity extends BaseActivity {

    @BindView(R.id.description_et)
    EditText mDescriptionEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;

    /**
     * Read from the "resumeBean" intent extra in initData; submit copies its fields back into the
     * request, so it must be set before submit runs.
     */
    ResumeBean.DataBean mResumeBean;

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_self_evaluation;
    }

    @Override
    protected void initData() {

        // Expects the intent to carry this extra, because the next line calls a method on it
        // straight away.
        mResumeBean = (ResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())){
            mDescriptionEt.setText(mResumeBean.getSelfEvaluation());
            mTextCountTv.setText(mResumeBean.getSelfEvaluation().length() + "");
            // Puts the cursor after the prefilled text so typing continues at the end.
            mDescriptionEt.setSelection(mResumeBean.getSelfEvaluation().length());
        }

        mDescriptionEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, whereas submit sends the trimmed text.
                mTextCountTv.setText(s.length() + "");
            }
        });

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
    }


    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        JSONObject json = new JSONObject();
        try {
            // Resume fields are copied back alongside the new text, so the request describes the
            // whole resume and not just the evaluation.
            json.put("userId", MyApplication.getInstance().getUserId_2());
            json.put("resumeId", mResumeBean.getResumeId());
            json.put("name", mResumeBean.getName());
            json.put("gender", mResumeBean.getGender());
            json.put("birthDay", mResumeBean.getBirthDay());
            json.put("workYear", mResumeBean.getWorkYear());
            // The four birthplace keys go together and depend only on the city name being
            // non-empty.
            if (!TextUtils.isEmpty(mResumeBean.getBirthCity())){
                json.put("birthProvince", mResumeBean.getBirthProvince());
                json.put("birthProvinceCode", mResumeBean.getBirthProvinceCode());
                json.put("birthCity", mResumeBean.getBirthCity());
                json.put("birthCityCode", mResumeBean.getBirthCityCode());
            }
            if (!TextUtils.isEmpty(mResumeBean.getIcon())){
                json.put("icon", mResumeBean.getIcon());
            }

            // Zero counts as unset here, so these keys are left out rather than sent as 0.
            if (mResumeBean.getMaritalStatus() != 0){
                json.put("maritalStatus", mResumeBean.getMaritalStatus());
            }

            if (mResumeBean.getHeight() != 0){
                // Height and weight are sent as strings, so 170 becomes "170".
                json.put("height", mResumeBean.getHeight() + "");
            }

            if (mResumeBean.getWeight() != 0){
                json.put("weight", mResumeBean.getWeight() + "");
            }

            if (!TextUtils.isEmpty(mResumeBean.getEmail())){
                json.put("email", mResumeBean.getEmail());
            }

            // Presence is judged by the status name, but the value sent is the status itself.
            if (!TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())){
                json.put("findingJobStatus", mResumeBean.getFindingJobStatus());
            }

            if (!TextUtils.isEmpty(mResumeBean.getTargetPositionCategoryId())){
                json.put("targetPositionCategoryId", mResumeBean.getTargetPositionCategoryId());
            }

            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())){
                json.put("targetProvince", mResumeBean.getTargetProvince());
                json.put("targetProvinceCode", mResumeBean.getTargetProvinceCode());
                json.put("targetCity", mResumeBean.getTargetCity());
                json.put("targetCityCode", mResumeBean.getTargetCityCode());
            }

            // -1 counts as unset; only the upper bound is tested, yet both salary bounds are sent
            // together.
            if (mResumeBean.getTargetSalaryUp() != -1){
                json.put("targetSalaryDown", mResumeBean.getTargetSalaryDown());
                json.put("targetSalaryUp", mResumeBean.getTargetSalaryUp());
            }

            if (mResumeBean.getRecruitType() != -1){
                json.put("recruitType", mResumeBean.getRecruitType());
            }

            // If the text is blank after trimming, the key is left out.
            if (!TextUtils.isEmpty(mDescriptionEt.getText().toString().trim())){
                json.put("selfEvaluation", mDescriptionEt.getText().toString().trim());
            }

            // Only positive values are sent, so 0 and negatives are both left out.
            if (mResumeBean.getStartWorkingTimeType() > 0){
                json.put("startWorkingTimeType", mResumeBean.getStartWorkingTimeType());
            }

        } catch (JSONException e) {
            // After a JSON error the request is still sent, carrying whatever keys were added
            // before it.
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json.toString());

        RetrofitHelper.getClient().create(RecruitApi.class).editResume(requestBody)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {

                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("保存成功");
                        // RESULT_OK tells the activity that started this one that the resume was
                        // saved.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });

    }
}
