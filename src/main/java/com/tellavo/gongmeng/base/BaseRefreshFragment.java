package com.tellavo.gongmeng.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带下拉刷新、加载更多的 Fragment 基类
 */
public abstract class BaseRefreshFragment extends BaseFragment implements IBaseRefreshView {

    private SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private int mEmptyLayoutId;

    protected void initRefreshView(SmartRefreshLayout refreshLayout) {
        initRefreshView(refreshLayout, null, 0);
    }

    /**
     * @param emptyLayoutId 列表为空时显示的布局，0 表示不显示
     */
    protected void initRefreshView(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, int emptyLayoutId) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mEmptyLayoutId = emptyLayoutId;
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh());
    }

    /**
     * 下拉刷新
     */
    protected void onRefresh() {
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mAdapter != null) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showEmptyView() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (mEmptyLayoutId != 0) {
            mAdapter.setEmptyView(mEmptyLayoutId, mRefreshLayout);
        }
        mAdapter.loadMoreEnd();
    }
}
