/* Stand-in for the wheel picker library's OnWheelScrollListener (not served by any registry here): a small working replacement written from the app's callers. */
package com.library.wheel.widget;

/**
 * 滚轮被用户拖动（开始、结束）的监听
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
