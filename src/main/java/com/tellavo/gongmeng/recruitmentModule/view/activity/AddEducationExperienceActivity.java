/*
 * Screen for adding or editing one education entry. initData picks the mode from the serializable
 * "educationExperience" extra and prefills the form in edit mode. It builds the duration and
 * education-nature dialogs at once, but builds the education dialog only after getPositionParams
 * returns its options; if that request fails, the screen closes. Each selection is written into
 * the bean as it is made: times as seconds, nature as position + 1, and education as its parameter
 * value. submit checks the form in order, posts it as JSON through addEducationExperience, and on
 * success sets RESULT_OK and closes. Delete asks for confirmation, then calls
 * deleteEducationExperience.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectSchoolDurationDialog;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加教育经历
 */
public class AddEducationExperienceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.school_name_et)
    EditText mSchoolNameEt;//学校名称
    @BindView(R.id.school_name_line_view)
    FocusLineView mSchoolNameLineView;
    @BindView(R.id.majors_et)
    EditText mMajorsEt;//专业
    @BindView(R.id.majors_line_view)
    FocusLineView mMajorsLineView;
    @BindView(R.id.duration_tv)
    TextView mDurationTv;//在校时间
    @BindView(R.id.education_tv)
    TextView mEducationTv;//学历
    @BindView(R.id.type_tv)
    TextView mTypeTv;//学历性质

    SelectSchoolDurationDialog mSelectSchoolDurationDialog;//在校时间
    /**
     * Null until the education options arrive from the server.
     */
    OptionsDialog mSelectEducationDialog;//选择学历
    OptionsDialog mSelectTypeDialog;//选择学历性质

    /**
     * The entry being edited, or an empty one in add mode; the dialog callbacks write into it and
     * submit reads from it.
     */
    ResumeBean.DataBean.StudyExperienceBean mEducationExperienceBean;
    /**
     * Runs parallel to the option strings in the education dialog: a dialog position indexes this
     * list to get the chosen name and value.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList;

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_education_experience;
    }

    @Override
    protected void initData() {
        mEducationExperienceBean = (ResumeBean.DataBean.StudyExperienceBean) getIntent().getSerializableExtra("educationExperience");
        // A missing extra gives null, which selects add mode.
        if (mEducationExperienceBean == null) {
            mEducationExperienceBean = new ResumeBean.DataBean.StudyExperienceBean();
        } else {
            mTitleTv.setText("编辑教育经历");
            findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        }

        mSchoolNameEt.setOnFocusChangeListener((v, hasFocus) -> mSchoolNameLineView.setFocus(hasFocus));
        mMajorsEt.setOnFocusChangeListener((v, hasFocus) -> mMajorsLineView.setFocus(hasFocus));
        // The dialog returns start and end in milliseconds; both are stored as seconds and shown
        // as one label made of two year-month parts joined by a dash.
        mSelectSchoolDurationDialog = new SelectSchoolDurationDialog(mContext, (startTime, endTime) -> {
            mEducationExperienceBean.setStudyStartTime((int)(startTime / 1000));
            mEducationExperienceBean.setStudyEndTime((int)(endTime / 1000));
            mDurationTv.setText(DateUtils.parse("yyyy年MM月", startTime) + "-" + DateUtils.parse("yyyy年MM月", endTime));
        });
        // Dialog position 0 is stored as nature 1, and position 1 as nature 2.
        mSelectTypeDialog = new OptionsDialog(mContext, "选择学历性质", new ArrayList<>(Arrays.asList("统招", "非统招")), position -> {
            mTypeTv.setText(position == 0 ? "统招" : "非统招");
            mEducationExperienceBean.setEducationNature(position + 1);
        });

        // Prefill only when a school name exists.
        if (!TextUtils.isEmpty(mEducationExperienceBean.getGraduatedSchool())) {
            mSchoolNameEt.setText(mEducationExperienceBean.getGraduatedSchool());
            mDurationTv.setText(mEducationExperienceBean.getStudyTime());
            mMajorsEt.setText(mEducationExperienceBean.getMajor());
            mEducationTv.setText(mEducationExperienceBean.getEducation());
            // Nature 1 shows the first option; any other value shows the second.
            mTypeTv.setText(mEducationExperienceBean.getEducationNature() == 1 ? "统招" : "非统招");

            // Turns nature back into a dialog index (nature 2 gives position 1), and turns stored
            // seconds back into milliseconds for the duration dialog.
            mSelectTypeDialog.setSelect(mEducationExperienceBean.getEducationNature() - 1);
            mSelectSchoolDurationDialog.setSelect(mEducationExperienceBean.getStudyStartTime() * 1000L, mEducationExperienceBean.getStudyEndTime() * 1000L);
        }

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // Starts empty before the request so its entries line up one to one with the option
        // strings built in the callback.
        mEducationList = new ArrayList<>();
        mApi.getPositionParams()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean bean) {
                        List<String> list = new ArrayList<>();
                        // Stays -1 when no option matches the bean's education value.
                        int select = -1;

                        for (RecruitParamsBean.DataBean dataBean :
                                bean.getData()) {
                            // Only the parameter group keyed "education" supplies options; every
                            // other group is ignored.
                            if ("education".equals(dataBean.getParamKey())) {
                                // position counts only the entries that are kept, so it matches
                                // indexes in list and mEducationList, not in getParamDetails().
                                // For details [不限, A, B] the options are [A, B], and B gets
                                // position 1.
                                int position = 0;
                                for (RecruitParamsBean.DataBean.ParamDetailsBean detailsBean : dataBean.getParamDetails()) {
                                    // Any entry whose name contains 不限 is left out of the options.
                                    if (detailsBean.getName().contains("不限")) {
                                        continue;
                                    }
                                    list.add(detailsBean.getName());
                                    mEducationList.add(detailsBean);
                                    // Matched by value, not by name; if several entries share the
                                    // value, the last one wins.
                                    if (detailsBean.getValue() == mEducationExperienceBean.getEducationType()) {
                                        select = position;
                                    }
                                    position++;
                                }
                                for (int i = 0; i < dataBean.getParamDetails().size(); i++) {
                                }
                            }
                        }

                        // Built here, after the lists are filled, because the option count and the
                        // position-to-entry mapping depend on them.
                        mSelectEducationDialog = new OptionsDialog(mContext, "选择学历", list, position -> {
                            mEducationTv.setText(mEducationList.get(position).getName());
                            mEducationExperienceBean.setEducationType(mEducationList.get(position).getValue());
                        });
                        // Preselects the entry that matches the bean; -1 is passed when nothing
                        // matched.
                        mSelectEducationDialog.setSelect(select);
                    }

                    // After the base observer has handled the error, the screen closes instead of
                    // staying open with no education options.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.select_duration_layout, R.id.select_education_layout
            , R.id.select_type_layout, R.id.delete_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Moving focus to the container lets both text fields' focus listeners reset their
        // underline views before a dialog or request starts.
        mContentLayout.requestFocus();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_duration_layout:
                mSelectSchoolDurationDialog.show();
                break;
            case R.id.select_education_layout:
                // Guards against a tap that comes before the options response has built the
                // dialog; such a tap does nothing.
                if (mSelectEducationDialog != null) {
                    mSelectEducationDialog.show();
                }
                break;
            case R.id.select_type_layout:
                mSelectTypeDialog.show();
                break;
            case R.id.delete_tv_layout:
                // A confirmed deletion sends the entry's studyExperienceId; onNextX runs only for
                // responses that handlerCode accepts, then reports RESULT_OK and closes.
                ConfirmDialog deleteDialog = new ConfirmDialog(mContext, "提示", "确定删除吗？", Gravity.CENTER, () ->
                        mApi.deleteEducationExperience(mEducationExperienceBean.getStudyExperienceId())
                                .compose(RxUtils.commonSettingA(this, this, true))
                                .filter(ServiceErrorHandler::handlerCode)
                                .subscribe(new BaseObserver<BaseResponse>(this) {
                                    @Override
                                    protected void onNextX(BaseResponse response) {
                                        showToast("删除成功");
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }));
                deleteDialog.show();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in order: school, education, major, duration, nature. The first failure
        // shows its toast and returns without sending anything.
        if (TextUtils.isEmpty(mSchoolNameEt.getText().toString().trim())) {
            showToast("请填写学校名称");
            return;
        }

        // Education, duration and nature are checked through their labels, so prefilled labels in
        // edit mode pass without reopening the dialogs.
        if (TextUtils.isEmpty(mEducationTv.getText().toString())) {
            showToast("请选择学历");
            return;
        }

        if (TextUtils.isEmpty(mMajorsEt.getText().toString().trim())) {
            showToast("请填写专业");
            return;
        }

        if (TextUtils.isEmpty(mDurationTv.getText().toString())) {
            showToast("请选择在校时间");
            return;
        }

        if (TextUtils.isEmpty(mTypeTv.getText().toString())) {
            showToast("请选择学历性质");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("userId", MyApplication.getInstance().getUserId_2());
            // studyExperienceId is sent only when present, so add and edit share this request and
            // differ by this key.
            if (!TextUtils.isEmpty(mEducationExperienceBean.getStudyExperienceId())) {
                param.put("studyExperienceId", mEducationExperienceBean.getStudyExperienceId());
            }
            param.put("graduatedSchool", mSchoolNameEt.getText().toString().trim());
            // The parameter value picked in the education dialog, not its display name.
            param.put("educationType", mEducationExperienceBean.getEducationType());
            param.put("major", mMajorsEt.getText().toString().trim());
            // Start and end go out in seconds, as the duration dialog callback stored them.
            param.put("studyStartTime", mEducationExperienceBean.getStudyStartTime());
            param.put("studyEndTime", mEducationExperienceBean.getStudyEndTime());
            // Set by the nature dialog as position + 1, or kept as loaded in edit mode.
            param.put("educationNature", mEducationExperienceBean.getEducationNature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        // As with delete, onNextX runs only for accepted responses; it reports RESULT_OK and
        // closes.
        mApi.addEducationExperience(body)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("保存成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
