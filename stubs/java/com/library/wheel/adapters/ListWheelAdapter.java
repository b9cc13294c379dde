/* Stand-in for the wheel picker library's ListWheelAdapter (not served by any registry here): a small working replacement written from the app's callers. */
package com.library.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 列表文字滚轮适配器：中间（选中）项与其他项可用不同的字号和颜色
 */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final List<T> mItems;
    /** 项高（dp），0 表示按文字高度 */
    private int mItemHeight;
    private int mTextSize = 16, mCenterTextSize = DEFAULT_TEXT_SIZE;
    private int mTextColor = 0xff999999, mCenterTextColor = 0xff333333;
    private int mCenterIndex;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.mItems = items;
    }

    public void setItemHeight(int itemHeightDp) {
        this.mItemHeight = itemHeightDp;
        notifyDataChangedEvent();
    }

    public void setItemTextSize(int textSizeSp, int centerTextSizeSp) {
        this.mTextSize = textSizeSp;
        this.mCenterTextSize = centerTextSizeSp;
        notifyDataChangedEvent();
    }

    public void setItemTextColor(int textColor, int centerTextColor) {
        this.mTextColor = textColor;
        this.mCenterTextColor = centerTextColor;
        notifyDataChangedEvent();
    }

    @Override
    public void setCurrentCenterIndex(int currentCenterIndex) {
        if (mCenterIndex != currentCenterIndex) {
            mCenterIndex = currentCenterIndex;
            notifyDataChangedEvent();
        }
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = index >= 0 && index < getItemsCount() ? mItems.get(index) : null;
        return item == null ? null : item.toString();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView textView = view == null ? null : getTextView(view, itemTextResourceId);
        if (textView != null) {
            boolean center = index == mCenterIndex;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, center ? mCenterTextSize : mTextSize);
            textView.setTextColor(center ? mCenterTextColor : mTextColor);
            if (mItemHeight > 0) {
                int height = (int) (mItemHeight * context.getResources().getDisplayMetrics().density);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }
        return view;
    }
}
