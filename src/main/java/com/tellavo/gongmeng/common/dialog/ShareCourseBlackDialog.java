/*
 * Full-screen share sheet with three options that calls the listener for the option tapped and
 * then closes. initView sizes the window to the whole display and hides the status bar on API 19
 * and up. It makes taps on the background close the sheet, slides the three option rows up one
 * after another, and hooks each icon to one listener callback. setContentView supplies the layout
 * that initView looks up, so the layout must contain every id used there.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.MyApplication;

public class ShareCourseBlackDialog extends BaseDialog {

    /**
     * Receives the chosen share target; it is not null-checked, so a null listener throws as soon
     * as an icon is tapped.
     */
    OnSelectTypeListener mOnSelectTypeListener;
    LinearLayout mWechatLayout;
    LinearLayout mPyqLayout;
    LinearLayout mUrlLayout;

    public ShareCourseBlackDialog(Context context, OnSelectTypeListener onSelectTypeListener) {
        super(context);
        mOnSelectTypeListener = onSelectTypeListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_share_course_black);
    }

    @Override
    public void initView() {
        Window window = getWindow();
        // Both sizes come from the application's display metrics, so the dialog covers the full
        // screen instead of wrapping its content.
        window.setLayout(MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels,
                MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels);
        window.setWindowAnimations(R.style.DialogAnim);
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, hence the version guard; older
        // devices keep the status bar.
        if (Build.VERSION.SDK_INT >= 19){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // Taps on the background and on the content area both close the sheet without calling the
        // listener.
        findViewById(R.id.root_layout).setOnClickListener(v -> dismiss());

        findViewById(R.id.content_layout).setOnClickListener(v -> dismiss());

        mWechatLayout = findViewById(R.id.wechat_layout);
        // Start offsets of 0, 100 and 150 ms stagger the rows so they rise one after another.
        mWechatLayout.startAnimation(getAnimation(true, 0, new OvershootInterpolator()));

        mPyqLayout = findViewById(R.id.pyq_layout);
        mPyqLayout.startAnimation(getAnimation(true, 100, new OvershootInterpolator()));

            mUrlLayout = findViewById(R.id.url_layout);
            mUrlLayout.startAnimation(getAnimation(true, 150, new OvershootInterpolator()));

        // The listener runs before dismiss, so it sees the dialog still showing.
        findViewById(R.id.wechat_iv).setOnClickListener(v -> {
            mOnSelectTypeListener.onWechat();
            dismiss();
        });

        findViewById(R.id.pyq_iv).setOnClickListener(v -> {
            mOnSelectTypeListener.onPyq();
            dismiss();
        });

        findViewById(R.id.url_iv).setOnClickListener(v -> {
            mOnSelectTypeListener.onUrl();
            dismiss();
        });
}

    /**
     * Builds a vertical slide measured in the view's own height, with x fixed at 0. With isIn true
     * it moves from 0.7 to 0, so a 200 px row starts 140 px lower and settles in place; with isIn
     * false it moves the other way. It lasts 350 ms after startOffset, and fillAfter keeps the
     * view at the end position.
     */
    private TranslateAnimation getAnimation(boolean isIn, int startOffset, Interpolator interpolator) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, isIn ? 0.7f : 0,
                Animation.RELATIVE_TO_SELF, isIn ? 0 : 0.7f);
        translateAnimation.setDuration(350);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setStartOffset(startOffset);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }


    /**
     * One callback per option; each is called once, just before the sheet closes.
     */
    public interface OnSelectTypeListener {
        void onWechat();

        void onPyq();

        void onUrl();
    }
}
