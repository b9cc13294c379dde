/* Stand-in for the wheel picker library's AbstractWheelTextAdapter (not served by any registry here): a small working replacement written from the app's callers. */
package com.library.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器：每项是一个 TextView（itemResourceId 为 -1 时由适配器创建），文字来自 getItemText
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** 列表项是适配器自己创建的 TextView */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    protected static final int NO_RESOURCE = 0;
    public static final int DEFAULT_TEXT_COLOR = 0xff585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final List<DataSetObserver> mObservers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
        this.itemTextResourceId = NO_RESOURCE;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (cachedView == null) {
            cachedView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(cachedView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
        }
        return cachedView;
    }

    @Override
    public void setCurrentCenterIndex(int currentCenterIndex) {
    }

    /**
     * 适配器创建的 TextView 的默认样式
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        view.setSingleLine();
    }

    protected TextView getTextView(View view, int textResource) {
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        return textResource != NO_RESOURCE ? (TextView) view.findViewById(textResource) : null;
    }

    protected View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                TextView view = new TextView(context);
                // 不挂在父布局上的项也要有布局参数，否则测量后再 setText 会因缺少它而出错
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return view;
            default:
                return inflater.inflate(resource, parent, false);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * 通知滚轮数据已变，重新绘制
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }
}
