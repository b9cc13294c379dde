/*
 * Loads one job posting by its "jobId" extra and fills the detail screen. From there the user can
 * bookmark the job, open the company page, copy the address, or send a resume. initData fetches
 * the posting and stores its data in mJobBean, then calls showInfo to render it. The click
 * handlers read and update mJobBean, which stays null until that fetch succeeds, so three of the
 * handlers return early when it is null. A successful bookmark or resume call updates the views in
 * place, posts RxBus event 1044 and sets RESULT_OK.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobDetailsBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

public class JobDetailsActivity extends BaseActivity {

    ImageView mLogoIv;
    TextView mJobsNameTv;
    TextView mEmolumentTv;
    TextView mCityTv;
    TextView mDistrictTv;
    TextView mYearsTv;
    TextView mEducationTv;
    TextView mCompanyNameTv;
    TextView mScaleTv;
    TextView mDateTv;
    TextView mWelfareTv;
    TextView mDescriptionTv;
    TextView mAddressTv;
    CheckBox mCollectCb;
    TextView mCollectTv;
    TextView mPostTv;

    /**
     * Holds the posting once the detail request succeeds; it is null before that and the single
     * source for what showInfo displays.
     */
    JobDetailsBean.DataBean mJobBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job_details;
    }

    @Override
    protected void initData() {
        String jobId = getIntent().getStringExtra("jobId");

        RetrofitHelper.getClient().create(RecruitApi.class)
                .getJobDetails(MyApplication.getInstance().getUserId_2(), jobId)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobDetailsBean>(this) {
                    @Override
                    protected void onNextX(JobDetailsBean bean) {
                        // showInfo dereferences mJobBean directly, so it depends on getData
                        // returning a bean here.
                        mJobBean = bean.getData();
                        showInfo();
                    }
                });

    }

    private void showInfo() {
        // The logo loads only when a path is present. The path is appended to the app's URL
        // prefix, the image gets 6dp rounded corners, and the transformed result is what is cached
        // on disk.
        if (!TextUtils.isEmpty(mJobBean.getCompanyLogo()))
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + mJobBean.getCompanyLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(6f))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mLogoIv);
        mJobsNameTv.setText(mJobBean.getPositionName());

        if (!TextUtils.isEmpty(mJobBean.getCity())) {
            mCityTv.setText(mJobBean.getCity() + "·" + mJobBean.getArea());
            // The city is dropped from the full district when it equals the province. For example,
            // province "P", city "P", area "X" gives "PX", while province "P", city "C", area "X"
            // gives "PCX" and the city line "C·X".
            mDistrictTv.setText(mJobBean.getProvince() + ((mJobBean.getCity().equals(mJobBean.getProvince())) ? "" : mJobBean.getCity()) + mJobBean.getArea());
        }
        mEmolumentTv.setText(mJobBean.getSalary());
        mYearsTv.setText(mJobBean.getWorkExperience());
        mEducationTv.setText(mJobBean.getEducation());
        mCompanyNameTv.setText(mJobBean.getCompanyName());
        mScaleTv.setText(mJobBean.getCompanyNature() + " · " + mJobBean.getCompanySize() + " · " + mJobBean.getCompanyIndustry());
        mDateTv.setText(mJobBean.getUpdateDate());
        // The welfare line is made visible only when welfare text exists; otherwise the view keeps
        // its layout visibility.
        if (!TextUtils.isEmpty(mJobBean.getWelfare())) {
            mWelfareTv.setText("福利待遇：" + mJobBean.getWelfare());
            mWelfareTv.setVisibility(View.VISIBLE);
        }
        mDescriptionTv.setText(mJobBean.getDescription());
        mAddressTv.setText(mJobBean.getDetailAddress());
        mCollectCb.setChecked(mJobBean.isCollect());
        mCollectTv.setText(mJobBean.isCollect() ? "已收藏" : "收藏");
        mPostTv.setText(mJobBean.isApply() ? "已投递简历" : "投个简历");
        // The resume button is disabled once the job is applied for, so the post_tv request cannot
        // be sent again from this screen.
        mPostTv.setEnabled(!mJobBean.isApply());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.collect_layout:
                if (mJobBean == null)
                    return;
                RetrofitHelper.getClient().create(RecruitApi.class)
                        .collectJob(
                                MyApplication.getInstance().getUserId_2(),
                                mJobBean.getPositionId(),
                                mJobBean.isCollect()?"0":"1")
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse response) {
                                // Flips the flag first so that the checkbox, the label and the
                                // toast all read the new state.
                                mJobBean.setCollect(!mJobBean.isCollect());
                                mCollectCb.setChecked(mJobBean.isCollect());
                                mCollectTv.setText(mJobBean.isCollect()?"已收藏":"收藏");
                                showToast(mJobBean.isCollect()?"收藏成功":"取消收藏成功");
                                RxBus.get().post(new EventMsg(1044,""));
                                setResult(RESULT_OK);

                            }
                        });
                break;
            case R.id.company_layout:
                startActivity(new Intent(mContext, RecruitCompanyInfoActivity.class).putExtra("jobBean", mJobBean));
                break;
            case R.id.copy_layout:
                if (mJobBean == null)
                    return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the bean's address field to the clipboard.
                cmb.setText(mJobBean.getAddress());
                showToast("复制成功");
                break;
            case R.id.post_tv:

                if (mJobBean == null)
                    return;
                RetrofitHelper.getClient().create(RecruitApi.class)
                        .postResume(MyApplication.getInstance().getUserId_2(), mJobBean.getPositionId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse response) {
                                // Applies the same label and disabled state that showInfo uses for
                                // a job already applied for.
                                mPostTv.setText("已投递简历");
                                mPostTv.setEnabled(false);
                                showToast("投递成功");
                                RxBus.get().post(new EventMsg(1044,""));
                                setResult(RESULT_OK);
                            }
                        });
                break;
        }
    }

}
