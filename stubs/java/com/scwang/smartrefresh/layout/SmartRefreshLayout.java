/* Stand-in for SmartRefreshLayout (not served by any registry here): a small working replacement written from the app's callers.
 * A FrameLayout around one content view: a pull down past the threshold, or autoRefresh, shows the header and calls the
 * OnRefreshListener on the main looper; finishRefresh hides the header. No drag physics beyond that. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新布局
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private int[] mPrimaryColors;
    private int mReboundDuration = 300;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 80 * context.getResources().getDisplayMetrics().density;
        // With no default creator, this stub adds no header at all, so a pull still refreshes but
        // nothing is shown. The library falls back to a built-in header instead.
        if (sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(context, this));
        }
    }

    /**
     * 全局默认头部，之后创建的刷新布局都用它
     */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    private void setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(GONE);
        if (mPrimaryColors != null) header.setPrimaryColors(mPrimaryColors);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 头部放在最上层，XML 里的内容在它下面
        if (mRefreshHeader != null) mRefreshHeader.getView().bringToFront();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(primaryColors);
        return this;
    }

    /**
     * 本布局不做上拉加载（由列表适配器负责），设置不起作用
     */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0, mReboundDuration, 1f);
    }

    /**
     * 延迟 delayed 毫秒后开始刷新（duration、dragRate 是拉出头部的动画参数，这里不做动画）
     *
     * @return 已在刷新时返回 false
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        if (mRefreshing) return false;
        mHandler.postDelayed(this::startRefresh, delayed);
        return true;
    }

    private void startRefresh() {
        if (mRefreshing) return;
        mRefreshing = true;
        showHeader(1f);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    /**
     * This stub ignores success and only fades the header out. The library passes success on to
     * the header, so the header can show a failed state.
     */
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        mHandler.postDelayed(() -> {
            mRefreshing = false;
            hideHeader();
        }, delayed);
        return this;
    }

    private void showHeader(float alpha) {
        if (mRefreshHeader == null) return;
        View view = mRefreshHeader.getView();
        view.animate().cancel();
        view.setAlpha(alpha);
        view.setVisibility(VISIBLE);
    }

    private void hideHeader() {
        if (mRefreshHeader == null) return;
        View view = mRefreshHeader.getView();
        view.animate().alpha(0f).setDuration(mReboundDuration).withEndAction(() -> {
            if (!mRefreshing) view.setVisibility(GONE);
        });
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) return child;
        }
        return null;
    }

    // ---------------- 下拉 ----------------

    /** 内容已在顶部、且不在刷新中时才能下拉 */
    private boolean canPull() {
        View content = getContentView();
        return isEnabled() && !mRefreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - mDownY > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canPull() && dy > mTouchSlop) mDragging = true;
                // This stub only fades the header in, from alpha 0 to 1 across the trigger
                // distance; for example, a 40dp pull with an 80dp trigger gives 0.5. The content
                // itself stays put, whereas the library moves the header and content down with the
                // finger.
                if (mDragging) showHeader(Math.max(0f, Math.min(1f, dy / mTriggerDistance)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        hideHeader();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
