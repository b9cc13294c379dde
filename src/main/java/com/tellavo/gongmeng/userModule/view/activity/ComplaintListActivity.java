/*
 * Lists the user's absence complaints with pull-to-refresh and paging; the loading logic lives in
 * ComplaintListPresenter. The activity forwards refresh, load-more and item clicks to the
 * presenter. The presenter calls back through initAdapterData, notifyView, startInfo and refresh
 * to update the list or open a complaint. User identity 1 selects both the title and the boss
 * detail screen; any other identity gets the worker screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.contract.ComplaintListContract;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintListBean;
import com.tellavo.gongmeng.userModule.presenter.ComplaintListPresenter;
import com.tellavo.gongmeng.userModule.view.adapter.ComplaintAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ComplaintListActivity extends BaseRefreshActivity implements ComplaintListContract.View {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created empty in initData; rows arrive only through initAdapterData.
     */
    ComplaintAdapter mAdapter;
    ComplaintListContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint_list;
    }

    @Override
    protected void initData() {
        // Uses the same identity == 1 test as startInfo, so the title and the detail screen that
        // opens always match.
        mTitleTv.setText(SharedPreferencesManager.getInstance().getUser().getIdentity() == 1 ? "缺勤投诉" : "缺勤申诉");
        mAdapter = new ComplaintAdapter(new ArrayList<>());
        mPresenter = new ComplaintListPresenter(this, this);

        mAdapter.setEnableLoadMore(true);
        // When the list scrolls near its end, the adapter asks for more rows, which the presenter
        // loads.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mAdapter.setOnItemClickListener((clickedAdapter, clickedView, position) -> mPresenter.onClickItem(position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // view_no_data_complaint is passed to initRefreshView as this screen's layout for when
        // there is no data.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_complaint);
        // Starts the refresh animation after a 250 ms delay, then asks the presenter for the first
        // page.
        mRefreshLayout.autoRefresh(250, 150, 2);
        mPresenter.onFirstLoad();
    }


    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<ComplaintListBean.DataBean.RowsBean> rows) {
        mAdapter.setNewData(rows);
    }

    @Override
    public void startInfo(String id) {
        startActivity(new Intent(mContext, SharedPreferencesManager.getInstance().getUser().getIdentity() == 1 ? ComplaintInfoBossActivity.class : ComplaintInfoWorkerActivity.class)
                .putExtra("complaintId", id));
    }

    @Override
    public void refresh() {
        mRefreshLayout.autoRefresh(0, 150, 2);
    }
}
