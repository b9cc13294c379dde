/*
 * Shows one bitmap through an image matrix that starts fitted and centred, and lets the user
 * pinch-zoom, double-tap zoom, drag and fling it. setImageBitmap and the first global layout both
 * call initImage, which builds the matrix only once both the bitmap size and the view size are
 * known. Touches go first to the GestureDetector (double tap, fling), then to the
 * ScaleGestureDetector when two or more pointers are down, and otherwise to single-finger
 * dragging. Each path changes the shared matrix, calls adjustTranslate to pin the image to the
 * view edges or centre it, and then applies the matrix. Double taps animate through a posted
 * ScaleRunnable, and flings are replayed frame by frame in computeScroll from the Scroller.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Scroller;

public class ZoomImageView extends AppCompatImageView implements
        ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {

    private Matrix mMatrix;
    /**
     * Makes onGlobalLayout read the view size only on the first layout pass.
     */
    private boolean isFirst = true;
    private float viewW, viewH, drawableW, drawableH;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * The minimum scale fits the whole bitmap in the view; the maximum is 5 times and the
     * double-tap scale 2 times that minimum.
     */
    private float mMinScale, mMaxScale, mDoubleScale;
    private GestureDetector mGestureDetector;
    /**
     * Pointer position from the previous event, used to turn MOVE events into drag distances.
     */
    private float lastX = 0, lastY = 0;
    /**
     * Set once two pointers are seen and kept until ACTION_UP, so the finger left after a pinch
     * does not start a drag from a stale position.
     */
    private boolean isScale = false;
    private Scroller scroller;
    /**
     * Set by every touch so a running fling is aborted in computeScroll, and cleared when a new
     * fling starts.
     */
    private boolean interceptFling = false;
    /**
     * Scroller position at the previous frame, so each frame translates only by the difference.
     */
    private int lastFlingX, lastFlingY;

    private Context mContext;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
        mContext = context;
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // MATRIX scale type is required for setImageMatrix to control drawing.
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float[] floats = new float[9];
                int x = (int) e.getX();
                int y = (int) e.getY();
                mMatrix.getValues(floats);
                // At the minimum scale (say 0.5, double 1.0) a double tap zooms in to 1.0; at 1.0
                // or above, for example 2.5 after a pinch, it zooms back to 0.5.
                if (floats[Matrix.MSCALE_X] < mDoubleScale) {
                    post(new ScaleRunnable(mDoubleScale, x, y));
                } else {
                    post(new ScaleRunnable(mMinScale, x, y));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts from origin 0,0 and may travel at most 3600 px each way;
                // computeScroll applies only the per-frame change.
                lastFlingX = 0;
                lastFlingY = 0;
                interceptFling = false;
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, -1200 * 3, 1200 * 3, -1200 * 3, 1200 * 3);
                // Invalidating starts the drawing pass that calls computeScroll.
                invalidate();
                // The default returns false, so the ACTION_UP carrying the fling still reaches the
                // code in onTouchEvent that resets isScale.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (isFirst) {
            viewW = getMeasuredWidth();
            viewH = getMeasuredHeight();
            // If no bitmap is set yet, initImage does nothing here and setImageBitmap later runs
            // it with the stored view size.
            initImage();
            isFirst = false;
        }
    }

    /**
     * 初始化图片
     */
    private void initImage() {
        // 宽度为0时不初始化，避免缩放比为Infinity或NaN
        if (drawableW > 0 && viewW > 0) {
            // Example: a 1080x1920 view and a 2160x1080 bitmap give min(0.5, 1.78) = 0.5, so the
            // maximum is 2.5 and the double-tap scale 1.0.
            mMinScale = Math.min(viewW / drawableW, viewH / drawableH);
            mMaxScale = mMinScale * 5;
            mDoubleScale = mMinScale * 2;
            mMatrix = new Matrix();

            // 设置图片的平移,将原图的中心位置平移到View的重心位置
            mMatrix.postTranslate(viewW / 2 - drawableW / 2, viewH / 2 - drawableH / 2);

            // 将图片围绕View的中心点进行缩放，初始缩放比为最小
            mMatrix.postScale(mMinScale, mMinScale, viewW / 2, viewH / 2);

            setImageMatrix(mMatrix);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap leaves both sizes at 0, so initImage skips building the matrix and
        // onTouchEvent ignores gestures.
        drawableH = bm == null ? 0 : bm.getHeight();
        drawableW = bm == null ? 0 : bm.getWidth();
        initImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (drawableH == 0) {
            return true;
        }

        // Any touch cancels a fling that is still running.
        interceptFling = true;

        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        // With two or more fingers, only the scale detector sees the event.
        if (event.getPointerCount() >= 2) {
            mScaleGestureDetector.onTouchEvent(event);
            isScale = true;
            return true;
        }

        if (!isScale) {
            RectF rectF = mapRect();
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The parent keeps the touch stream only while the image fits the view, so a
                // fitted image still lets the parent handle swipes.
                if (rectF.width() > viewW || rectF.height() > viewH) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                float distanceX = 0;
                float distanceY = 0;

                // An axis on which the image fits is not dragged.
                if (rectF.width() > viewW) {
                    distanceX = event.getX() - lastX;
                }

                if (rectF.height() > viewH) {
                    distanceY = event.getY() - lastY;
                }

                mMatrix.postTranslate(distanceX, distanceY);
                adjustTranslate();

                setImageMatrix(mMatrix);
            }

            // Stored on every event, including DOWN, so the first MOVE measures from the
            // touch-down point.
            lastX = event.getX();
            lastY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            isScale = false;
        }

        return true;
    }

    /**
     * 返回图片缩放或平移后对应的坐标值（注意：无论图片如何缩放或平移，坐标系始终为像素坐标系）
     */
    private RectF mapRect() {
        // Example: the 2160x1080 bitmap at scale 0.5, centred in a 1080x1920 view, maps to the
        // rectangle (0, 690, 1080, 1230).
        RectF rectF = new RectF(0, 0, drawableW, drawableH);
        mMatrix.mapRect(rectF);
        return rectF;
    }

    /**
     * 调整平移后的位置
     */
    private void adjustTranslate() {
        // Example: for the rectangle (0, 690, 1080, 1230) in a 1080x1920 view, the width equals
        // the view width, so translateX stays 0. The height of 540 is smaller, so translateY = 960
        // - 690 - 270 = 0.
        float translateX = 0, translateY = 0;

        // 注意mapRect()方法是将原图的矩形经过缩放或平移后对应到像素坐标中
        RectF rectF = mapRect();

        /**
         *  图片宽度不小于View宽度时，将图片左右边缘移回View边缘
         */
        if (rectF.width() >= viewW) {
            translateX = 0;

            if (rectF.left > 0) {
                // 移动至图片左边缘贴于View左边缘
                translateX = -rectF.left;
            }

            // When the image is at least as wide as the view, left > 0 and right < viewW cannot
            // both hold, so at most one of the two shifts applies.
            if (rectF.right < viewW) {
                // 移动至图片右边缘贴于View右边缘
                translateX = viewW - rectF.right;
            }
        }

        /**
         * 图片宽度小于View宽度需要位于View中心位置
         */
        if (rectF.width() < viewW) {
            translateX = viewW / 2 - rectF.left - rectF.width() / 2;
        }

        if (rectF.height() >= viewH) {
            translateY = 0;

            if (rectF.top > 0) {
                translateY = -rectF.top;
            }

            if (rectF.bottom < viewH) {
                translateY = viewH - rectF.bottom;
            }
        }

        if (rectF.height() < viewH) {
            translateY = viewH / 2 - rectF.top - rectF.height() / 2;
        }

        mMatrix.postTranslate(translateX, translateY);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        // The current zoom, read from the matrix.
        float scale = getScale();

        float scaleFactor = detector.getScaleFactor();

        // 保证缩放比例不超出 [mMinScale, mMaxScale]
        if (scale * scaleFactor < mMinScale) {
            // Example: at scale 0.6 with a minimum of 0.5, a factor of 0.5 would give 0.3, so the
            // factor becomes 0.833 and lands exactly on 0.5.
            scaleFactor = mMinScale / scale;
        }

        if (scale * scaleFactor > mMaxScale) {
            scaleFactor = mMaxScale / scale;
        }

        // 以两手指缩放中心点为中心点进行缩放
        mMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());

        // 调整平移位置
        adjustTranslate();

        setImageMatrix(mMatrix);
        return true;
    }

    /**
     * Animates a double-tap zoom around the tap point by multiplying the scale by a fixed step
     * every 16 ms, then corrects the overshoot on the last step.
     */
    class ScaleRunnable implements Runnable {

        private float targetScale;
        private int x, y;

        // 每一步的缩放比例
        private float stepScale;

        public ScaleRunnable(float targetScale, int x, int y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;

            // A target equal to the double-tap scale zooms in by 7% per step; any other target
            // zooms out by 7% per step.
            if (targetScale == mDoubleScale) {
                stepScale = 1.07f;
            } else {
                stepScale = 0.93f;
            }
        }

        @Override
        public void run() {
            mMatrix.postScale(stepScale, stepScale, x, y);
            adjustTranslate();
            setImageMatrix(mMatrix);

            float scale = getScale();

            // stepScale is compared with the same float literals it was assigned from, so the
            // equality tests match. Example: from 0.5 towards 1.0, eleven steps reach about 1.05.
            if ((stepScale == 1.07f && scale < targetScale) ||
                    (stepScale == 0.93f && scale > targetScale)) {
                // 缩放未达到目标比例继续缩放
                postDelayed(this, 16);
            } else {
                // 校正缩放比
                mMatrix.postScale(targetScale / scale, targetScale / scale, x, y);
                // The correction factor targetScale / scale brings the scale back exactly to the
                // target, for example 1.0 / 1.05.
                adjustTranslate();
                setImageMatrix(mMatrix);
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true is what lets the detector deliver onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * The matrix only ever holds uniform scaling plus translation, so MSCALE_X is the zoom.
     */
    private float getScale() {
        float[] floats = new float[9];
        mMatrix.getValues(floats);
        return floats[Matrix.MSCALE_X];
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (interceptFling) {
                scroller.abortAnimation();
            } else {
                // adjustTranslate clamps each step, so the image stops at its edges while the
                // scroller keeps running to the end of the fling.
                mMatrix.postTranslate(scroller.getCurrX() - lastFlingX, scroller.getCurrY() - lastFlingY);
                adjustTranslate();
                setImageMatrix(mMatrix);

                // Requests the next frame, which calls computeScroll again until the scroller
                // finishes.
                invalidate();

                lastFlingX = scroller.getCurrX();
                lastFlingY = scroller.getCurrY();
            }
        }
    }
}
