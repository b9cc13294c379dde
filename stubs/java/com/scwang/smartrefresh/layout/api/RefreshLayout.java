/* Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by any registry here): a small working replacement written from the app's callers. */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：默认头部创建器和刷新监听拿到的就是它
 */
public interface RefreshLayout {

    /** 主题色，刷新头部的底色 */
    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** 头部收回的时长（毫秒） */
    RefreshLayout setReboundDuration(int duration);
}
