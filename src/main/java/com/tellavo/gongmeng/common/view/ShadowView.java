/*
 * Draws a blurred rounded rectangle as a soft shadow, in either a solid colour or a linear
 * gradient chosen from XML attributes. The constructor reads the blur radius, per-side insets,
 * colours, gradient angle and corner radius. On the first draw, once the view has a size, onDraw
 * builds the gradient shader if one is needed. It then applies a blur mask and draws the
 * rectangle, inset by the blur radius or by the per-side values. resetRadius and setShadowColor
 * change the blur, size and colour afterwards.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

/**
 * @Description 阴影
 */
public class ShadowView extends View {

    private Paint mPaint;
    private float mRadius, mTopRadius, mLeftRadius, mRightRadius, mBottomRadius;
    private int mStartColor, mEndColor, mAngle;
    /**
     * -1 means the gradient shader has not been built yet; initGradient overwrites it with the
     * shadow width.
     */
    private int mShadowWidth = -1;
    private boolean isGradient = false;
    private float mCorner;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The blur mask filter is drawn through a software layer rather than hardware rendering.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        mRadius = ta.getDimension(R.styleable.ShadowView_shadowRadius, DisplayUtil.dip2px(context, 5));
        mTopRadius = ta.getDimension(R.styleable.ShadowView_topToRadius, DisplayUtil.dip2px(context, 0));
        mLeftRadius = ta.getDimension(R.styleable.ShadowView_leftToRadius, DisplayUtil.dip2px(context, 0));
        mRightRadius = ta.getDimension(R.styleable.ShadowView_rightToRadius, DisplayUtil.dip2px(context, 0));
        mBottomRadius = ta.getDimension(R.styleable.ShadowView_bottomToRadius, DisplayUtil.dip2px(context, 0));

        int color = ta.getColor(R.styleable.ShadowView_shadowColor, 0x00000000);
        mStartColor = ta.getColor(R.styleable.ShadowView_startColor, 0x00000000);
        mEndColor = ta.getColor(R.styleable.ShadowView_endColor, 0x00000000);
        mAngle = ta.getInt(R.styleable.ShadowView_angle, 0);

        mCorner = ta.getDimension(R.styleable.ShadowView_cornerRadius, 0);
        ta.recycle();
        // An explicit shadowColor wins. Otherwise a gradient is used only when both start and end
        // colours are non-zero, and failing that a grey default applies. A colour of 0 counts as
        // unset.
        if (color != 0) {
            mPaint.setColor(color);
        } else if (mStartColor != 0 && mEndColor != 0) {
            isGradient = true;
        } else {
            mPaint.setColor(0xFF9F9F9F);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isGradient) {
            // Built only once, on the first draw, because the view has no size in the constructor;
            // a later size change keeps the first shader.
            if (mShadowWidth == -1) {
                initGradient();
            }
        }

        mPaint.setMaskFilter(new BlurMaskFilter(mRadius, BlurMaskFilter.Blur.NORMAL));
        // With every per-side inset zero, the blur radius insets all sides so the blur fits inside
        // the view; e.g. a 100x60 view with radius 5 draws the rectangle from 5,5 to 95,55.
        if ((mLeftRadius == 0 && mTopRadius == 0 && mRightRadius == 0 && mBottomRadius == 0)) {
            RectF rectF = new RectF(mRadius, mRadius, (getWidth() - mRadius), (getHeight() - mRadius));
            canvas.drawRoundRect(rectF, mCorner, mCorner, mPaint);
        } else {
            RectF rectF = new RectF(mLeftRadius, mTopRadius, (getWidth() - mRightRadius), (getHeight() - mBottomRadius));
            canvas.drawRoundRect(rectF, mCorner, mCorner, mPaint);
        }
    }

    private void initGradient() {
        // The gradient spans the view size less the blur on both sides; e.g. width 100 and radius
        // 5 give 90.
        mShadowWidth = (int) (getWidth() - (mRadius * 2));
        int mShadowHeight = (int) (getHeight() - (mRadius * 2));
        LinearGradient linearGradient = new LinearGradient(0, 0, mShadowWidth, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP);
        // Angle 0 is horizontal, 45 runs diagonally to the bottom-right and 90 is vertical; any
        // other value keeps the horizontal gradient built above.
        switch (mAngle) {
            case 0:
                break;
            case 45:
                linearGradient = new LinearGradient(0, 0, mShadowWidth, mShadowHeight, mStartColor, mEndColor, Shader.TileMode.CLAMP);
                break;
            case 90:
                linearGradient = new LinearGradient(0, 0, 0, mShadowHeight, mStartColor, mEndColor, Shader.TileMode.CLAMP);
                break;
        }
        mPaint.setShader(linearGradient);
    }

    /**
     * 重设高度和半径
     */
    public void resetRadius(int rv, int radius) {
        // Makes the view a square of side rv and sets the blur to half the gap between rv and
        // radius; e.g. rv 120 and radius 100 give a blur of 10.
        mRadius = (rv - radius) / 2;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = rv;
        params.width = rv;
        setLayoutParams(params);
    }

    public void setShadowColor(int color) {
        // Changes only the paint colour; when a gradient shader is set, the shader still supplies
        // the colours.
        mPaint.setColor(color);
        invalidate();
    }

}
