/*
 * Shows a candidate's resume to a recruiter and lets the recruiter download it against one of
 * their open jobs. initData fetches the resume for the id passed in the intent and, on success,
 * stores it in mResumeBean and calls showInfo, which fills the header, the intention row, the
 * personal line and the optional sections from that bean. Clicking download fetches the
 * recruiter's job list once, keeps it in mJobList and builds a dialog of position names. Picking
 * an entry calls download with that job's id. download reads mResumeBean, so it relies on the
 * resume request having succeeded first.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.DownloadResumeDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CertificateAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.EducationExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.ProjectExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SkillAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.WorkExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResumeDetailsActivity extends BaseActivity {

    @BindView(R.id.scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.education_info_tv)
    TextView mEducationInfoTv;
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
    @BindView(R.id.user_info_tv)
    TextView mUserInfoTv;
    @BindView(R.id.self_evaluation_layout)
    LinearLayout mSelfEvaluationLayout;
    @BindView(R.id.self_evaluation_tv)
    TextView mSelfEvaluationTv;
    @BindView(R.id.work_experience_recycler_view)
    RecyclerView mWorkExperienceRecyclerView;
    @BindView(R.id.work_experience_layout)
    LinearLayout mWorkExperienceLayout;
    @BindView(R.id.project_experience_recycler_view)
    RecyclerView mProjectExperienceRecyclerView;
    @BindView(R.id.project_experience_layout)
    LinearLayout mProjectExperienceLayout;
    @BindView(R.id.education_recycler_view)
    RecyclerView mEducationRecyclerView;
    @BindView(R.id.skill_recycler_view)
    RecyclerView mSkillRecyclerView;
    @BindView(R.id.skill_layout)
    LinearLayout mSkillLayout;
    @BindView(R.id.certificate_recycler_view)
    RecyclerView mCertificateRecyclerView;
    @BindView(R.id.certificate_layout)
    LinearLayout mCertificateLayout;
    @BindView(R.id.title_shadow_view)
    ShadowView mTitleShadowView;

    /**
     * Created in initData and reused by the download requests, so the click handlers depend on
     * initData having run.
     */
    RecruitApi mApi;

    /**
     * Built lazily on the first download click that finds at least one job; later clicks reuse it
     * without reloading the job list.
     */
    DownloadResumeDialog mDownloadResumeDialog;

    /**
     * Kept in the same order as the names shown in the dialog, so a dialog index maps straight to
     * a job here.
     */
    List<JobListBean2.DataBean> mJobList;
    ResumeBean.DataBean mResumeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_resume_details;
    }

    @Override
    protected void initData() {
        String candidateUserId = getIntent().getStringExtra("candidateUserId");
        // The title shadow appears only once the content has scrolled below the top (scrollY above
        // 0) and hides again when the view is back at the top.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        mTitleShadowView.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE));
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // Requests the resume for the current user and the candidate. Only responses that
        // ServiceErrorHandler.handlerCode accepts reach onNextX, so a rejected response leaves the
        // page unfilled and mResumeBean null.
        mApi.getResume(MyApplication.getInstance().getUserId_2(), candidateUserId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ResumeBean>(this) {
                    @Override
                    protected void onNextX(ResumeBean bean) {
                        mResumeBean = bean.getData();
                        showInfo();
                    }
                });
    }

    private void showInfo() {
        // The avatar path is appended to the app's URL prefix and cropped to a circle; the default
        // avatar is shown while loading and on failure.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mResumeBean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                .into(mAvatarIv);
        mNameTv.setText(mResumeBean.getName());
        // Builds one line from gender, years worked, and the optional education and target city.
        // Gender 0 shows 女 and any other value shows 男. Empty fields drop out together with their
        // separator, e.g. gender 1, 3 years, no education and city X give "男 · 3年 · X".
        mEducationInfoTv.setText(
                (mResumeBean.getGender() == 0 ? "女" : "男") + " · " +
                        mResumeBean.getWorkingYears() + "年" +
                        (TextUtils.isEmpty(mResumeBean.getEducation()) ? "" : " · " + mResumeBean.getEducation())+
                        (TextUtils.isEmpty(mResumeBean.getTargetCity()) ? "" : " · " + mResumeBean.getTargetCity()));

        // The whole intention row is hidden only when all five of its sources are empty or
        // non-positive; otherwise each piece below controls its own view.
        if (TextUtils.isEmpty(mResumeBean.getTargetCity()) &&
                mResumeBean.getRecruitType() <= 0 &&
                TextUtils.isEmpty(mResumeBean.getTargetSalary()) &&
                TextUtils.isEmpty(mResumeBean.getTargetPositionCategory()) &&
                TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())) {
            findViewById(R.id.status_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.status_layout).setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            if (mResumeBean.getRecruitType() > 0) {
                buffer.append(" · ");
                // A positive recruit type indexes this array; its empty slot 0 is never reached
                // because of the check above.
                buffer.append(new String[]{"", "全职", "兼职", "实习"}[mResumeBean.getRecruitType()]);
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
                buffer.append(" · ");
                buffer.append(mResumeBean.getTargetCity());
            }

            mCityTv.setVisibility(buffer.length() > 0 ? View.VISIBLE : View.GONE);
            // Every piece starts with the three-character " · " separator, so dropping the first
            // three characters removes the leading one. For example, type 1 with city X builds " ·
            // 全职 · X" and shows "全职 · X".
            mCityTv.setText(buffer.length() > 0 ?buffer.toString().substring(3) : "");

            mEmolumentTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetSalary()) ? View.VISIBLE : View.GONE);
            mEmolumentTv.setText(mResumeBean.getTargetSalary());

            mIntentionJobTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetPositionCategory()) ? View.VISIBLE : View.GONE);
            mIntentionJobTv.setText(mResumeBean.getTargetPositionCategory());

            mStatusTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getFindingJobStatusName()) ? View.VISIBLE : View.GONE);
            mStatusTv.setText(mResumeBean.getFindingJobStatusName());
        }

        StringBuffer buffer = new StringBuffer();
        // The birthday is multiplied by 1000, treating the stored value as seconds and passing
        // milliseconds to DateUtils.getAge.
        buffer.append(DateUtils.getAge(mResumeBean.getBirthDay() * 1000L) + "岁");
        if (mResumeBean.getMaritalStatus() > 0) {
            buffer.append(" · ");
            buffer.append(new String[]{"", "未婚", "已婚", "离异"}[mResumeBean.getMaritalStatus()]);
        }
        if (mResumeBean.getHeight() > 0) {
            buffer.append(" · ");
            buffer.append(mResumeBean.getHeight());
            buffer.append("cm");
        }
        if (mResumeBean.getWeight() > 0) {
            buffer.append(" · ");
            buffer.append(mResumeBean.getWeight());
            buffer.append("kg");
        }
        // Gated on the birth city, yet the province is written first. The city follows directly,
        // with no separator, only when it differs from the province; province and city both "A"
        // show "A" once.
        if (!TextUtils.isEmpty(mResumeBean.getBirthCity())) {
            buffer.append(" · ");
            buffer.append(mResumeBean.getBirthProvince());

            buffer.append(mResumeBean.getBirthCity().equals(mResumeBean.getBirthProvince()) ?
                    "" : mResumeBean.getBirthCity());
        }
        mUserInfoTv.setText(buffer.toString());

        // These sections are only ever made visible here and never hidden, so their starting
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())) {
            mSelfEvaluationLayout.setVisibility(View.VISIBLE);
            mSelfEvaluationTv.setText(mResumeBean.getSelfEvaluation());
        }

        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience())) {
            mWorkExperienceLayout.setVisibility(View.VISIBLE);
            WorkExperienceAdapter adapter = new WorkExperienceAdapter(mResumeBean.getWorkExperience());
            mWorkExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mWorkExperienceRecyclerView.setAdapter(adapter);
        }

        if (!Tools.listIsEmpty(mResumeBean.getProjectExperience())) {
            mProjectExperienceLayout.setVisibility(View.VISIBLE);
            ProjectExperienceAdapter adapter = new ProjectExperienceAdapter(mResumeBean.getProjectExperience());
            mProjectExperienceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mProjectExperienceRecyclerView.setAdapter(adapter);
        }

        // The divider after the work-related sections shows when at least one of work or project
        // experience is present.
        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience()) ||
                !Tools.listIsEmpty(mResumeBean.getProjectExperience())) {
            findViewById(R.id.work_related_split_view).setVisibility(View.VISIBLE);
        }

        // Unlike the other lists, education always gets an adapter with whatever list the bean
        // holds, with no emptiness check.
        EducationExperienceAdapter adapter = new EducationExperienceAdapter(mResumeBean.getStudyExperience());
        mEducationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEducationRecyclerView.setAdapter(adapter);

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

    @OnClick({R.id.back_iv, R.id.download_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.download_tv:
                // A null dialog means no job list has been turned into a dialog yet, either
                // because this is the first click or because an earlier fetch found no jobs, so
                // the list is fetched again.
                if (mDownloadResumeDialog == null) {
                    mApi.getJobList2(MyApplication.getInstance().getUserId_2())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<JobListBean2>(this) {
                                @Override
                                protected void onNextX(JobListBean2 bean) {
                                    // With no open positions the recruiter only sees a hint and
                                    // the dialog stays null, so the next click retries the
                                    // request.
                                    if (Tools.listIsEmpty(bean.getData())) {
                                        showToast("还没有招聘中的职位哦，先发布一个职位吧");
                                        return;
                                    }
                                    mJobList = bean.getData();
                                    List<String> positionList = new ArrayList<>();
                                    for (JobListBean2.DataBean dataBean : bean.getData()) {
                                        positionList.add(dataBean.getPositionName());
                                    }
                                    mDownloadResumeDialog = new DownloadResumeDialog(
                                            mContext,
                                            positionList,
                                            i -> {download(mJobList.get(i).getPositionId());});
                                    mDownloadResumeDialog.show();
                                }
                            });
                } else {
                    mDownloadResumeDialog.show();
                }
                break;
        }
    }

    private void download(String jobId) {
        if (mResumeBean == null) {
            return;
        }
        // Sends the current user, the candidate id taken from the loaded resume, and the chosen
        // job id.
        mApi.downloadResume(
                MyApplication.getInstance().getUserId_2(),
                mResumeBean.getUserId(),
                jobId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("下载成功");
                        // Broadcasts event code 1047 on RxBus so that subscribers elsewhere can
                        // react to a completed download.
                        RxBus.get().post(new EventMsg(1047, ""));
                    }
                });
    }
}
