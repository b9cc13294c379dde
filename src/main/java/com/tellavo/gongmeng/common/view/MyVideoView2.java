/*
 * A VideoView subclass whose constructors all forward to VideoView. Its onMeasure defers to the
 * superclass unchanged, so layout and sizing behave as in VideoView.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView2 extends VideoView {


    public MyVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
