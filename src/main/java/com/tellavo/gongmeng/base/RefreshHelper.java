/*
 * Holds one screen's refresh layout, list adapter and empty layout, and coordinates them. A pull
 * disables load-more and resets it, the page's onRefresh reloads, and finishRefresh re-enables it.
 * finishRefresh also records whether a load-more was pending, and showEmptyView uses that to tell
 * an empty next page from an empty list. Until init is called, the other methods do nothing.
 */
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
     * True when the request just finished was a load-more page; written by finishRefresh and read
     * by showEmptyView.
     */
    private boolean mLoadingMore;

    /**
     * @param emptyLayoutId 列表为空时显示的布局，0 表示不显示
     */
    void init(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, int emptyLayoutId, Runnable onRefresh) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mEmptyLayoutId = emptyLayoutId;
        mRefreshLayout.setOnRefreshListener(layout -> {
            if (mAdapter != null) {//刷新时先停用加载更多并复位（到底过也能再加载），刷新完成后再开启
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
            }
            onRefresh.run();
        });
    }

    void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (mAdapter != null) {
            // Read before load-more is re-enabled. A pull has already reset the adapter with
            // loadMoreComplete, so true here marks a load-more request.
            mLoadingMore = mAdapter.isLoading();
            mAdapter.setEnableLoadMore(true);
            if (mLoadingMore) {
                mAdapter.loadMoreComplete();
            }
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
        if (mLoadingMore && !mAdapter.getData().isEmpty()) {//加载更多时下一页为空：保留已加载的列表
            mAdapter.loadMoreEnd();
            return;
        }
        // Example: a pull returns no rows, so mLoadingMore is false; the old rows are cleared, the
        // empty layout is shown if one was given, and load-more is ended.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (mEmptyLayoutId != 0) {
            // The empty view is inflated with the refresh layout as its parent.
            mAdapter.setEmptyView(mEmptyLayoutId, mRefreshLayout);
        }
        mAdapter.loadMoreEnd();
    }
}
