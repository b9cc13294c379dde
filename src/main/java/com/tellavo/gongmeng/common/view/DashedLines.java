/*
 * Draws one dashed line along the view's longer side. Its colour and its dash and gap lengths come
 * from the DashedLines styleable attributes, with a gray colour, a 3dp dash and a 1dp gap as
 * defaults.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

public class DashedLines extends View {
    private Paint mPaint;
    private float[] mIntervals = new float[2];

    public DashedLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLines);
        mPaint.setColor(typedArray.getColor(0,
                context.getResources().getColor(R.color.text_gray_common_color2)));
        // Index 2 supplies the drawn length and index 1 the gap, in the on/off order that
        // DashPathEffect reads from mIntervals.
        mIntervals[0] = typedArray.getDimension(2,
                DisplayUtil.dip2px(context, 3));
        mIntervals[1] = typedArray.getDimension(1,
                DisplayUtil.dip2px(context, 1));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setPathEffect(new DashPathEffect(mIntervals, 0));
        if (getHeight() > getWidth()) {
            // The line runs along the edge at x = 0, so half the stroke falls outside the view;
            // doubling it fills the view. For example, width 2 gives stroke 4, which covers x −2
            // to 2, and 0 to 2 shows.
            mPaint.setStrokeWidth(getWidth() * 2);
            canvas.drawLine(0, 0, 0, getHeight(), mPaint);
        } else {
            mPaint.setStrokeWidth(getHeight() * 2);
            canvas.drawLine(0, 0, getWidth(), 0, mPaint);
        }
    }
}
