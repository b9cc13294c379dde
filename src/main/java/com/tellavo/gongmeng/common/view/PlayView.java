/*
 * A toggle that draws a play triangle when unchecked and two pause bars when checked, morphing
 * between them with stroked paths. A click or setChecked flips the state and calls play() or
 * pause(); only a click notifies the listener. initParams builds the geometry and three animators
 * lazily from the view size. Each animator sweeps a path offset, which onDraw turns into dash gaps
 * or moved endpoints, while the is*Start flags choose which phases are drawn. play() runs
 * valueAnimator, then valueAnimator2 and valueAnimator3 together; pause() runs those two backward
 * and then valueAnimator backward.
 */
package com.tellavo.gongmeng.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class PlayView extends View {
    private Paint mPaint;
    //笔画宽度
    int mStrokeWidth = 6;
    /**
     * Half the stroke is added to each dash gap and also used as the dash phase, so the hidden
     * length equals the animated offset.
     */
    int mStrokeHalf = mStrokeWidth / 2;
    //三角形起始点坐标
    float x1,y1,x2,y2,x3,y3,x4,y4,x6,y6,x7,y7;
    int duration = 280;
    ValueAnimator valueAnimator,valueAnimator2,valueAnimator3;
    /**
     * Share of the arc tail shown in the first phase, from 0 to 1; it runs backward during pause.
     */
    float mPath1F; //三角形路径的进度
    float mPath2D1,mPath2D2,mPath3D1,mPath3D2,mPath3D3;
    //自动播放的标记
    boolean isFirstStart,isSecondStart,isThirdStart;
    RectF mArcRectF;
    float x8,y8,x9,y9;
    float mLineH;
    float mArcLength,mInitArcLen,mAreToLineOffset;
    //线偏移距离
    float mPathOffset1,mPathOffset2,mPathOffset3;
    float mPathLength1,mPathLength2,mPathLength3;//画笔路径总长度

    float x10,y10,x11,y11;
    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFffffff);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置笔触样式
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        //两図形互相转换
        setOnClickListener(view -> {
            IsTouch = true;
            IsChecked = !IsChecked;
            if (IsChecked) {
                play();
            } else {
                pause();
            }
            if (mOnCheckedChangeListener != null)
                mOnCheckedChangeListener.onChecked(IsChecked);
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry depends on the size, so it is built at the first draw, once width and
        // height are known.
        if (!isInit) initParams();
        if (IsTouch) {
            //三角形变直线
            if (isFirstStart) {
                Path path = new Path();
                path.moveTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x3, y3);
                path.lineTo(x4, y4);
                path.close();
                // Hides the first mPathOffset1 units of the closed path p1→p2→p3→p4 and draws the
                // rest with a dash longer than the path. The triangle thus erases from p1 through
                // p2 to p3, leaving p3→p4→p1.
                mPaint.setPathEffect(new DashPathEffect(new float[]{0, mPathOffset1 + mStrokeHalf, 50000, 0}, mStrokeHalf));
                canvas.drawPath(path, mPaint);
                //右侧半圆
                path.reset();
                path.addArc(mArcRectF, 0, 180);
                path.lineTo(x1, y1);
                // This path is the lower half-ellipse from its right end to its left end, then up
                // to p1. At mPath1F 0 the gap covers all of it; at 1 the gap is half the arc, so
                // only the arc's second half and the line to p1 show.
                mPaint.setPathEffect(new DashPathEffect(new float[]{0, mPath3D1 - mPath1F * mPath3D3 + mStrokeHalf, 50000, 0}, mStrokeHalf));
                canvas.drawPath(path, mPaint);
            }
            //直线上移
            if (isSecondStart) {
                Path path = new Path();
                // Three stages. Until mPath2D1 (about 72.6 in a 100×100 view), p3→p4→p7 erases
                // from p3, leaving the bar p6–p7. Until mPath2D2 that bar slides down. After that
                // its top rises at twice the offset rate while its bottom stays at p2.
                if (mPathOffset2 < mPath2D1) {
                    path.moveTo(x3, y3);
                    path.lineTo(x4, y4);
                    path.lineTo(x7, y7);
                    mPaint.setPathEffect(new DashPathEffect(new float[]{0, mPathOffset2 + mStrokeHalf, 50000, 0}, mStrokeHalf));
                } else if (mPathOffset2 < mPath2D2) {
                    mPaint.setPathEffect(null);
                    path.moveTo(x6, y6 + (mPathOffset2 - mPath2D1));
                    path.lineTo(x7, y7 + (mPathOffset2 - mPath2D1));
                } else {
                    mPaint.setPathEffect(null);
                    // At mPathLength2 the top term reaches y4, so the bar ends as p4–p2, the left
                    // pause bar.
                    path.moveTo(x6, y6 + (y2 - y7) - (mPathOffset2 - mPath2D2) * 2);
                    path.lineTo(x2, y2);
                }
                canvas.drawPath(path, mPaint);
            }
            //直线转成半圆
            if (isThirdStart) {
                Path path = new Path();
                // U-shaped path: the lower half-ellipse from its left end, at the bottom of the
                // sliding bar, to its right end, then straight up to p8.
                path.addArc(mArcRectF, 180, -180);
                path.lineTo(x8, y8);
                if (mPathOffset3 < mInitArcLen) {
                    // A dash half the arc long slides along the U behind a hidden stretch of
                    // mPathOffset3.
                    mPaint.setPathEffect(new DashPathEffect(new float[]{0, mPathOffset3 + mStrokeHalf, mInitArcLen, 10000}, mStrokeHalf));
                } else if (mPathOffset3 < mArcLength) {
                    // Past half the arc the dash stretches linearly until, at mArcLength, it
                    // equals mLineH; in a 100×100 view it grows from about 34.4 to 65.
                    float offsetPath3 = (mPathOffset3 - mInitArcLen) / mPath3D2 * mAreToLineOffset;
                    mPaint.setPathEffect(new DashPathEffect(new float[]{0, mPathOffset3 + mStrokeHalf, mInitArcLen + offsetPath3, 10000}, mStrokeHalf));
                } else {
                    path.reset();
                    mPaint.setPathEffect(null);
                    // Past the arc, a plain bar of height mLineH moves down from p8–p9 by the
                    // excess and ends near p10–p11 at mPathLength3.
                    path.moveTo(x8, y8 + (mPathOffset3 - mArcLength));
                    path.lineTo(x9, y9 + (mPathOffset3 - mArcLength));

                }
                canvas.drawPath(path, mPaint);
            }
        } else {
            // Before the first click or setChecked, static icons are drawn: two vertical bars when
            // checked, the triangle when not.
            if (IsChecked) {
                Path path = new Path();
                path.moveTo(x4, y4);
                path.lineTo(x2, y2);

                path.moveTo(x10, y10);
                path.lineTo(x11, y11);
                mPaint.setPathEffect(null);
                canvas.drawPath(path, mPaint);
            } else {
                Path path = new Path();
                path.moveTo(x4, y4);
                path.lineTo(x2, y2);
                path.lineTo(x3, y3);
                path.close();
                mPaint.setPathEffect(null);
                canvas.drawPath(path, mPaint);
            }
        }
    }

    private void initParams() {
        x1 = getWidth() * 0.20f;
        y1 = getHeight() / 2;
        x2 = getWidth() * 0.20f;
        y2 = getHeight() * 0.85f;
        x3 = getWidth() * 0.75f;
        y3 = getHeight() / 2;

        x4 = getWidth() * 0.20f;
        y4 = getHeight() * 0.2f;

        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        mPathLength1 = new PathMeasure(path, false).getLength();


        // Truncated to whole pixels; the arc rectangle's left edge and top are derived from x7 and
        // y7.
        x6 = (int) (getWidth() * 0.20f);
        y6 = (int) (getHeight() * 0.30f);
        x7 = (int) (getWidth() * 0.20f);
        y7 = (int) (getHeight() * 0.70f);

        path.reset();
        path.moveTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(x6, y6);
        mPath2D1 = new PathMeasure(path, false).getLength();
        // For 100×100: mPath2D1 ≈ 62.6 + 10 = 72.6, mPath2D2 = 87.6, and mPathLength2 = 87.6 +
        // 12.5 = 100.1; the extra distance is halved because the top rises at double speed.
        mPath2D2 = mPath2D1 + (y2 - y7);
        mPathLength2 = mPath2D2 + (y6 + (y2 - y7) - y4) / 2;

        x8 = getWidth() * 0.675f;
        y8 = getHeight() * 0.05f;
        x9 = getWidth() * 0.675f;
        y9 = getHeight() * 0.7f;

        x10 = getWidth() * 0.675f;
        y10 = getHeight() * 0.2f;
        x11 = getWidth() * 0.675f;
        y11 = getHeight() * 0.85f;

        path.reset();
        //左下角到右上角矩形画半圆
        mArcRectF = new RectF(x7, y7 - (getHeight() * 0.9f - y7), getWidth() * 0.675f, getHeight() * 0.9f);
        path.addArc(mArcRectF, 180, -180);
        mArcLength = new PathMeasure(path, false).getLength();
        mInitArcLen = mArcLength * 0.5f;
        mLineH = y2 - y4;
        // Set so that the stretching dash of the third phase reaches exactly mLineH at the end of
        // the arc.
        mAreToLineOffset = mLineH - mInitArcLen;
        mPathLength3 = (int) (y2 - y7 + mArcLength);

        mPath3D2 = mArcLength - mInitArcLen;
        path.reset();
        path.addArc(mArcRectF, 0, 180);
        path.lineTo(x1, y1);
        mPath3D1 = new PathMeasure(path, false).getLength();
        // The first phase's arc gap shrinks from mPath3D1 by up to this amount, stopping at half
        // the arc.
        mPath3D3 = mPath3D1 - mArcLength / 2;


        valueAnimator3 = ValueAnimator.ofFloat(0, mPathLength3);
        valueAnimator3.setDuration(duration);
        //动画过程中不断刷新进度
        valueAnimator3.addUpdateListener(valueAnimator1 -> {
            mPathOffset3 = (float) valueAnimator1.getAnimatedValue();
        });

        valueAnimator2 = ValueAnimator.ofFloat(0, mPathLength2);
        valueAnimator2.setDuration(duration);
        //动画过程中不断刷新进度
        valueAnimator2.addUpdateListener(valueAnimator1 -> {
            mPathOffset2 = (float) valueAnimator1.getAnimatedValue();
            invalidate();
        });


        valueAnimator = ValueAnimator.ofFloat(0, mPathLength1);
        valueAnimator.setDuration(duration);
        //动画过程中不断刷新进度
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            mPath1F = valueAnimator1.getAnimatedFraction();
            // In pause this animator runs from mPathLength1 down to 0 while its fraction still
            // rises, so the fraction is flipped to make the arc tail shrink.
            if (!IsChecked) mPath1F = (1 - mPath1F);
            mPathOffset1 = (float) valueAnimator1.getAnimatedValue();
            invalidate();
        });
        isInit = true;
    }

    boolean isInit;
    private boolean IsChecked = false;
    private boolean IsTouch = false;

    public void play() {
        if (!isInit) initParams();
        // removeAllListeners drops only the start and end listeners left by the last play or
        // pause; the update listeners from initParams stay.
        valueAnimator.removeAllListeners();
        valueAnimator2.removeAllListeners();
        valueAnimator3.removeAllListeners();

        valueAnimator.setFloatValues(0, mPathLength1);
        valueAnimator2.setFloatValues(0, mPathLength2);
        valueAnimator3.setFloatValues(0, mPathLength3);

        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator2.setInterpolator(new DecelerateInterpolator(1.3f));
        valueAnimator3.setInterpolator(new DecelerateInterpolator(1.3f));
        //设置动画结束监听，如果设置了重复执行，则需要在onAnimationRepeat 中进行修改参数，防止动画重复播放时出现效果不正常
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isFirstStart = true;
                isSecondStart = false;
                isThirdStart = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isFirstStart = false;
                isSecondStart = true;
                valueAnimator2.start();
                isThirdStart = true;
                valueAnimator3.start();

            }
        });
        valueAnimator.start(); //开启三角形到直线的动画
        IsTouch = true;
    }

    public void pause() {
        if (!isInit) initParams();
        valueAnimator.removeAllListeners();
        valueAnimator2.removeAllListeners();
        valueAnimator3.removeAllListeners();

        valueAnimator.setFloatValues(mPathLength1, 0);
        valueAnimator2.setFloatValues(mPathLength2, 0);
        valueAnimator3.setFloatValues(mPathLength3, 0);

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator2.setInterpolator(new AccelerateInterpolator(1.3f));
        valueAnimator3.setInterpolator(new AccelerateInterpolator(1.3f));
        //设置动画结束监听，如果设置了重复执行，则需要在onAnimationRepeat 中进行修改参数，防止动画重复播放时出现效果不正常
        valueAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isFirstStart = false;
                isSecondStart = true;
                isThirdStart = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isFirstStart = true;
                isSecondStart = false;
                isThirdStart = false;
                valueAnimator.start();

            }
        });
        valueAnimator2.start();
        valueAnimator3.start();
        IsTouch = true;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
        // The animation is posted to the view's message queue instead of running inside the
        // caller, and no listener is notified.
        post(() -> {
            if (IsChecked) {
                play();
            } else {
                pause();
            }
        });

    }

    public interface OnCheckedChangeListener {
        void onChecked(boolean isChecked);
    }

    OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }
}
