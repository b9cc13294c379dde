/*
 * Inflates view_focus_line into itself and slides its focus_view child sideways to show focus.
 * setFocus(true) slides it in from one width to the left; setFocus(false) slides it back out and
 * then hides it. Both constructors inflate the same way, and setFocus depends on focus_view
 * existing in that layout.
 */
package com.tellavo.gongmeng.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.tellavo.gongmeng.R;

public class FocusLineView extends RelativeLayout {
    private View mFocusView;

    public FocusLineView(Context context) {
        super(context);
        initView(context);
    }

    public FocusLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_focus_line, this, true);
        mFocusView = findViewById(R.id.focus_view);
    }

    public void setFocus(final boolean hasFocus) {
        // Losing focus while the indicator is already hidden does nothing, so no slide-out plays
        // over an invisible view.
        if (hasFocus == false && mFocusView.getVisibility() != VISIBLE) return;

        // X runs from −1 to 0 of the view's own width when gaining focus and from 0 to −1 when
        // losing it; Y stays fixed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                hasFocus ? -1.f : 0.f,
                Animation.RELATIVE_TO_SELF,
                hasFocus ? 0.f : -1.f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new DecelerateInterpolator(1.7f));
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFocusView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, so after the slide-out the view
                // would reappear in place; hiding it at the end keeps it gone.
                if (hasFocus == false) mFocusView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFocusView.startAnimation(translateAnimation);
    }
}
