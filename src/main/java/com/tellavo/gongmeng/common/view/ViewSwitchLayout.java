/*
 * Vertical carousel that shows one child at a time, auto-advances every 4 seconds, and can be
 * swiped up or down, wrapping at both ends. onLayout places only three children: the previous,
 * current and next pages, stacked at -H, 0 and H. It hides the rest, so scrolling by H either way
 * reveals a neighbour. Swipes and the auto-advance runnable both go through beginScroller, which
 * animates the Scroller and ticks the matching RadioButton. When the page changed, beginScroller
 * requests a layout that re-centres around the new mCurPage. The runnable is posted in the
 * constructor, reposted on attach, and removed on detach and on each touch.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Scroller;

import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;

public class ViewSwitchLayout extends ViewGroup {

    private int mCurPage = 0;
    /**
     * Child indices of the previous, current and next pages, rebuilt on every layout.
     */
    private int[] items = new int[3];
    private Scroller mScroller;
    private ScrollRunnable mScrollRunnable;
    private int mDuration;
    private int mLayoutH, mHalfLayoutW;
    private VelocityTracker mVelocityTracker;
    private int mScrollValue;
    /**
     * Milliseconds to scroll one full page height; mSpeed turns this into milliseconds per pixel.
     */
    private int mTime = 600;
    private float mSpeed;
    private int mFirstY;
    private boolean isSliding;
    private int mSlop;
    private int mChildCount;
    private RadioButton[] mRB;
    private int mDy;
    /**
     * 1 means next page, -1 previous page and 0 snap back; only the non-zero values trigger a
     * relayout after the scroll.
     */
    private int actionType;


    public ViewSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollRunnable = new ScrollRunnable();
        mScroller = new Scroller(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        postDelayed(mScrollRunnable, 4000);
    }

    public void setRBs(RadioButton[] rb) {
        mRB = rb;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, 4000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stops any running scroll and resets scrollY to 0, so the new current page sits at y 0
        // once the three pages are re-placed.
        mScroller.abortAnimation();
        setScrollY(0);
        mChildCount = getChildCount();
        if (mChildCount == 0) return;

        // Page height is taken once from the first child and also set as this view's height; e.g.
        // H 200 gives a 100px half-height threshold and mSpeed 600/200 = 3 ms per pixel.
        if (mLayoutH == 0) {
            mLayoutH = getChildAt(0).getMeasuredHeight();
            mHalfLayoutW = mLayoutH / 2;
            mSpeed = NumberUtils.divide(mTime, mLayoutH, 4).floatValue();
            getLayoutParams().height = mLayoutH;
        }
        // Neighbours wrap around; e.g. with 4 children, mCurPage 0 gives items {3, 0, 1} and
        // mCurPage 3 gives {2, 3, 0}.
        items[0] = items[1] = mCurPage;
        items[0] = items[0] - 1;
        items[0] = items[0] < 0 ? mChildCount - 1 : items[0];
        items[2] = mCurPage + 1;
        items[2] = items[2] >= mChildCount ? 0 : items[2];

        int startX = 0;
        int startY = -mLayoutH;

        // A single child is placed at y 0 with no neighbours.
        if (mChildCount == 1) {
            View view = getChildAt(0);
            view.setVisibility(View.VISIBLE);
            view.layout(startX, 0, DisplayUtil.SCREEN_W, mLayoutH);
            return;
        }

        for (int i = 0; i < items.length; i++) {
            View view = getChildAt(items[i]);
            view.setVisibility(View.VISIBLE);
            view.layout(startX, startY, DisplayUtil.SCREEN_W, startY + mLayoutH);
            startY += mLayoutH;
        }
        for (int i = 0; i < mChildCount; i++) {
            if (i != items[0] && i != items[1] && i != items[2]) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the vertical move exceeds the system touch slop, the gesture is taken from
                // the children and the parent is asked not to intercept.
                if (Math.abs(ev.getY() - mFirstY) > mSlop) {
                    isSliding = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChildCount == 0) return true;
        // Touches are consumed but ignored while a scroll animation is running.
        if (!mScroller.isFinished()) return true;

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        // Any touch cancels the pending auto-advance; it is posted again on release or cancel.
        removeCallbacks(mScrollRunnable);
        // Positive when the finger has moved up from where the gesture began.
        mScrollValue = (int) (mFirstY - event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    scrollTo(0, mScrollValue);
                }

                break;
            case MotionEvent.ACTION_UP:

                mVelocityTracker.computeCurrentVelocity(1000);
                float yVelocity = mVelocityTracker.getYVelocity();
                // An upward fling over 1000 px/s or a drag of at least half a page goes to the
                // next page; the mirror cases go back; anything else snaps back. mDy is the
                // remaining distance, e.g. H 200 and a 120px drag up give mDy 80 and 80*3 = 240
                // ms.
                if (yVelocity < -1000 || mScrollValue >= mHalfLayoutW) {
                    mDy = mLayoutH - mScrollValue;
                    actionType = 1;
                    mCurPage++;
                    mCurPage = mCurPage >= mChildCount ? 0 : mCurPage;
                } else if (yVelocity > 1000 || mScrollValue < -mHalfLayoutW) {
                    mDy = -mLayoutH - mScrollValue;
                    actionType = -1;
                    mCurPage--;
                    mCurPage = mCurPage < 0 ? mChildCount - 1 : mCurPage;
                } else {
                    mDy = -mScrollValue;
                    actionType = 0;
                }
                mDuration = (int) (Math.abs(mDy) * mSpeed);
                beginScroller(mScrollValue, mDy, mDuration);
                // Auto-advance resumes 4 s after the settle animation ends.
                postDelayed(mScrollRunnable, mDuration + 4000);
                if (mVelocityTracker != null) {
                    //释放资源
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                isSliding = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(0, 0);
                postDelayed(mScrollRunnable, 4000);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                isSliding = false;
                break;
        }
        return true;
    }

    private void beginScroller(int startY, int dy, int duration) {
        mScroller.startScroll(0, startY, 0, dy, duration);
        invalidate();
        // The indicator is checked as soon as the animation starts, not when it ends.
        if (mRB != null && mRB.length != 0) {
            mRB[mCurPage].setChecked(true);
        }
        // After the animation, a page change calls requestLayout, which re-places the three pages
        // around mCurPage and resets scrollY to 0.
        postDelayed(() -> {
            if (actionType == 1 || actionType == -1) {
                requestLayout();
            }
        }, duration);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (mChildCount == 0) return;
            mCurPage++;
            mCurPage = mCurPage >= mChildCount ? 0 : mCurPage;
            actionType = 1;
            // Scrolls from 0 down by one page height over mTime ms; the next run is posted 4 s
            // after this one starts, not after the animation ends.
            beginScroller(0, mLayoutH, mTime);
            postDelayed(this, 4000);
        }
    }
}
