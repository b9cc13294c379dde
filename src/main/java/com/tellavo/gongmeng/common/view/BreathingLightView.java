/*
 * Draws a white ring that breathes. An animator loops from 0 to 1 and back every 500 ms, stores
 * the value in mCurProgress and invalidates, and onDraw scales the ring's stroke width and radius
 * by it. The animator is cancelled on detach and restarted on re-attach.
 */
package com.tellavo.gongmeng.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BreathingLightView extends View {
    private float mCurProgress;
    private int mViewW;
    private Paint mPaint;
    private ValueAnimator mAnimator;

    public BreathingLightView (Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is not applied under hardware acceleration on older Android versions, so
        // this view renders in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(15);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            mCurProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
        mAnimator = valueAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when the animator is not already running; the constructor starts it, and a
        // detach cancels it.
        if (mAnimator != null && !mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is read once, at the first draw, and is used for both centre coordinates.
        if (mViewW == 0) mViewW = getWidth();

        mPaint.setMaskFilter(new BlurMaskFilter(mViewW / 10f, BlurMaskFilter.Blur.SOLID));
        // Example with width 220: as progress runs from 0 to 1, the stroke goes from 10 to about
        // 15.7 and the radius from about 62.9 to 73.3, while the blur stays 22.
        mPaint.setStrokeWidth(mViewW / 22f + (mViewW / 14f - mViewW / 22f) * mCurProgress);
        canvas.drawCircle(mViewW / 2, mViewW / 2, mViewW / 3.5f + (mViewW / 3f - mViewW / 3.5f) * mCurProgress, mPaint);
    }
}
