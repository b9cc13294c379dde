/*
 * A seek bar that ignores every touch, so its progress only changes from code; onTouchEvent always
 * returns false and leaves the touch unconsumed.
 */
package com.tellavo.gongmeng.messageModule.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //禁止用户拖动
        return false;
    }
}
