/*
 * Shows a read-only preview of a resume passed in through the intent. initData creates the API
 * client, reads the "resumeBean" serializable extra into mResumeBean and then calls showInfo.
 * showInfo fills the header, the job-intention row and the personal details line from that bean,
 * and gives each list section its own RecyclerView adapter. The view fields are assigned by
 * PreviewResumeActivity_ViewBinding and must be bound before initData runs, because showInfo
 * writes to them directly. onViewClicked handles only the back button.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CertificateAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.EducationExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.ProjectExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SkillAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.WorkExperienceAdapter;

public class PreviewResumeActivity extends BaseActivity {

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_resume;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // The extra must have been put under the key "resumeBean" as a ResumeBean.DataBean,
        // because showInfo reads from it directly.
        mResumeBean = (ResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        showInfo();
    }

    TextView mNameTv;
    TextView mEducationInfoTv;
    ImageView mAvatarIv;
    TextView mCityTv;
    TextView mEmolumentTv;
    TextView mIntentionJobTv;
    TextView mStatusTv;
    TextView mUserInfoTv;
    LinearLayout mSelfEvaluationLayout;
    TextView mSelfEvaluationTv;
    RecyclerView mWorkExperienceRecyclerView;
    LinearLayout mWorkExperienceLayout;
    RecyclerView mProjectExperienceRecyclerView;
    LinearLayout mProjectExperienceLayout;
    RecyclerView mEducationRecyclerView;
    RecyclerView mSkillRecyclerView;
    LinearLayout mSkillLayout;
    RecyclerView mCertificateRecyclerView;
    LinearLayout mCertificateLayout;

    /**
     * Set once in initData and only read after that; every value shown by showInfo comes from it.
     */
    ResumeBean.DataBean mResumeBean;


    private void showInfo() {
        // The avatar URL is the app-wide prefix joined to the bean's icon path. The image is
        // circle-cropped and the cropped result is cached on disk (RESOURCE strategy); the default
        // avatar shows while loading and on error.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mResumeBean.getIcon())
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
            .apply(RequestOptions.errorOf(R.mipmap.ic_default_recruit_avatar))
            .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_recruit_avatar))
            .into(mAvatarIv);
        mNameTv.setText(mResumeBean.getName());
        // Builds the summary line. Gender 0 gives "女" (female) and any other value gives "男"
        // (male). Education and target city are added with a " · " separator only when non-empty;
        // for example, gender 1, 3 working years, empty education and city "A" give "男 · 3年 · A".
        mEducationInfoTv.setText((
            mResumeBean.getGender() == 0 ? "女"
                : "男")
            + " · " + mResumeBean.getWorkingYears() + "年"
            + (TextUtils.isEmpty(mResumeBean.getEducation()) ? "" : " · " + mResumeBean.getEducation())
            + (TextUtils.isEmpty(mResumeBean.getTargetCity()) ? "" : " · " + mResumeBean.getTargetCity())
        );
        // The whole status row is hidden only when all five intention fields are empty (for
        // recruit type, not positive). Otherwise each child view below is shown or hidden on its
        // own.
        if (TextUtils.isEmpty(mResumeBean.getTargetCity())
            && mResumeBean.getRecruitType() <= 0
            && TextUtils.isEmpty(mResumeBean.getTargetSalary())
            && TextUtils.isEmpty(mResumeBean.getTargetPositionCategory())
            && TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())) {
            findViewById(R.id.status_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.status_layout).setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            // Recruit type indexes a table in which 1, 2 and 3 mean full-time, part-time and
            // internship; index 0 is never read because of the > 0 check.
            if (mResumeBean.getRecruitType() > 0) {
                stringBuffer.append(" · ");
                stringBuffer.append(new String[]{"", "全职", "兼职", "实习"}[mResumeBean.getRecruitType()]);
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
                stringBuffer.append(" · ");
                stringBuffer.append(mResumeBean.getTargetCity());
            }
            mCityTv.setVisibility(stringBuffer.length() > 0 ? View.VISIBLE : View.GONE);
            // Every part is prefixed with the three-character " · ", so substring(3) strips the
            // leading separator. For example, type 2 with city "A" builds " · 兼职 · A", which is
            // shown as "兼职 · A".
            mCityTv.setText(stringBuffer.length() > 0 ? stringBuffer.toString().substring(3) : "");
            mEmolumentTv.setVisibility(TextUtils.isEmpty(mResumeBean.getTargetSalary())
                ? View.GONE : View.VISIBLE);
            mEmolumentTv.setText(mResumeBean.getTargetSalary());
            mIntentionJobTv.setVisibility(TextUtils.isEmpty(mResumeBean.getTargetPositionCategory())
                ? View.GONE : View.VISIBLE);
            mIntentionJobTv.setText(mResumeBean.getTargetPositionCategory());
            mStatusTv.setVisibility(TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())
                ? View.GONE : View.VISIBLE);
            mStatusTv.setText(mResumeBean.getFindingJobStatusName());
        }

        StringBuffer userInfo = new StringBuffer();// 年龄 · 婚姻状况 · 身高 · 体重 · 籍贯
        // Age always comes first and takes no separator. Multiplying by 1000L makes the product a
        // long, so 1000000000 becomes 1000000000000 without int overflow.
        userInfo.append(DateUtils.getAge(mResumeBean.getBirthDay() * 1000L) + "岁");
        // Marital status values 1 to 3 map to unmarried, married and divorced; 0 or a negative
        // value adds nothing.
        if (mResumeBean.getMaritalStatus() > 0) {
            userInfo.append(" · ");
            userInfo.append(new String[]{"", "未婚", "已婚", "离异"}[mResumeBean.getMaritalStatus()]);
        }
        // Height and weight appear only when positive, each followed by its cm or kg unit.
        if (mResumeBean.getHeight() > 0) {
            userInfo.append(" · ");
            userInfo.append(mResumeBean.getHeight());
            userInfo.append("cm");
        }
        if (mResumeBean.getWeight() > 0) {
            userInfo.append(" · ");
            userInfo.append(mResumeBean.getWeight());
            userInfo.append("kg");
        }
        // Only the city is tested, but the province is always written. The city is appended only
        // when it differs from the province, so province "P" with city "P" shows "P", while "P"
        // with "C" shows "PC" with no separator.
        if (!TextUtils.isEmpty(mResumeBean.getBirthCity())) {
            userInfo.append(" · ");
            userInfo.append(mResumeBean.getBirthProvince());
            userInfo.append(mResumeBean.getBirthCity().equals(mResumeBean.getBirthProvince())
                ? "" : mResumeBean.getBirthCity());
        }
        mUserInfoTv.setText(userInfo.toString());

        // This method only switches these sections to visible; nothing here hides them.
        if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())) {
            mSelfEvaluationLayout.setVisibility(View.VISIBLE);
            mSelfEvaluationTv.setText(mResumeBean.getSelfEvaluation());
        }

        // Each list section gets a vertical LinearLayoutManager and its own adapter over the
        // bean's list, but only when Tools.listIsEmpty reports the list as non-empty.
        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience())) {
            mWorkExperienceLayout.setVisibility(View.VISIBLE);
            WorkExperienceAdapter workExperienceAdapter = new WorkExperienceAdapter(mResumeBean.getWorkExperience());
            mWorkExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mWorkExperienceRecyclerView.setAdapter(workExperienceAdapter);
        }

        if (!Tools.listIsEmpty(mResumeBean.getProjectExperience())) {
            mProjectExperienceLayout.setVisibility(View.VISIBLE);
            ProjectExperienceAdapter projectExperienceAdapter = new ProjectExperienceAdapter(mResumeBean.getProjectExperience());
            mProjectExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mProjectExperienceRecyclerView.setAdapter(projectExperienceAdapter);
        }


        // The divider after the work-related block appears if either work or project experience
        // has entries.
        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience())
            || !Tools.listIsEmpty(mResumeBean.getProjectExperience()))
            findViewById(R.id.work_related_split_view).setVisibility(View.VISIBLE);

        // Education is the one list section set up without an emptiness check, so its RecyclerView
        // always gets an adapter over whatever getStudyExperience returns.
        EducationExperienceAdapter educationExperienceAdapter = new EducationExperienceAdapter(mResumeBean.getStudyExperience());
        mEducationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEducationRecyclerView.setAdapter(educationExperienceAdapter);


        if (!Tools.listIsEmpty(mResumeBean.getSkills())) {
            mSkillLayout.setVisibility(View.VISIBLE);
            SkillAdapter skillAdapter = new SkillAdapter(mResumeBean.getSkills());
            mSkillRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mSkillRecyclerView.setAdapter(skillAdapter);
        }

        if (!Tools.listIsEmpty(mResumeBean.getCertificates())) {
            mCertificateLayout.setVisibility(View.VISIBLE);
            CertificateAdapter certificateAdapter = new CertificateAdapter(mResumeBean.getCertificates());
            mCertificateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mCertificateRecyclerView.setAdapter(certificateAdapter);
        }
    }

    /**
     * Called by the binding's debouncing listener. back_iv finishes the activity, and any other id
     * is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
