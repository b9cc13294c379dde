/* Stand-in for the wheel picker library's WheelView (not served by any registry here): a small working replacement written from the app's callers.
 * Draws the adapter's item views around the current item; dragging or tapping moves the current item and reports it. */
package com.library.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.library.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 mVisibleItems 项，中间一项为当前项
 */
public class WheelView extends View {

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private int mItemHeight;
    /** 拖动中的偏移（像素），向下为正 */
    private float mScrollingOffset;
    private float mLastY;
    private float mDownY;
    private boolean mScrolling;

    private int[] mShadowColors = {0xccffffff, 0x88ffffff, 0x00ffffff};
    private int mCenterRectOffset;
    private final Paint mLinePaint = new Paint();
    private View[] mItemViews = new View[mVisibleItems + 2];

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
            mViewAdapter.setCurrentCenterIndex(mCurrentItem);
        }
        onDataChanged();
    }

    /** 数据变化：当前项收进范围内（不通知），重新量高度并重绘 */
    private void onDataChanged() {
        int count = getItemsCount();
        if (count > 0 && mCurrentItem >= count) {
            mCurrentItem = count - 1;
        }
        mItemHeight = 0;
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项（超出范围时取最近的一项），改变时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        index = Math.max(0, Math.min(count - 1, index));
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        mViewAdapter.setCurrentCenterIndex(index);
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** 上下阴影的渐变色（由外向内） */
    public void setShadowColor(int start, int middle, int end) {
        mShadowColors = new int[]{start, middle, end};
        invalidate();
    }

    /** 中间项上下两条分隔线的颜色 */
    public void setColorLine(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setWheelBackground(int color) {
        setBackgroundColor(color);
    }

    /** 分隔线离中间项的距离（像素） */
    public void setCenterRectOffset(int offset) {
        mCenterRectOffset = offset;
        invalidate();
    }

    // ---------------- 测量与绘制 ----------------

    private View getItemView(int index, int slot) {
        if (index < 0 || index >= getItemsCount()) return null;
        View view = mViewAdapter.getItem(index, mItemViews[slot], null);
        mItemViews[slot] = view;
        return view;
    }

    private int getItemHeight() {
        if (mItemHeight == 0) {
            View view = getItemView(mCurrentItem, 0);
            if (view != null && view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                mItemHeight = view.getLayoutParams().height;
            } else if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mItemHeight = view.getMeasuredHeight();
            }
            if (mItemHeight <= 0) {
                return (int) (40 * getResources().getDisplayMetrics().density);
            }
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        View view = getItemView(mCurrentItem, 0);
        if (view != null) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, view.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
        }
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        int width = getWidth();
        int centerTop = (getHeight() - itemHeight) / 2;
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            View view = getItemView(mCurrentItem + i, i + half);
            if (view == null) continue;
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + i * itemHeight + mScrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }

        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mShadowColors);
        top.setBounds(0, 0, width, centerTop);
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mShadowColors);
        bottom.setBounds(0, centerTop + itemHeight, width, getHeight());
        bottom.draw(canvas);

        float lineTop = centerTop - mCenterRectOffset;
        float lineBottom = centerTop + itemHeight + mCenterRectOffset;
        canvas.drawLine(0, lineTop, width, lineTop, mLinePaint);
        canvas.drawLine(0, lineBottom, width, lineBottom, mLinePaint);
    }

    // ---------------- 拖动与点击 ----------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) return false;
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling && Math.abs(event.getY() - mDownY) > itemHeight / 4f) {
                    notifyScrollingStarted();
                }
                if (mScrolling) {
                    mScrollingOffset += event.getY() - mLastY;
                    while (mScrollingOffset > itemHeight / 2f && mCurrentItem > 0) {
                        mScrollingOffset -= itemHeight;
                        setCurrentItem(mCurrentItem - 1);
                    }
                    while (mScrollingOffset < -itemHeight / 2f && mCurrentItem < getItemsCount() - 1) {
                        mScrollingOffset += itemHeight;
                        setCurrentItem(mCurrentItem + 1);
                    }
                    mScrollingOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, mScrollingOffset));
                    invalidate();
                }
                mLastY = event.getY();
                break;
            // On release this stub sets the offset straight back to zero, with no fling and no
            // animated settling. The library's wheel keeps moving with the fling, eases onto the
            // nearest item, and only then reports that scrolling has finished.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mScrolling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击某一项：把它滚到中间
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (steps != 0) {
                        notifyScrollingStarted();
                        setCurrentItem(mCurrentItem + steps);
                    }
                }
                mScrollingOffset = 0;
                invalidate();
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    private void notifyScrollingStarted() {
        mScrolling = true;
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }
}
