/*
 * Fragment base for pull-to-refresh lists: all refresh state lives in a RefreshHelper, and the
 * IBaseRefreshView calls are forwarded to it. A subclass calls initRefreshView during setup and
 * overrides onRefresh to reload. The helper invokes onRefresh on each pull.
 */
package com.tellavo.gongmeng.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带下拉刷新、加载更多的 Fragment 基类
 */
public abstract class BaseRefreshFragment extends BaseFragment implements IBaseRefreshView {

    private final RefreshHelper mRefreshHelper = new RefreshHelper();

    protected void initRefreshView(SmartRefreshLayout refreshLayout) {
        // Without an adapter only the refresh layout is managed, so load-more and empty-view calls
        // do nothing.
        initRefreshView(refreshLayout, null, 0);
    }

    protected void initRefreshView(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, int emptyLayoutId) {
        // this::onRefresh dispatches virtually, so each pull reaches the subclass override.
        mRefreshHelper.init(refreshLayout, adapter, emptyLayoutId, this::onRefresh);
    }

    /**
     * 下拉刷新
     */
    protected void onRefresh() {
    }

    @Override
    public void finishRefresh() {
        mRefreshHelper.finishRefresh();
    }

    @Override
    public void loadMoreEnd() {
        mRefreshHelper.loadMoreEnd();
    }

    @Override
    public void showEmptyView() {
        mRefreshHelper.showEmptyView();
    }
}
