/*
 * Shows one job candidate's resume to the signed-in company user and lets that user act on it. The
 * candidate id comes from the launching intent. initData creates the API client and calls
 * getDetails, which loads the resume into mResumeBean and renders it through showInfo. Button
 * handlers post a new status through operationResume, then either reload the details or close the
 * screen. Getting the phone number runs from a price prompt to buyPhone and the payment screen,
 * then onActivityResult, and finally getPhone, which may wait a few seconds after payment before
 * fetching the number.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.tellavo.gongmeng.common.dialog.SelectInappropriateDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePaymentInfoBean;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.recruitmentModule.model.CandidateResumeBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CertificateAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.EducationExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.ProjectExperienceAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SkillAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.WorkExperienceAdapter;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CandidateResumeDetailsActivity extends BaseActivity {

    @BindView(R.id.title_shadow_view)
    ShadowView mTitleShadowView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.resume_status_tv)
    TextView mResumeStatusTv;
    @BindView(R.id.education_info_tv)
    TextView mEducationInfoTv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.self_evaluation_layout)
    LinearLayout mSelfEvaluationLayout;
    @BindView(R.id.self_evaluation_tv)
    TextView mSelfEvaluationTv;
    @BindView(R.id.work_experience_layout)
    LinearLayout mWorkExperienceLayout;
    @BindView(R.id.project_experience_layout)
    LinearLayout mProjectExperienceLayout;
    @BindView(R.id.user_info_tv)
    TextView mUserInfoTv;
    @BindView(R.id.emolument_tv)
    TextView mEmolumentTv;
    @BindView(R.id.intention_job_tv)
    TextView mIntentionJobTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.work_experience_recycler_view)
    RecyclerView mWorkExperienceRecyclerView;
    @BindView(R.id.project_experience_recycler_view)
    RecyclerView mProjectExperienceRecyclerView;
    @BindView(R.id.education_recycler_view)
    RecyclerView mEducationRecyclerView;
    @BindView(R.id.screening_tv)
    TextView mScreeningTv;
    @BindView(R.id.get_phone_tv)
    TextView mGetPhoneTv;
    @BindView(R.id.archive_layout)
    LinearLayout mArchiveLayout;
    @BindView(R.id.screening_layout)
    LinearLayout mScreeningLayout;
    @BindView(R.id.inappropriate_tv)
    TextView mInappropriateTv;
    @BindView(R.id.skill_layout)
    LinearLayout mSkillLayout;
    @BindView(R.id.skill_recycler_view)
    RecyclerView mSkillRecyclerView;
    @BindView(R.id.certificate_layout)
    LinearLayout mCertificateLayout;
    @BindView(R.id.certificate_recycler_view)
    RecyclerView mCertificateRecyclerView;


    /**
     * Resume loaded by getDetails and replaced on each reload; it stays null until the first load
     * succeeds, and every click handler and action method reads it.
     */
    CandidateResumeBean.DataBean mResumeBean;
    RecruitApi mApi;
    String mCandidateId;
    /**
     * Reason picker built after the first successful reason fetch and reused on later clicks while
     * mReasonList is non-empty.
     */
    SelectInappropriateDialog mSelectInappropriateDialog;
    /**
     * Reason entries whose list positions match the dialog's name list, so a selected index maps
     * back to a reason value.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mReasonList;
    /**
     * Wall-clock millis when the payment screen last returned OK; zero means no payment has
     * happened since this screen opened, and getPhone uses it to compute its delay.
     */
    long mPayTime;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_candidate_resume_details;
    }

    /**
     * Reads the candidate id, wires the title shadow to scrolling, builds the API client and
     * starts the first load.
     */
    @Override
    protected void initData() {
        mCandidateId = getIntent().getStringExtra("candidateId");

        // The shadow shows only while the content is scrolled away from the top; at scrollY 0 it
        // is removed.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 0) {
                mTitleShadowView.setVisibility(View.VISIBLE);
            } else {
                mTitleShadowView.setVisibility(View.GONE);
            }
        });

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        getDetails();
    }

    /**
     * Fetches the resume for the current user and mCandidateId and renders it. The archive and
     * screening actions also call this to refresh the screen after a status change.
     */
    private void getDetails() {
        mApi.getCandidateResume(MyApplication.getInstance().getUserId_2(), mCandidateId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CandidateResumeBean>(this) {
                    @Override
                    protected void onNextX(CandidateResumeBean obj) {
                        mResumeBean = obj.getData();
                        showInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no resume to show, any failure closes the screen after the base
                        // observer has handled the error.
                        finish();
                    }
                });
    }

    /**
     * Fills every view from mResumeBean. Optional sections are only made visible here, never
     * hidden again, so a reload that drops a section leaves the old one showing.
     */
    private void showInfo() {
        String[] stausStrs = new String[]{
                "新简历", "待沟通", "已归档"
        };
        // Status is used as an index into the three labels, so it must be 0, 1 or 2 here.
        mResumeStatusTv.setText(stausStrs[mResumeBean.getStatus()]);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mResumeBean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                .into(mAvatarIv);

        mNameTv.setText(mResumeBean.getName());
        // Builds the summary line from gender (0 gives one label, anything else the other),
        // working years with a year suffix, and then education and target city, each included only
        // when non-empty.
        mEducationInfoTv.setText((mResumeBean.getGender() == 0 ? "女" : "男")
                + " · " + mResumeBean.getWorkingYears() + "年"
                + (TextUtils.isEmpty(mResumeBean.getEducation()) ? "" : " · " + mResumeBean.getEducation())
                + (TextUtils.isEmpty(mResumeBean.getTargetCity()) ? "" : " · " + mResumeBean.getTargetCity()));


        // The expectations block is shown if any one of its five fields is present; each row
        // inside is then shown or hidden on its own.
        if (!TextUtils.isEmpty(mResumeBean.getTargetCity())
                || mResumeBean.getRecruitType() > 0
                || !TextUtils.isEmpty(mResumeBean.getTargetSalary())
                || !TextUtils.isEmpty(mResumeBean.getTargetPositionCategory())
                || !TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())) {
            findViewById(R.id.status_layout).setVisibility(View.VISIBLE);

            //期望信息
            StringBuffer stringBuffer = new StringBuffer();
            // Index 0 of the type table is empty, so only types above zero add a segment.
            if (mResumeBean.getRecruitType() > 0) {
                stringBuffer.append(" · ");
                stringBuffer.append(new String[]{"", "全职", "兼职", "实习"}[mResumeBean.getRecruitType()]);

            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
                stringBuffer.append(" · ");
                stringBuffer.append(mResumeBean.getTargetCity());
            }
            mCityTv.setVisibility(stringBuffer.length() > 0 ? View.VISIBLE : View.GONE);
            // Each segment starts with a three-character separator, so substring(3) drops the
            // leading one. For example, type 1 with a city gives " · X · City", which becomes "X ·
            // City".
            mCityTv.setText(stringBuffer.length() > 0 ? stringBuffer.toString().substring(3) : "");
            mEmolumentTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetSalary()) ? View.VISIBLE : View.GONE);
            mEmolumentTv.setText(mResumeBean.getTargetSalary());
            mIntentionJobTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getTargetPositionCategory()) ? View.VISIBLE : View.GONE);
            mIntentionJobTv.setText(mResumeBean.getTargetPositionCategory());
            mStatusTv.setVisibility(!TextUtils.isEmpty(mResumeBean.getFindingJobStatusName()) ? View.VISIBLE : View.GONE);
            mStatusTv.setText(mResumeBean.getFindingJobStatusName());

        } else {
            findViewById(R.id.status_layout).setVisibility(View.GONE);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // The birthday is multiplied by 1000, converting the stored seconds into the milliseconds
        // passed to getAge. The age is always the first item, so the later segments can safely
        // start with a separator.
        stringBuffer.append(DateUtils.getAge(mResumeBean.getBirthDay() * 1000L) + "岁");
        if (mResumeBean.getMaritalStatus() > 0) {
            stringBuffer.append(" · ");
            // As with the recruit type, index 0 is blank and only values above zero are appended.
            stringBuffer.append(new String[]{"", "未婚", "已婚", "离异"}[mResumeBean.getMaritalStatus()]);
        }
        if (mResumeBean.getHeight() > 0) {
            stringBuffer.append(" · ");
            stringBuffer.append(mResumeBean.getHeight());
            stringBuffer.append("cm");
        }
        if (mResumeBean.getWeight() > 0) {
            stringBuffer.append(" · ");
            stringBuffer.append(mResumeBean.getWeight());
            stringBuffer.append("kg");
        }
        if (!TextUtils.isEmpty(mResumeBean.getBirthCity())) {
            stringBuffer.append(" · ");
            stringBuffer.append(mResumeBean.getBirthProvince());
            // Province and city are written together without a separator, and the city is skipped
            // when it equals the province. Province A with city B gives "AB", while A with A gives
            // "A".
            stringBuffer.append((!mResumeBean.getBirthCity().equals(mResumeBean.getBirthProvince()) ? mResumeBean.getBirthCity() : ""));
        }
        mUserInfoTv.setText(stringBuffer.toString());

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


        // The divider after the work sections appears if either work or project experience exists.
        if (!Tools.listIsEmpty(mResumeBean.getWorkExperience())
                || !Tools.listIsEmpty(mResumeBean.getProjectExperience())) {
            findViewById(R.id.work_related_split_view).setVisibility(View.VISIBLE);
        }

        // Education is always bound, without an emptiness check, unlike the other lists.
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

        // Status 0 shows the screening button, and any other status shows the phone button
        // instead.
        mScreeningTv.setVisibility(mResumeBean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        mGetPhoneTv.setVisibility(mResumeBean.getStatus() != 0 ? View.VISIBLE : View.GONE);

        // The label depends on whether phone access has already been bought; onActivityResult
        // flips this same flag after a payment.
        mGetPhoneTv.setText(mResumeBean.isGetPhoneInfo() ? "查看联系方式" : "获取联系方式");

        // INVISIBLE rather than GONE keeps the archive slot's space in the layout once the status
        // is 2.
        mArchiveLayout.setVisibility(mResumeBean.getStatus() != 2 ? View.VISIBLE : View.INVISIBLE);
        mInappropriateTv.setVisibility(mResumeBean.isInappropriate() ? View.VISIBLE : View.GONE);
        // A resume already marked inappropriate shows the marker instead of the screening actions.
        mScreeningLayout.setVisibility(!mResumeBean.isInappropriate() ? View.VISIBLE : View.GONE);

    }


    /**
     * Routes the five clickable views. The reject, archive, screening and phone actions all assume
     * mResumeBean has loaded.
     */
    @OnClick({R.id.back_iv, R.id.pass_layout, R.id.archive_layout, R.id.screening_tv, R.id.get_phone_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.pass_layout:
                // Reasons are fetched only while none are cached; if the response has no matching
                // key, the list stays empty and the next click fetches again.
                if (Tools.listIsEmpty(mReasonList)) {
                    mApi.getInappropriateReasonParams()
                            .compose(RxUtils.commonSettingA(this, this, false))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                                @Override
                                protected void onNextX(RecruitParamsBean obj) {
                                    List<String> valueList = new ArrayList<>();
                                    for (RecruitParamsBean.DataBean bean : obj.getData()) {
                                        // Only the entry with this key supplies reasons; its
                                        // details become mReasonList and their names become the
                                        // dialog choices, in the same order.
                                        if ("inappropriateReasonType".equals(bean.getParamKey())) {
                                            mReasonList = bean.getParamDetails();
                                            for (RecruitParamsBean.DataBean.ParamDetailsBean detailsBean : bean.getParamDetails()) {
                                                valueList.add(detailsBean.getName());
                                            }
                                        }
                                    }

                                    mSelectInappropriateDialog = new SelectInappropriateDialog(mContext, valueList, selectIndex -> {
                                        // The dialog returns a position in valueList, which is
                                        // translated back into the reason's value before calling
                                        // pass.
                                        pass(mReasonList.get(selectIndex).getValue());
                                    });
                                    mSelectInappropriateDialog.show();

                                }
                            });
                } else {
                    mSelectInappropriateDialog.show();
                }

                break;
            case R.id.archive_layout:
                archive();
                break;
            case R.id.screening_tv:
                screening();
                break;
            case R.id.get_phone_tv:
                // If access was already bought, the number is fetched directly; otherwise the
                // price is fetched and shown before any purchase.
                if (mResumeBean.isGetPhoneInfo()) {
                    getPhone();
                } else {
                    mApi.getResumePayMoney(MyApplication.getInstance().getUserId_2(), mResumeBean.getCandidateUserId())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<TextBean>(this) {
                                @Override
                                protected void onNextX(TextBean obj) {
                                    new ConfirmDialog(mContext, "提示",
                                            "获取号码需付费" + obj.getData() + "元",
                                            Gravity.CENTER, "取消", "去购买", CandidateResumeDetailsActivity.this::buyPhone)
                                            .show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Sends status 3 with the chosen reason type. On success it sets RESULT_OK, posts event 1048
     * and closes the screen rather than reloading it.
     */
    private void pass(int reasonType) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyUserId", MyApplication.getInstance().getUserId_2());
        paramsMap.put("candidateId", mResumeBean.getCandidateId());
        paramsMap.put("status", "3");
        paramsMap.put("inappropriateReasonType", reasonType + "");
        mApi.operationResume(paramsMap)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse obj) {
                        setResult(RESULT_OK);
                        RxBus.get().post(new EventMsg(1048, ""));
                        finish();
                    }
                });
    }

    /**
     * Sends status 2. On success it sets RESULT_OK, posts event 1048 and reloads, so showInfo then
     * hides the archive slot.
     */
    private void archive() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyUserId", MyApplication.getInstance().getUserId_2());
        paramsMap.put("candidateId", mResumeBean.getCandidateId());
        paramsMap.put("status", "2");
        mApi.operationResume(paramsMap)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse obj) {
                        setResult(RESULT_OK);
                        RxBus.get().post(new EventMsg(1048, ""));
                        getDetails();
                    }
                });
    }

    /**
     * Sends status 1. On success it sets RESULT_OK, posts event 1049 and reloads, which swaps the
     * screening button for the phone button.
     */
    private void screening() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyUserId", MyApplication.getInstance().getUserId_2());
        paramsMap.put("candidateId", mResumeBean.getCandidateId());
        paramsMap.put("status", "1");
        mApi.operationResume(paramsMap)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse obj) {
                        setResult(RESULT_OK);
                        RxBus.get().post(new EventMsg(1049, ""));
                        getDetails();
                    }
                });
    }

    /**
     * Creates a purchase for the candidate's phone number and opens the payment screen with
     * request code 1016; onActivityResult matches that code.
     */
    private void buyPhone() {
        mApi.buyPhone(MyApplication.getInstance().getUserId_2(), mResumeBean.getCandidateUserId())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CoursePaymentInfoBean>(this) {
                    @Override
                    protected void onNextX(CoursePaymentInfoBean obj) {
                        Intent intent = new Intent(mContext, OrderPaymentActivity.class);
                        intent.putExtra("payInfo", new PaymentInfoBean(obj.getData().getPaymentId(),
                                obj.getData().getTotalPrice(),
                                obj.getData().getPayingTime() * 1000L + 1800 * 1000L));
                        intent.putExtra("payType", 1027);
                        startActivityForResult(intent, 1016);
                    }
                });
    }

    /**
     * Fetches the number, delaying the request when a payment finished less than 4 seconds ago.
     * For example, 1500 ms after payment the remaining 2500 ms becomes 2 whole seconds plus 1, so
     * it waits 3 seconds and the request starts about 4.5 seconds after payment. Without a recent
     * payment the delay is 0.
     */
    private void getPhone() {
        // Wait until at least 4 seconds have passed since payment before querying the number
        long waitTime = 0;
        if (mPayTime != 0 && (Calendar.getInstance().getTimeInMillis() - mPayTime < 4000)) {
            // Integer division rounds down, and adding 1 keeps the delay at or beyond the 4-second
            // mark; Math.max stops a negative value if the clock passes the mark between the two
            // reads.
            waitTime = Math.max(mPayTime + 4000 - Calendar.getInstance().getTimeInMillis(), 0) / 1000 + 1;
        }

        // The request is built inside flatMap, so it is only sent once the delay has run out.
        Observable.just("")
                .delay(waitTime, TimeUnit.SECONDS)
                .compose(RxUtils.commonSettingA(this, this, true))
                .flatMap((Function<String, Observable<TextBean>>) s -> mApi
                        .getCandidatePhone(MyApplication.getInstance().getUserId_2(), mResumeBean.getCandidateUserId())
                        .compose(RxUtils.commonSettingA(CandidateResumeDetailsActivity.this, CandidateResumeDetailsActivity.this, true)))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean obj) {
                        // Confirming opens the dialer with the number already filled in; the
                        // dialer does not place the call itself.
                        new ConfirmDialog(mContext, "提示",
                                "拨打：" + obj.getData(),
                                Gravity.CENTER, "取消", "呼叫", () -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + obj.getData()));//加载电话号码
                            startActivity(intent);
                        })
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 14010 gets its own handling: the progress dialog is closed
                        // and a retry tip is shown instead of the base error handling. All other
                        // errors go to the base observer.
                        if (e instanceof ServiceException && ((ServiceException) e).getCode() == 14010) {
                            dismissProgressDialog();
                            showTips("无法获取联系方式，请稍候重试");
                        } else {
                            super.onError(e);
                        }

                    }
                });

    }

    /**
     * Only an OK result for request 1016 is handled; a cancelled payment leaves the label, the
     * flag and mPayTime unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1016:
                    // Records when payment finished so getPhone can delay its first request, then
                    // marks access as bought so the next tap goes straight to getPhone.
                    mPayTime = Calendar.getInstance().getTimeInMillis();
                    mGetPhoneTv.setText("查看联系方式");
                    mResumeBean.setGetPhoneInfo(true);
                    break;
            }
        }

    }
}
