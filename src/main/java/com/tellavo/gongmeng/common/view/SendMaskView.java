/*
 * Draws a translucent dark rounded-rectangle mask over its area. When hide() is called, a
 * transparent circle grows from the centre and cuts through the mask until the view disappears.
 * The constructor prepares one paint and a CLEAR transfer mode. hide() switches the state to
 * animating and feeds the hole radius from a ValueAnimator, and onDraw reads that state and radius
 * on each invalidate. At the end of the animation the state returns to the plain mask and the view
 * is set GONE.
 */
package com.tellavo.gongmeng.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.tellavo.gongmeng.common.utils.DisplayUtil;

/**
 * @Description 发送id按钮的遮罩
 */
public class SendMaskView extends View {

    /**
     * One paint serves both the mask fill and the cut-out circle; onDraw switches its transfer
     * mode on only around the circle.
     */
    private Paint mPaint;
    private PorterDuffXfermode mXfermode;
    /**
     * Either STATUS_SHOW (full mask) or STATUS_ANIM (mask with a growing hole).
     */
    private int mStatus = STATUS_SHOW;

    private RectF mRectF;
    private int mCornerRadius;
    /**
     * Radius in pixels of the transparent hole, written by the animator on every frame.
     */
    private int mCurRadius;

    public static final int STATUS_SHOW = 1002;
    public static final int STATUS_ANIM = 1003;


    public SendMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so the CLEAR circle erases only this
        // view's mask pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0x95000000);

        mCornerRadius = DisplayUtil.dip2px(8);

        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStatus == STATUS_SHOW) {
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mPaint);
        } else if (mStatus == STATUS_ANIM) {
            // The rectangle is cached on the first animated frame and keeps the size the view had
            // then.
            if (mRectF == null) {
                mRectF = new RectF(0, 0, getWidth(), getHeight());
            }
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
            // CLEAR zeroes the pixels under the circle, opening a hole in the rectangle just
            // drawn; the mode is removed right after so later fills paint normally.
            mPaint.setXfermode(mXfermode);

            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCurRadius, mPaint);
            mPaint.setXfermode(null);
        }
    }

    public void hide() {
        mStatus = STATUS_ANIM;
        // The radius grows from 0 to 90dp over 400 ms, starting slowly and speeding up.
        ValueAnimator animator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(90));
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            mCurRadius = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restoring the plain state means a later setVisibility(VISIBLE) shows the whole
                // mask again.
                mStatus = STATUS_SHOW;
                setVisibility(GONE);
            }
        });
        animator.start();
    }
}
