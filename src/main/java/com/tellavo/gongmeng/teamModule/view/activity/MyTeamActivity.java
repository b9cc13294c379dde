/*
 * Lists the user's teams with pull-to-refresh and paging. Tapping a team opens its intro page, and
 * a create-team entry is also offered. MyTeamPresenter does all loading and decides the screen
 * state. It calls back through initAdapterData, notifyView, startInfo, refresh and createVisible.
 * createVisible shows or hides the create bar and also changes the list's bottom margin, so the
 * bar and the list never overlap.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.teamModule.contract.MyTeamContract;
import com.tellavo.gongmeng.teamModule.model.bean.TeamListBean;
import com.tellavo.gongmeng.teamModule.presenter.MyTeamPresenter;
import com.tellavo.gongmeng.teamModule.view.adapter.TeamAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyTeamActivity extends BaseRefreshActivity implements MyTeamContract.View {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.create_layout)
  RelativeLayout mCreateLayout;

  TeamAdapter mAdapter;
  MyTeamContract.Presenter mPresenter;

  @Override
  protected void initData() {
    mAdapter = new TeamAdapter(new ArrayList<>());
    // The presenter gets this activity both as context and as the view it reports back to.
    mPresenter = new MyTeamPresenter(this, this);
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
    // Only the tapped position is passed; the presenter finds the matching team and calls
    // startInfo with it.
    mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> mPresenter.onClickItem(i));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mAdapter);
    initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_team);
    // The delayed call only animates the refresh header; the first request comes from onFirstLoad
    // below.
    mRefreshLayout.autoRefresh(200, 150, 2F);
    mPresenter.onFirstLoad();
  }

  @Override
  protected void onRefresh() {
    mPresenter.onRefresh();
  }

  @OnClick({ R.id.back_iv, R.id.create_tv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.create_tv:
        startActivity(mContext, CreateTeamActivity.class);
        break;
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_my_team;
  }

  @Override
  public void notifyView() {
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void initAdapterData(List<TeamListBean.ResultBean> dataList) {
    mAdapter.setNewData(dataList);
  }

  @Override
  public void startInfo(TeamListBean.ResultBean dataBean) {
    Intent intent = new Intent(mContext, TeamIntroActivity.class);
    // The intro page is identified only by the "teamId" extra.
    intent.putExtra("teamId", dataBean.getTeamId());
    startActivity(intent);
  }

  @Override
  public void refresh() {
    // Unlike the start-up call, there is no delay, so the refresh header starts at once when the
    // presenter asks for it.
    mRefreshLayout.autoRefresh(0, 150, 2F);
  }

  @Override
  public void createVisible(boolean visible) {
    mCreateLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    // The cast needs the recycler view to stay a direct child of a RelativeLayout.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
    // When the create bar shows, 64 dp (converted to pixels) is reserved under the list; when
    // hidden the margin is 0 and the list reaches the bottom.
    lp.bottomMargin = visible ? DisplayUtil.dip2px(64) : 0;
    mRecyclerView.setLayoutParams(lp);
  }
}
