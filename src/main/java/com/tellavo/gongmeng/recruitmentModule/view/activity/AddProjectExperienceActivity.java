/*
 * Form for creating or editing one project-experience entry on a resume. An entry passed in as
 * "projectExperience" puts the screen in edit mode and fills the form; otherwise an empty bean is
 * used. The duration dialog writes start and end times into that bean, in seconds. The two
 * description texts are edited in EditWorkDescriptionActivity and come back through
 * onActivityResult. Submit validates the form and sends the bean's times together with the
 * on-screen texts as JSON, and delete asks for confirmation first; both end with RESULT_OK and
 * finish.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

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
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加项目经历
 */
public class AddProjectExperienceActivity extends BaseActivity {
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
     * 项目名称
     */
    @BindView(R.id.project_name_et)
    EditText mProjectNameEt;
    /**
     * 项目名称底部线
     */
    @BindView(R.id.project_name_line_view)
    FocusLineView mProjectNameLineView;
    /**
     * 项目时间
     */
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    /**
     * 项目描述
     */
    @BindView(R.id.project_description_tv)
    TextView mProjectDescriptionTv;
    /**
     * 项目职责
     */
    @BindView(R.id.responsibility_description_tv)
    TextView mResponsibilityDescriptionTv;

    /**
     * 项目经历bean
     */
    ResumeBean.DataBean.ProjectExperienceBean mProjectExperienceBean;
    /**
     * 选择项目时间Dialog
     */
    SelectWorkDurationDialog mSelectDurationDialog;
    /**
     * Created at the end of initData; the delete and submit paths use it, so both depend on
     * initData having run.
     */
    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_project_experience;
    }

    @Override
    protected void initData() {
        // Returns null when the caller sent no entry, and that null is what selects create mode.
        mProjectExperienceBean = (ResumeBean.DataBean.ProjectExperienceBean) getIntent().getSerializableExtra("projectExperience");
        if (mProjectExperienceBean == null) {
            //新建
            mProjectExperienceBean = new ResumeBean.DataBean.ProjectExperienceBean();
        } else {
            //编辑
            mTitleTv.setText("编辑项目经历");
            // The delete row is shown only in edit mode, because deletion needs the id of an
            // existing entry.
            findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        }

        // The underline view follows the focus state of the name field.
        mProjectNameEt.setOnFocusChangeListener((v, hasFocus) -> mProjectNameLineView.setFocus(hasFocus));

        // The dialog reports milliseconds, and the bean stores whole seconds as int; for example
        // 1,600,000,000,000 ms is stored as 1,600,000,000.
        mSelectDurationDialog = new SelectWorkDurationDialog(mContext, (startTime, endTime) -> {
            mProjectExperienceBean.setProjectStartTime((int) (startTime / 1000));
            mProjectExperienceBean.setProjectEndTime((int) (endTime / 1000));
            // The label shows both ends as year and month, joined by "-".
            mDurationTv.setText(DateUtils.parse("yyyy年MM月", startTime) + "-" + DateUtils.parse("yyyy年MM月", endTime));
        });

        //显示默认信息
        if (!TextUtils.isEmpty(mProjectExperienceBean.getProjectName())) {
            mProjectNameEt.setText(mProjectExperienceBean.getProjectName());
            mDurationTv.setText(mProjectExperienceBean.getProjectTime());
            mProjectDescriptionTv.setText(mProjectExperienceBean.getProjectDescription());
            mResponsibilityDescriptionTv.setText(mProjectExperienceBean.getProjectWorkDescription());
            // Seconds are turned back into milliseconds with 1000L, which makes the product a
            // long; 1,600,000,000 × 1000 would overflow an int.
            mSelectDurationDialog.setSelect(mProjectExperienceBean.getProjectStartTime() * 1000L, mProjectExperienceBean.getProjectEndTime() * 1000L);
        }
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
    }

    @OnClick({R.id.back_iv, R.id.select_duration_layout, R.id.project_description_layout,
            R.id.responsibility_description_layout, R.id.delete_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Moving focus to the container first takes focus off the name field, so its underline
        // turns off before any dialog or screen opens.
        mContentLayout.requestFocus();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_duration_layout:
                mSelectDurationDialog.show();
                break;
            case R.id.project_description_layout:
                // The current text is passed in so the editor starts from it; request code 1054
                // tells onActivityResult to put the result into the description, and 1055 into the
                // responsibilities.
                startActivityForResult(new Intent(mContext, EditWorkDescriptionActivity.class)
                        .putExtra("description", mProjectDescriptionTv.getText().toString()), 1054);
                break;
            case R.id.responsibility_description_layout:
                startActivityForResult(new Intent(mContext, EditWorkDescriptionActivity.class)
                        .putExtra("description", mResponsibilityDescriptionTv.getText().toString()), 1055);
                break;
            case R.id.delete_tv_layout:
                //删除
                new ConfirmDialog(mContext, "提示", "确定删除吗？", Gravity.CENTER, () ->
                        mApi.deleteProjectExperience(mProjectExperienceBean.getProjectExperienceId())
                                .compose(RxUtils.commonSettingA(this, this, true))
                                .filter(ServiceErrorHandler::handlerCode)
                                .subscribe(new BaseObserver<BaseResponse>(this) {
                                    @Override
                                    protected void onNextX(BaseResponse response) {
                                        showToast("删除成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                })).show();
                break;
            case R.id.submit_tv:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submit() {
        // The name is checked after trimming, so a name made only of spaces is rejected.
        if (TextUtils.isEmpty(mProjectNameEt.getText().toString().trim())) {
            showToast("请填写项目名称");
            return;
        }
        // This checks the duration label, not the bean's times; in edit mode the label filled from
        // getProjectTime is enough to pass.
        if (TextUtils.isEmpty(mDurationTv.getText().toString())) {
            showToast("请选择项目时间");
            return;
        }
        if (TextUtils.isEmpty(mProjectDescriptionTv.getText().toString())) {
            showToast("请输入项目描述");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
            // The id is added only when the bean has one, so a new entry and an edited one go
            // through the same call and differ only by this key.
            if (!TextUtils.isEmpty(mProjectExperienceBean.getProjectExperienceId()))
                jsonObject.put("projectExperienceId", mProjectExperienceBean.getProjectExperienceId());
            jsonObject.put("projectName", mProjectNameEt.getText().toString().trim());
            // Times are read from the bean, not from the label, so they are the last values set by
            // the dialog or the ones loaded with the entry.
            jsonObject.put("projectStartTime", mProjectExperienceBean.getProjectStartTime());
            jsonObject.put("projectEndTime", mProjectExperienceBean.getProjectEndTime());
            jsonObject.put("projectDescription", mProjectDescriptionTv.getText().toString());
            // Responsibilities are optional; the key is left out when the text is empty.
            if (!TextUtils.isEmpty(mResponsibilityDescriptionTv.getText().toString()))
                jsonObject.put("projectWorkDescription", mResponsibilityDescriptionTv.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is sent as the raw request body with an explicit UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mApi.addProjectExperience(body)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves both texts unchanged; only RESULT_OK replies with a known
        // request code update a field.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1054) {
            mProjectDescriptionTv.setText(data.getStringExtra("description"));
        } else if (requestCode == 1055) {
            mResponsibilityDescriptionTv.setText(data.getStringExtra("description"));
        }
    }
}
