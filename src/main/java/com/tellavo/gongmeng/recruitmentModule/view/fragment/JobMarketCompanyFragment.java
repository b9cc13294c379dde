/*
 * Paged list of candidates for the current recruiter user. A refresh resets mCurPage to 1 and
 * replaces the list, while the adapter's load-more callback increments mCurPage before fetching,
 * so later pages are appended. Loading more stops once the reply's current page reaches its page
 * count. When a later page fails, the counter is rolled back so that the next attempt asks for the
 * same page. Tapping a row opens resume details for that candidate.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.CandidateListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CompanyJobMarketSearchActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.ResumeDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CandidateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 招聘者 -- 人才库
 */
public class JobMarketCompanyFragment extends BaseRefreshFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    RecruitApi mApi;
    CandidateAdapter mAdapter;

    /**
     * 当前页码，从1开始
     */
    int mCurPage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public JobMarketCompanyFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_job_market_company;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new CandidateAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ResumeDetailsActivity.class);
            // position indexes the adapter's own data, so the id comes from the row as it is
            // currently shown.
            intent.putExtra("candidateUserId", mAdapter.getItem(position).getCandidateUserId());
            startActivity(intent);
        });
        mAdapter.setEnableLoadMore(true);
        // The page is incremented before the request; onError undoes this for failed later pages.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_job_market_company);
        // Starts a refresh at once, with zero delay, 150 as duration and 2.0 as drag rate.
        mRefreshLayout.autoRefresh(0, 150, 2.0f);
    }

    @OnClick({R.id.back_iv, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.search_iv:
                startActivity(new Intent(mContext, CompanyJobMarketSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRefresh() {
        // Resetting to 1 makes onNextX replace the list instead of appending.
        mCurPage = 1;
        getList();
    }

    public void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("companyUserId", MyApplication.getInstance().getUserId_2());
        // The page is sent as text, 1-based, matching mCurPage.
        params.put("page", mCurPage + "");
        mApi.getCandidateList(params)
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
                .subscribe(new BaseObserver<CandidateListBean>(this) {
                    @Override
                    protected void onNextX(CandidateListBean bean) {
                        if (mCurPage == 1) {
                            mAdapter.replaceData(bean.getData().getRows());
                            // After replacing the data on a refresh, the list jumps back to the
                            // top.
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(bean.getData().getRows());
                        }
                        // For example, current 3 with pageCount 3 ends loading more; at current 2
                        // of 3 the next scroll still loads page 3.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page 1 is never decremented, so the counter cannot drop below 1; a
                        // failed page 4 sets it back to 3, and the next load-more asks for 4
                        // again.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }
}
