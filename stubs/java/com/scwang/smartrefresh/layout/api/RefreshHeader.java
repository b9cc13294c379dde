/* Stand-in for SmartRefreshLayout's RefreshHeader interface (not served by any registry here): a small working replacement written from the app's callers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 刷新头部：刷新时显示在内容上方的视图
 */
public interface RefreshHeader {

    View getView();

    void setPrimaryColors(int... colors);
}
