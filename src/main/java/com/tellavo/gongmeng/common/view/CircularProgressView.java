/*
 * Draws a circular progress ring. A half-transparent white circle is the track, and an opaque
 * white arc starts at the top and grows with mCurProgress; setCurProgress stores the value and
 * redraws.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tellavo.gongmeng.common.utils.DisplayUtil;

public class CircularProgressView extends View {
    private Paint mPaint;
    private int mViewW;
    private int mLineW = DisplayUtil.dip2px(4.0f);
    private int mLineHalfW = mLineW / 2;
    private float mCurProgress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineW);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewW == 0) mViewW = getWidth();

        mPaint.setColor(0x80ffffff);
        // A radius of (width − line width) / 2 keeps the whole stroke inside the view.
        canvas.drawCircle(mViewW / 2, mViewW / 2, (mViewW - mLineW) / 2, mPaint);

        mPaint.setColor(0xffffffff);
        // Progress is a percentage: 25 gives a 90° sweep and 100 a full circle.
        float sweepAngle = (mCurProgress / 100) * 360;
        // Insetting the rectangle by half the stroke puts the arc on the track; 270° is twelve
        // o'clock, and positive sweeps run clockwise.
        canvas.drawArc(new RectF(mLineHalfW, mLineHalfW, mViewW - mLineHalfW, mViewW - mLineHalfW), 270, sweepAngle, false, mPaint);
    }

    public float getCurProgress() {
        return mCurProgress;
    }

    public void setCurProgress(float curProgress) {
        mCurProgress = curProgress;
        invalidate();
    }
}
