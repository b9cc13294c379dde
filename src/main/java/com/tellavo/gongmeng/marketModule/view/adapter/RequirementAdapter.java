/*
 * Supplies text items to a wheel picker from a list of strings and draws the centered item bold
 * and dark, the rest normal and pale. The wheel reports its center through setCurrentCenterIndex,
 * which redraws only when the index changes. updateData replaces the whole list and also redraws.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.library.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class RequirementAdapter extends AbstractWheelTextAdapter {
    private List<String> mData;

    /**
     * Index of the centered item. It starts at 0, so the first item is styled as centered until
     * the wheel reports otherwise.
     */
    private int mCurrentCenterIndex;

    public RequirementAdapter(Context context, List<String> data) {
        super(context);
        this.mData = data;
    }

    /**
     * Replaces the backing list and tells the wheel to rebuild its items from it.
     */
    public void updateData(List data) {
        this.mData = data;
        notifyDataChangedEvent();
    }

    @Override
    public void setCurrentCenterIndex(int currentCenterIndex) {
        // An unchanged index skips the redraw, so calls that do not move the center cost nothing.
        if (this.mCurrentCenterIndex != currentCenterIndex) {
            this.mCurrentCenterIndex = currentCenterIndex;
            notifyDataChangedEvent();
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // An index outside the list returns null and builds no view.
        if (index >= 0 && index < getItemsCount()) {
            if (cachedView == null) {
                // A recycled view is reused, and a new one is inflated only when none is passed
                // in.
                cachedView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(cachedView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                // Each row is forced to 56dp tall, and layout params are created when the view has
                // none.
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(56.0f));
                } else {
                    params.height = DisplayUtil.dip2px(56.0f);
                }
                textView.setLayoutParams(params);
                textView.setText(text);
                // -1: item is a plain TextView created by the adapter
                if (itemResourceId == -1) {
                    configureTextView(textView);
                }
                // Both branches set color and weight, so a recycled view that was centered before
                // loses its bold, dark look.
                if (mCurrentCenterIndex == index) {
                    textView.setTextColor(0xff33302f);
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    textView.setTextColor(0xffccc1bc);
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            return cachedView;
        }
        return null;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, which getItem turns into empty text.
        if (index < 0 || index >= mData.size()) {
            return null;
        } else {
            return mData.get(index);
        }
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }
}
