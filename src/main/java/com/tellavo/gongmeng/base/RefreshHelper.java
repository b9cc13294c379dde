package com.tellavo.gongmeng.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * BaseRefreshActivity 与 BaseRefreshFragment 共用的刷新、加载更多与空页面处理
 */
class RefreshHelper {

    private SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private int mEmptyLayoutId;

    /**
     * @param emptyLayoutId 列表为空时显示的布局，0 表示不显示
     */
    void init(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, int emptyLayoutId, Runnable onRefresh) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mEmptyLayoutId = emptyLayoutId;
        mRefreshLayout.setOnRefreshListener(layout -> onRefresh.run());
    }

    void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    void loadMoreEnd() {
        if (mAdapter != null) {
            mAdapter.loadMoreEnd();
        }
    }

    void showEmptyView() {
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
