/* Stand-in for SmartRefreshLayout's OnRefreshListener (not served by any registry here): a small working replacement written from the app's callers. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
