/*
 * Shows the company introduction for the job passed in the "jobBean" argument. It requests the
 * company's info by the job's company user id, then fills the description, district and address
 * views when the response passes handlerCode.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobDetailsBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

/**
 * 岗位详情 - 企业介绍
 */
public class CompanyIntroductionFragment extends BaseFragment {
    @BindView(R.id.description_tv)
    TextView mDescriptionTv;
    @BindView(R.id.district_tv)
    TextView mDistrictTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    /**
     * Read from the arguments in initData and used only for its company user id.
     */
    JobDetailsBean.DataBean mJobBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_company_introduction;
    }

    @Override
    protected void initData() {
        mJobBean = (JobDetailsBean.DataBean) getArguments().getSerializable("jobBean");
        // Passes true to commonSettingF, where the candidate list passes false; BaseObserver
        // receives only responses that pass handlerCode.
        RetrofitHelper.getClient()
                .create(RecruitApi.class)
                .getCompanyInfo(mJobBean.getCompanyUserId())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CompanyRecruitInfoBean>(this) {
                    @Override
                    protected void onNextX(CompanyRecruitInfoBean bean) {
                        mDescriptionTv.setText(bean.getData().getCompanyDescription());
                        // District text joins province, city and area with no separator, for
                        // example "A", "B" and "C" give "ABC".
                        mDistrictTv.setText(bean.getData().getProvince() + bean.getData().getCity() + bean.getData().getArea());
                        mAddressTv.setText(bean.getData().getDetailAddress());
                    }
                });
    }
}
