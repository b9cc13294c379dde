/*
 * Shows the list of invited records with pull-to-refresh and paging. initData builds the adapter
 * and an InvitedRecordPresenter, giving it this activity and the launching intent. The presenter
 * then drives loading through onFirstLoad, onRefresh and loadMore, and sends results back through
 * initAdapterData and notifyView. The base class's initRefreshView links the refresh layout to the
 * adapter and supplies the no-data view.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.teamModule.contract.InvitedRecordContract;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;
import com.tellavo.gongmeng.teamModule.presenter.InvitedRecordPresenter;
import com.tellavo.gongmeng.teamModule.view.adapter.InvitedRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InvitedRecordActivity extends BaseRefreshActivity implements InvitedRecordContract.View {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  InvitedRecordAdapter mAdapter;
  InvitedRecordContract.Presenter mPresenter;

  @Override
  protected void initData() {
    mAdapter = new InvitedRecordAdapter(new ArrayList<>());
    // The adapter has to exist before the load-more listener and the refresh view are wired, and
    // the presenter before any listener can call into it.
    mPresenter = new InvitedRecordPresenter(this, this, getIntent());
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mAdapter);
    initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_team_invited);
    // This only starts the pull-down animation after a 200 ms delay; the first fetch is requested
    // separately through onFirstLoad below.
    mRefreshLayout.autoRefresh(200, 150, 2F);
    mPresenter.onFirstLoad();
  }

  @OnClick({ R.id.back_iv })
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
  protected int getContentViewId() {
    return R.layout.activity_invited_record;
  }

  @Override
  public void notifyView() {
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void initAdapterData(List<InvitedBean.ResultBean> dataList) {
    // setNewData swaps in a whole new list, while notifyView only redraws the list already held.
    mAdapter.setNewData(dataList);
  }

}
