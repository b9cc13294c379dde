/*
 * Shows the signed-in user's resume for editing. initData creates the RecruitApi client and calls
 * getDetails, which stores the response in mResumeBean. showInfo then renders that data into the
 * header, the intention block, the self evaluation and five lists. Taps on section headers or list
 * rows open a per-section editor with startActivityForResult, passing either the tapped item or
 * the whole resume. When any editor returns RESULT_OK, onActivityResult fetches the resume again,
 * which reruns showInfo, and also marks this screen's own result OK. showInfo reads mResumeBean
 * throughout, so it must run only after a response has set it.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CertificateAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.EducationExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.ProjectExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SkillAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.WorkExperienceAdapter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description: 编辑简历
 */
public class EditResumeActivity extends BaseActivity {

    /**
     * These view fields are assigned by EditResumeActivity_ViewBinding from the content view and
     * set back to null by its unbind.
     */
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.user_info_tv)
    TextView mUserInfoTv;

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.emolument_tv)
    TextView mEmolumentTv;
    @BindView(R.id.intention_job_tv)
    TextView mIntentionJobTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.self_evaluation_tv)
    TextView mSelfEvaluationTv;
    @BindView(R.id.work_experience_recycler_view)
    RecyclerView mWorkExperienceRecyclerView;
    /**
     * Shown only when the work experience list is empty, and hidden whenever that list has items.
     */
    @BindView(R.id.work_experience_split_view)
    View mWorkExperienceSplitView;
    @BindView(R.id.project_experience_recycler_view)
    RecyclerView mProjectExperienceRecyclerView;
    @BindView(R.id.education_recycler_view)
    RecyclerView mEducationRecyclerView;
    @BindView(R.id.skill_recycler_view)
    RecyclerView mSkillRecyclerView;
    @BindView(R.id.certificate_recycler_view)
    RecyclerView mCertificateRecyclerView;
    //service
    RecruitApi mApi;

    /**
     * The resume last received from getResume. It is null until the first response arrives and is
     * replaced on each reload. The preview and editor screens receive it whole.
     */
    ResumeBean.DataBean mResumeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_resume;
    }

    @Override
    protected void initData() {
        // The client must exist before getDetails runs, because the request is made through it.
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        getDetails();
    }

    /**
     * Fetches the resume, passing the current user id as both arguments. Each response that passes
     * ServiceErrorHandler.handlerCode has its data stored and the whole screen redrawn. Responses
     * the filter rejects never reach onNextX, so the screen keeps its previous content.
     */
    private void getDetails() {
        mApi.getResume(MyApplication.getInstance().getUserId_2(), MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ResumeBean>(this) {
                    @Override
                    protected void onNextX(ResumeBean resumeBean) {
                        mResumeBean = resumeBean.getData();
                        showInfo();
                    }
                });
    }

    /**
     * Redraws every section from mResumeBean. It builds new adapters instead of updating the old
     * ones, so calling it again after a reload replaces all list contents. The avatar loads from
     * the URL prefix plus the icon path, circle-cropped, with the default avatar used as both
     * placeholder and error image.
     */
    private void showInfo() {
//        头像、姓名
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mResumeBean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_default_recruit_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_recruit_avatar))
                .into(mAvatarIv);
        mNameTv.setText(mResumeBean.getName());
        // Builds the summary line: gender 0 gives 女 and any other value gives 男, followed by the
        // working years with 年. Education and target city are each added with a ' · ' prefix only
        // when non-empty. For gender 1, 3 years, no education and city A, the text is '男 · 3年 ·
        // A'.
        mUserInfoTv.setText((mResumeBean.getGender() == 0 ? "女" : "男") + " · " +
                mResumeBean.getWorkingYears() + "年" +
                (TextUtils.isEmpty(mResumeBean.getEducation()) ? "" : " · " + mResumeBean.getEducation()) +
                (TextUtils.isEmpty(mResumeBean.getTargetCity()) ? "" : " · " + mResumeBean.getTargetCity()));
        //        个人意向
        if (TextUtils.isEmpty(mResumeBean.getTargetCity()) && mResumeBean.getRecruitType() <= 0 &&
                TextUtils.isEmpty(mResumeBean.getTargetSalary()) &&
                TextUtils.isEmpty(mResumeBean.getTargetPositionCategory()) &&
                TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())) {
            // The whole intention block hides only when city, salary, position category and status
            // name are all empty and the recruit type is zero or below.
            findViewById(R.id.intention_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.intention_layout).setVisibility(View.VISIBLE);
            // Each present part is appended with a leading ' · ' separator, so that the first
            // separator can be cut off below.
            StringBuffer cityBuffer = new StringBuffer();
            if (mResumeBean.getRecruitType() > 0) {
                // Index 0 is a filler because only types above zero reach this line; types 1, 2
                // and 3 map to 全职, 兼职 and 实习.
                String[] recruitTypeArr = {"", "全职", "兼职", "实习"};
                cityBuffer.append(" · ").append(recruitTypeArr[mResumeBean.getRecruitType()]);
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
                cityBuffer.append(" · ").append(mResumeBean.getTargetCity());
            }
            mCityTv.setVisibility(cityBuffer.length() > 0 ? View.VISIBLE : View.GONE);
            // substring(3) removes the leading three-character ' · '. For type 2 and city B, the
            // buffer ' · 兼职 · B' becomes '兼职 · B'. The length check keeps substring away from an
            // empty buffer.
            mCityTv.setText(cityBuffer.length() > 0 ? cityBuffer.toString().substring(3) : "");

            // Salary, position category and status each become visible only when non-empty, but
            // setText runs with the raw value either way.
            mEmolumentTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetSalary()) ? View.VISIBLE : View.GONE);
            mEmolumentTv.setText(mResumeBean.getTargetSalary());

            mIntentionJobTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetPositionCategory()) ? View.VISIBLE : View.GONE);
            mIntentionJobTv.setText(mResumeBean.getTargetPositionCategory());

            mStatusTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getFindingJobStatusName()) ? View.VISIBLE : View.GONE);
            mStatusTv.setText(mResumeBean.getFindingJobStatusName());
        }
        //        自我评价
        mSelfEvaluationTv.setVisibility(TextUtils.isEmpty(mResumeBean.getSelfEvaluation()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())) {
            mSelfEvaluationTv.setText(mResumeBean.getSelfEvaluation());
        }
//        工作经历
        mWorkExperienceRecyclerView.setVisibility(Tools.listIsEmpty(mResumeBean.getWorkExperience()) ? View.GONE : View.VISIBLE);
        // The adapter is built only when the list has items. The listener looks up the item in
        // mResumeBean at tap time and opens the editor with request 1053, the same code the
        // section header uses for adding.
        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience())) {
            WorkExperienceAdapter adapter = new WorkExperienceAdapter(mResumeBean.getWorkExperience(), true);
            adapter.setOnItemClickListener((adapter1, view, position) -> startActivityForResult(new Intent(mContext, AddWorkExperienceActivity.class)
                    .putExtra("workExperience", mResumeBean.getWorkExperience().get(position)), 1053));
            mWorkExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mWorkExperienceRecyclerView.setAdapter(adapter);
        }
//        项目经历
        mProjectExperienceRecyclerView.setVisibility(Tools.listIsEmpty(mResumeBean.getProjectExperience()) ? View.GONE : View.VISIBLE);
        // Project rows work the same way as work rows, using request 1056.
        if (!Tools.listIsEmpty(mResumeBean.getProjectExperience())) {
            ProjectExperienceAdapter adapter = new ProjectExperienceAdapter(mResumeBean.getProjectExperience(), true);
            adapter.setOnItemClickListener((adapter1, view, position) -> startActivityForResult(new Intent(mContext, AddProjectExperienceActivity.class)
                    .putExtra("projectExperience", mResumeBean.getProjectExperience().get(position)), 1056));
            mProjectExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mProjectExperienceRecyclerView.setAdapter(adapter);
        }
//        工作经历分隔View
        mWorkExperienceSplitView.setVisibility(Tools.listIsEmpty(mResumeBean.getWorkExperience()) ? View.VISIBLE : View.GONE);
//        教育经历
        mEducationRecyclerView.setVisibility(Tools.listIsEmpty(mResumeBean.getStudyExperience()) ? View.GONE : View.VISIBLE);
        // Unlike the other lists, the education adapter is set even when its list is empty; in
        // that case the RecyclerView was just hidden by the line above.
        EducationExperienceAdapter educationExperienceAdapter = new EducationExperienceAdapter(mResumeBean.getStudyExperience());
        educationExperienceAdapter.setOnItemClickListener((adapter1, view, position) -> startActivityForResult(new Intent(mContext, AddEducationExperienceActivity.class)
                .putExtra("educationExperience", mResumeBean.getStudyExperience().get(position)), 1057));
        mEducationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEducationRecyclerView.setAdapter(educationExperienceAdapter);
//        技能
        mSkillRecyclerView.setVisibility(Tools.listIsEmpty(mResumeBean.getSkills()) ? View.GONE : View.VISIBLE);
        // Skill rows open AddSkillActivity with request 1058 and the tapped skill.
        if (!Tools.listIsEmpty(mResumeBean.getSkills())) {
            SkillAdapter skillAdapter = new SkillAdapter(mResumeBean.getSkills());
            skillAdapter.setOnItemClickListener((adapter1, view, position) -> startActivityForResult(new Intent(mContext, AddSkillActivity.class)
                    .putExtra("skillInfo", mResumeBean.getSkills().get(position)), 1058));
            mSkillRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mSkillRecyclerView.setAdapter(skillAdapter);
        }
//        证书
        mCertificateRecyclerView.setVisibility(Tools.listIsEmpty(mResumeBean.getCertificates()) ? View.GONE : View.VISIBLE);
        // Certificate rows open AddCertificateActivity with request 1059 and the tapped
        // certificate.
        if (!Tools.listIsEmpty(mResumeBean.getCertificates())) {
            CertificateAdapter adapter = new CertificateAdapter(mResumeBean.getCertificates());
            adapter.setOnItemClickListener((adapter1, view, position) -> startActivityForResult(new Intent(mContext, AddCertificateActivity.class)
                    .putExtra("certificateInfo", mResumeBean.getCertificates().get(position)), 1059));
            mCertificateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mCertificateRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Handles taps from the eleven bound views. Section headers open an empty editor to add an
     * item, while the intention, self evaluation and user info editors receive the whole resume.
     * The request codes match those used by list row taps, and onActivityResult does not tell them
     * apart.
     */
    @OnClick({R.id.back_iv, R.id.preview_tv, R.id.edit_intention_layout, R.id.intention_layout, R.id.self_evaluation_layout,
            R.id.work_experience_layout, R.id.project_experience_layout, R.id.education_experience_layout,
            R.id.skill_layout, R.id.certificate_layout, R.id.edit_user_info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skill_layout:
                startActivityForResult(new Intent(mContext, AddSkillActivity.class), 1058);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.preview_tv:
                // Preview is started without asking for a result, so returning from it does not
                // reload.
                startActivity(new Intent(mContext, PreviewResumeActivity.class).putExtra("resumeBean", mResumeBean));
                break;
            case R.id.certificate_layout:
                startActivityForResult(new Intent(mContext, AddCertificateActivity.class), 1059);
                break;
            case R.id.work_experience_layout:
                startActivityForResult(new Intent(mContext, AddWorkExperienceActivity.class), 1053);
                break;
            case R.id.project_experience_layout:
                startActivityForResult(new Intent(mContext, AddProjectExperienceActivity.class), 1056);
                break;
            case R.id.education_experience_layout:
                startActivityForResult(new Intent(mContext, AddEducationExperienceActivity.class), 1057);
                break;
            case R.id.self_evaluation_layout:
                startActivityForResult(new Intent(mContext, EditSelfEvaluationActivity.class)
                        .putExtra("resumeBean", mResumeBean), 1051);
                break;
            // Tapping the intention block itself and tapping its edit button both open the same
            // editor with request 1050.
            case R.id.intention_layout:
            case R.id.edit_intention_layout:
                startActivityForResult(new Intent(mContext, JobIntentionActivity.class)
                        .putExtra("resumeBean", mResumeBean), 1050);
                break;
            case R.id.edit_user_info_layout:
                startActivityForResult(new Intent(mContext, EditUserInfoActivity.class)
                        .putExtra("resumeBean", mResumeBean), 1049);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editor returning RESULT_OK, whatever its request code, triggers a full reload.
        // setResult(RESULT_OK) tells this activity's own caller that the resume changed. Editors
        // that return any other result leave the screen as it was.
        if (resultCode == RESULT_OK) {
            getDetails();
            setResult(RESULT_OK);
        }
    }
}
