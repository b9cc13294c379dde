/*
 * Lists news items in a paged RecyclerView under a pull-to-refresh layout and opens
 * NewsInfoActivity for a tapped item. All loading is left to the presenter: a refresh calls its
 * onRefresh and scrolling to the end calls its loadMore. The presenter answers through
 * initAdapterData, which supplies a new list, or through notifyView, which redraws the current
 * list.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.mainModule.contract.NewsListContract;
import com.tellavo.gongmeng.mainModule.model.bean.NewsListBean;
import com.tellavo.gongmeng.mainModule.presenter.NewsListPresenter;
import com.tellavo.gongmeng.mainModule.view.adapter.NewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */
public class NewsListActivity extends BaseRefreshActivity implements NewsListContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    NewsAdapter mAdapter;
    NewsListContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {
        mAdapter = new NewsAdapter(new ArrayList<>());
        mPresenter = new NewsListPresenter(this, this);

        mAdapter.setEnableLoadMore(true);
        // Load-more runs when the list nears its end while the feature is enabled; the paging
        // itself happens in the presenter's loadMore.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);

        // Fires only for child views the adapter has registered as clickable, not for the whole
        // row. The item's id and page address become the two extras that NewsInfoActivity reads.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NewsInfoActivity.class);
            intent.putExtra("newsId", mAdapter.getItem(position).getNewsId());
            intent.putExtra("newsUrl", mAdapter.getItem(position).getUrl());
            startActivity(intent);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        initRefreshView(mRefreshLayout, mAdapter, 0);
        // Starts the refresh animation from code after a 200 ms delay, on top of the presenter's
        // own first load below.
        mRefreshLayout.autoRefresh(200, 150, 2);
        mPresenter.onFirstLoad();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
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
    public void initAdapterData(List<NewsListBean.ResultBean> data) {
        mAdapter.setNewData(data);
    }
}
