/*
 * Lists the jobs of the company whose id arrives in the "companyId" argument. One request loads
 * the whole list into the adapter, with no paging or refresh, and tapping a row opens that job's
 * details.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobAdapter2;

import java.util.ArrayList;

/**
 * 岗位详情 - 企业招聘岗位列表
 */
public class CompanyJobListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    JobAdapter2 mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_company_job_list;
    }

    @Override
    protected void initData() {
        // The company id is passed unchanged to getJobList2.
        String companyId = getArguments().getString("companyId");
        mAdapter = new JobAdapter2(new ArrayList<>());
        // Opens the job details with the row's position id as "jobId"; no result is expected back.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(mContext, JobDetailsActivity.class);
            intent.putExtra("jobId", mAdapter.getItem(i).getPositionId());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        RetrofitHelper.getClient()
                .create(RecruitApi.class)
                .getJobList2(companyId)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobListBean2>(this) {
                    @Override
                    protected void onNextX(JobListBean2 bean) {
                        // Each successful response replaces the whole adapter list.
                        mAdapter.replaceData(bean.getData());
                    }
                });
    }
}
