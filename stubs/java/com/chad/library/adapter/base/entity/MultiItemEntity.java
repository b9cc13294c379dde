/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by any registry here): a small working replacement written from the app's callers. */
package com.chad.library.adapter.base.entity;

/**
 * 多布局列表项：返回自己的布局类型
 */
public interface MultiItemEntity {

    int getItemType();
}
