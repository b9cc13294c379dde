/*
 * Row that slides left to reveal up to 160dp of content on its right, driven by touch events that
 * a parent forwards to it. onTouchEvent only watches for a mostly horizontal drag and records it
 * in isIntercept, which the parent can read. The parent then passes each event to
 * dispatchTouchEvent2, which moves the row with the finger and, on release, settles it fully open
 * or closed with a Scroller. computeScroll steps that Scroller, and pullScroll closes the row from
 * code.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * @Description 右滑菜单
 */
public class SlidingLinearLayout extends LinearLayout {

    private Scroller mScroller;

    private int lastX;
    private int firstX;
    private int firstY;
    /**
     * Fully open offset, 160dp in pixels; releasing at or past half of it snaps the row open.
     */
    private int maxScrollX;
    private int halfScrollX;
    private boolean isIntercept;
    private OnScrollOverListener mScrollOver;

    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxScrollX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, context.getResources().getDisplayMetrics());
        halfScrollX = maxScrollX / 2;
        mScroller = new Scroller(context, new LinearInterpolator(context, null));
    }


    /**
     * 父亲view拦截事件后来控制
     */
    public void dispatchTouchEvent2(MotionEvent event, OnScrollOverListener mScrollOver) {
        // Only the first listener passed in is kept.
        if (this.mScrollOver == null) {
            this.mScrollOver = mScrollOver;
        }
        int x = (int) event.getX();
        int scrollX = getScrollX();
        // New offset is the current scroll plus the finger's leftward travel since the previous
        // event; e.g. scrollX 50, lastX 300, x 280 gives 70.
        int moveX = lastX - x + scrollX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..maxScrollX so the row cannot slide right or past the hidden
                // content.
                if (moveX > maxScrollX) {
                    moveX = maxScrollX;
                }
                if (moveX < 0) {
                    moveX = 0;
                }
                scrollTo(moveX, 0);
                break;
            case MotionEvent.ACTION_UP:
                // An offset of 0 counts as closed and notifies the listener at once. At least half
                // opens fully over 100 ms; less than half closes and also notifies.
                if (moveX != 0) {
                    if (moveX >= halfScrollX) {
                        mScroller.startScroll(moveX, 0, maxScrollX - moveX, 0, 100);
                        invalidate();
                    } else {
                        mScroller.startScroll(moveX, 0, -moveX, 0, 100);
                        invalidate();
                        mScrollOver.setScrollOver();
                    }
                } else {
                    mScrollOver.setScrollOver();
                }
                break;
        }
        // Updated for every action, including DOWN, so the first MOVE measures from the touch-down
        // point.
        lastX = x;
    }

    public void pullScroll() {
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, -scrollX, 0, 100);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame applies the Scroller's next position and requests another frame until the
        // Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = (int) event.getX();
                firstY = (int) event.getY();
                isIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isIntercept) {
                    // A drag counts as horizontal once it moves more than 20px sideways while
                    // staying under 10px vertically; the flag then stays set until the next DOWN.
                    if (Math.abs(firstX - event.getX()) > 20 && Math.abs(firstY - event.getY()) < 10) {
                        isIntercept = true;
                    }
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    public interface OnScrollOverListener {
        void setScrollOver();
    }
}
