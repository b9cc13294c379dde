/*
 * Horizontal banner that shows one child at a time and loops without end by keeping only three
 * positions. The current page sits at x 0, the next at plus one width, the previous at minus one
 * width, and all other pages are parked two widths away. Changing page scrolls by one width and
 * then settles: scrollX goes back to 0 and the children are laid out again around the new current
 * page. A self-reposting runnable advances the page every INTERVAL ms unless a drag or animation
 * is running, and touch drags follow the finger before snapping to a page.
 */
package com.tellavo.gongmeng.common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.List;

/**
 * 描述：横向轮播布局，每 4 秒自动翻到下一页，可左右滑动，首尾循环
 */
public class ImageSwitchLayout extends ViewGroup {

    private static final int INTERVAL = 4000;
    private static final int DURATION = 500;

    /**
     * Index of the child laid out at x 0. layoutChildren resets it to 0 when it is past the child
     * count.
     */
    private int mCurPage = 0;
    /**
     * Page that the running animation is heading for; -1 means no animation is in progress.
     * Auto-advance and new drags are both blocked while it is set.
     */
    private int mTargetPage = -1;
    private int mChildCount;
    private int mLayoutW;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mSlop;
    private float mFirstX, mFirstY;
    private boolean isSliding;
    private OnSelectPositionListener mOnSelectPositionListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable always reposts itself, so skipped ticks, such as during a drag or an
            // animation, still keep the timer going.
            if (mChildCount > 1 && mLayoutW > 0 && !isSliding && mTargetPage == -1) {
                smoothTo(1);
            }
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * Settling is timed by a delayed post of the animation duration, not by the Scroller
     * finishing.
     */
    private final Runnable mSettleRunnable = this::settle;

    public ImageSwitchLayout(Context context) {
        this(context, null);
    }

    public ImageSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSelectPositionListener(OnSelectPositionListener listener) {
        mOnSelectPositionListener = listener;
    }

    /**
     * 放入全部页面，从第一页开始轮播
     */
    public void addAllView(List<View> views) {
        clear();
        for (View view : views) {
            addView(view);
        }
        // Restarting resets the timer, so the first auto-advance comes a full INTERVAL after the
        // pages are set.
        restartAutoScroll();
    }

    /**
     * 清空页面
     */
    public void clear() {
        removeCallbacks(mSettleRunnable);
        // Stops any animation and goes back to page 0 at scroll 0 before the views are removed, so
        // the next set of pages starts from a clean state.
        mScroller.forceFinished(true);
        mTargetPage = -1;
        mCurPage = 0;
        scrollTo(0, 0);
        removeAllViews();
    }

    private void restartAutoScroll() {
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollRunnable);
        // An animation still running when the view is detached is finished at once, because its
        // pending settle post is removed here and would otherwise never make the target page
        // current.
        if (mTargetPage != -1) {
            removeCallbacks(mSettleRunnable);
            settle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child is given exactly the layout's width, so one page fills the view. The height
        // is the tallest child, resolved against the parent's spec.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mLayoutW = r - l;
        layoutChildren();
    }

    /**
     * 当前页放在 0，下一页在右，上一页在左，其余放到看不见的位置
     */
    private void layoutChildren() {
        mChildCount = getChildCount();
        if (mChildCount == 0) return;
        if (mCurPage >= mChildCount) mCurPage = 0;
        // With 3 pages and mCurPage 0, next is 1 and prev is 2. With a single page, next, prev and
        // current are all index 0, so that page sits at x 0.
        int next = (mCurPage + 1) % mChildCount;
        int prev = (mCurPage - 1 + mChildCount) % mChildCount;
        for (int i = 0; i < mChildCount; i++) {
            int offset;
            if (i == mCurPage) {
                offset = 0;
            } else if (mChildCount == 2) {
                // 只有两页时另一页跟随滑动的方向
                offset = getScrollX() < 0 ? -1 : 1;
            } else if (i == next) {
                offset = 1;
            } else if (i == prev) {
                offset = -1;
            } else {
                // Two widths away is always off screen, because a drag or animation never scrolls
                // more than one width.
                offset = 2;
            }
            View child = getChildAt(i);
            int left = offset * mLayoutW;
            child.layout(left, 0, left + mLayoutW, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With two pages, crossing scrollX 0 moves the other page to the side now being revealed.
        // For example, dragging to -200 puts it at minus one width.
        if (mChildCount == 2 && (l < 0) != (oldl < 0)) {
            layoutChildren();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstX = ev.getX();
                mFirstY = ev.getY();
                isSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSliding(ev)) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 横向移动超过阈值时开始滑动
     */
    private boolean checkSliding(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mFirstX);
        // A drag starts only when there is more than one page, no animation is running, and the
        // horizontal travel is past the touch slop and larger than the vertical travel.
        if (!isSliding && mChildCount > 1 && mTargetPage == -1 && dx > mSlop && dx > Math.abs(ev.getY() - mFirstY)) {
            isSliding = true;
            // Adding the current scrollX lets the later scrollTo(mFirstX - x) continue from the
            // current offset with no jump.
            mFirstX = ev.getX() + getScrollX();
            // The parent stops taking the gesture, and auto-advance pauses until the finger lifts
            // and restartAutoScroll runs.
            getParent().requestDisallowInterceptTouchEvent(true);
            removeCallbacks(mScrollRunnable);
        }
        return isSliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With one page or none, touches are not consumed, so the parent can handle them.
        if (mChildCount <= 1) return false;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstX = event.getX();
                mFirstY = event.getY();
                isSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkSliding(event)) {
                    int x = (int) (mFirstX - event.getX());
                    // The drag is clamped to one width either way, so it never reveals a page that
                    // is parked two widths away.
                    scrollTo(Math.max(-mLayoutW, Math.min(mLayoutW, x)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSliding) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    int scrollX = getScrollX();
                    // A leftward fling faster than 1000 px/s, or a drag past half a width, moves
                    // to the next page. With a width of 1080, a scrollX of 600 goes forward, while
                    // 400 at slow speed snaps back.
                    if (xVelocity < -1000 || scrollX > mLayoutW / 2) {
                        smoothTo(1);
                    } else if (xVelocity > 1000 || scrollX < -mLayoutW / 2) {
                        smoothTo(-1);
                    } else {
                        smoothTo(0);
                    }
                    isSliding = false;
                    restartAutoScroll();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * 滚到下一页（1）、上一页（-1）或回到当前页（0）
     */
    private void smoothTo(int direction) {
        int startX = getScrollX();
        // Scrolls from the current offset to one width left or right, or back to 0. The duration
        // scales with the remaining distance: with a width of 1080, starting at 300 and going
        // forward, dx is 780 and the duration is 780 * 500 / 1080 = 361 ms.
        int dx = direction * mLayoutW - startX;
        int duration = mLayoutW == 0 ? 0 : Math.abs(dx) * DURATION / mLayoutW;
        // Wraps around both ends. With 3 pages, going back from page 0 targets page 2.
        mTargetPage = (mCurPage + direction + mChildCount) % mChildCount;
        mScroller.startScroll(startX, 0, dx, 0, duration);
        invalidate();
        if (direction != 0 && mOnSelectPositionListener != null) {
            // The listener hears about the new page when the animation starts, not when it ends,
            // and it is not called when snapping back to the same page.
            mOnSelectPositionListener.onSelectPosition(mTargetPage);
        }
        removeCallbacks(mSettleRunnable);
        postDelayed(mSettleRunnable, duration);
    }

    /**
     * 滚动结束：目标页成为当前页并复位
     */
    private void settle() {
        mScroller.forceFinished(true);
        if (mTargetPage != -1) {
            mCurPage = mTargetPage;
            mTargetPage = -1;
        }
        // The target page was one width away when scrolling ended. Resetting the scroll to 0 while
        // that page becomes current lays it out at 0, so the screen does not visibly change.
        scrollTo(0, 0);
        layoutChildren();
    }

    @Override
    public void computeScroll() {
        // The Scroller is only followed while an animation is marked, so a stray computeScroll
        // after settle does not move the view.
        if (mTargetPage != -1 && mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    public interface OnSelectPositionListener {
        void onSelectPosition(int position);
    }
}
