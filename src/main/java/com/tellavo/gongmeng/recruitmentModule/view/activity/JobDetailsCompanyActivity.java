/*
 * Shows one job posting from the posting company's side and lets the user copy the address, open
 * the company profile editor, refresh the posting or take it offline. initData reads the job id
 * from the intent and calls getDetails, which fetches the job, stores it in mJobBean and renders
 * it with showInfo. An RxBus subscription reruns getDetails whenever an event of type 1040
 * arrives. onViewClicked routes taps by view id, and its copy, refresh and offline branches return
 * early while mJobBean is still null, that is, before the first fetch succeeds. A successful
 * offline request posts event 1045, sets RESULT_OK and finishes.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SucceedTipsDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobDetailsBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

public class JobDetailsCompanyActivity extends BaseActivity {


    /**
     * The view fields are assigned by JobDetailsCompanyActivity_ViewBinding and reset to null when
     * it unbinds.
     */
    TextView mJobsNameTv;
    TextView mDateTv;
    TextView mEmolumentTv;
    TextView mCityTv;
    TextView mYearsTv;
    TextView mEducationTv;
    ImageView mLogoIv;
    TextView mCompanyNameTv;
    TextView mScaleTv;
    TextView mWelfareTv;
    TextView mDescriptionTv;
    TextView mDistrictTv;
    TextView mAddressTv;

    /**
     * The latest fetched job. It stays null until getDetails first succeeds and is replaced on
     * each refetch.
     */
    JobDetailsBean.DataBean mJobBean;
    /**
     * Read from the jobId intent extra and passed unchanged to getJobDetails; it stays null if the
     * extra is absent.
     */
    String mJobId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job_details_company;
    }

    @Override
    protected void initData() {
        mJobId = getIntent().getStringExtra("jobId");
        getDetails();
        // The subscription passes this activity as its owner, and any message type other than 1040
        // is ignored.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1040) {
                getDetails();
            }
        });
    }

    private void getDetails() {
        // Responses pass through commonSettingA and are filtered by
        // ServiceErrorHandler.handlerCode, so onNextX sees only responses that handler accepts;
        // rejected ones leave mJobBean and the screen unchanged.
        RetrofitHelper.getClient().create(RecruitApi.class).getJobDetails(MyApplication.getInstance().getUserId_2(), mJobId).compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<JobDetailsBean>(this) {
            @Override
            protected void onNextX(JobDetailsBean bean) {
                mJobBean = bean.getData();
                showInfo();
            }
        });
    }

    private void showInfo() {
        // The logo loads only when a path exists. The path is appended to the app's URL prefix,
        // drawn with 6dp rounded corners, and replaced by ic_company_def_log if loading fails.
        // With no path, the ImageView keeps whatever it already showed.
        if (!TextUtils.isEmpty(mJobBean.getCompanyLogo())) {
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mJobBean.getCompanyLogo()).apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(6)))).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).apply(RequestOptions.errorOf(R.mipmap.ic_company_def_log)).into(mLogoIv);
        }
        mJobsNameTv.setText(mJobBean.getPositionName());
        if (!TextUtils.isEmpty(mJobBean.getCity())) {
            // Both location lines are written only when city is non-empty. The district line skips
            // the city when it equals the province: province A, city A, area B gives "AB", while
            // province A, city C, area B gives "ACB".
            mCityTv.setText(mJobBean.getCity() + "·" + mJobBean.getArea());
            mDistrictTv.setText(mJobBean.getProvince() + (mJobBean.getCity().equals(mJobBean.getProvince()) ? "" : mJobBean.getCity()) + mJobBean.getArea());
        }
        mEmolumentTv.setText(mJobBean.getSalary());
        mYearsTv.setText(mJobBean.getWorkExperience());
        mEducationTv.setText(mJobBean.getEducation());
        mCompanyNameTv.setText(mJobBean.getCompanyName());
        mScaleTv.setText(mJobBean.getCompanyNature() + " · " + mJobBean.getCompanySize() + " · " + mJobBean.getCompanyIndustry());

        mDateTv.setText(mJobBean.getUpdateDate());
        // The welfare line is hidden when the value is empty; otherwise it is shown with a fixed
        // label before the value.
        mWelfareTv.setVisibility(TextUtils.isEmpty(mJobBean.getWelfare()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mJobBean.getWelfare())) {
            mWelfareTv.setText("福利待遇：" + mJobBean.getWelfare());
        }
        mDescriptionTv.setText(mJobBean.getDescription());
        mAddressTv.setText(mJobBean.getDetailAddress());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.company_layout:
                RetrofitHelper.getClient().create(RecruitApi.class).getMyCompanyInfo(MyApplication.getInstance().getUserId_2()).compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<CompanyRecruitInfoBean>(this) {
                    @Override
                    protected void onNextX(CompanyRecruitInfoBean bean) {
                        // The fetched company data is handed to CompleteCompanyInfoActivity under
                        // the companyInfo extra.
                        startActivity(new Intent(mContext, CompleteCompanyInfoActivity.class).putExtra("companyInfo", bean.getData()));
                    }
                });
                break;
            case R.id.copy_layout:
                if (mJobBean == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the job's getAddress string on the clipboard, then confirms with a tips
                // dialog.
                cm.setText(mJobBean.getAddress());
                new SucceedTipsDialog(mContext, "复制成功").show();
                break;
            case R.id.refresh_layout:
                if (mJobBean == null) {
                    return;
                }
                // The refresh request is sent only after the user confirms; the dialog calls
                // onRefresh.
                new ConfirmDialog(mContext, "刷新", "确定要刷新？每个职位一天只能刷新一次", Gravity.CENTER, this::onRefresh).show();
                break;
            case R.id.off_line_layout:
                if (mJobBean == null) {
                    return;
                }
                new ConfirmDialog(mContext, "下线", "确定下线职位吗？", Gravity.CENTER, this::onOffLine).show();
                break;
        }
    }

    private void onRefresh() {
        // Sends operation code "3" for this position. On success it only shows a tip; it does not
        // refetch the details.
        RetrofitHelper.getClient().create(RecruitApi.class).operationPosition(MyApplication.getInstance().getUserId_2(), mJobBean.getPositionId(), "3").compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onNextX(BaseResponse bean) {
                new SucceedTipsDialog(mContext, "刷新成功").show();
            }
        });
    }

    private void onOffLine() {
        // Same call with operation code "2". On success, event 1045 notifies other RxBus
        // subscribers, and RESULT_OK reports success to a caller that started this activity for a
        // result.
        RetrofitHelper.getClient().create(RecruitApi.class).operationPosition(MyApplication.getInstance().getUserId_2(), mJobBean.getPositionId(), "2").compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onNextX(BaseResponse bean) {
                new SucceedTipsDialog(mContext, "下线成功").show();
                RxBus.get().post(new EventMsg(1045, ""));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
