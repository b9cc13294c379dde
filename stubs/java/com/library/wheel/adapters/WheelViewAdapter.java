/* Stand-in for the wheel picker library's WheelViewAdapter (not served by any registry here): a small working replacement written from the app's callers. */
package com.library.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据适配器
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * 第 index 项的视图，cachedView 不为空时复用它
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 滚轮中间（选中）的是第几项，适配器可据此改变样式
     */
    void setCurrentCenterIndex(int currentCenterIndex);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
