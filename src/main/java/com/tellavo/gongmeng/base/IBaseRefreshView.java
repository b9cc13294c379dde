/*
 * Adds the list-refresh callbacks that BaseObserver invokes after a request ends.
 */
package com.tellavo.gongmeng.base;

/**
 * 带下拉刷新、加载更多的页面
 */
public interface IBaseRefreshView extends IBaseView {

    void finishRefresh();

    void loadMoreEnd();

    void showEmptyView();
}
