/* Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (not served by any registry here): a small working replacement written from the app's callers. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 为每个刷新布局创建默认头部
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
