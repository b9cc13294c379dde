/* Stand-in for the wheel picker library's OnWheelChangedListener (not served by any registry here): a small working replacement written from the app's callers. */
package com.library.wheel.widget;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
