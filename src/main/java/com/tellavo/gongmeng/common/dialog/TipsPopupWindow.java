/*
 * Popup sized in two steps: measureShow displays it invisibly once to learn its size, then show
 * places it centered above an item. measureShow's posted task must finish before show is called.
 * Until then the size fields are 0, so the popup would be placed starting at the item's horizontal
 * center, with its top at the item's top.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tellavo.gongmeng.R;

public class TipsPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Measured width and height; both stay 0 until measureShow's posted task has run.
     */
    private int mWindowWidth;
    private int mWindowHeight;
    private LinearLayout mContentLayout;

    public TipsPopupWindow(Context context) {
        super(context);
        mContext = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_tips, null);

        mContentLayout = contentView.findViewById(R.id.content_layout);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch with a transparent background lets a tap elsewhere dismiss the popup, and
        // no focus leaves input with the screen behind.
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void measureShow(RecyclerView recyclerView) {
        mContentLayout.setVisibility(View.INVISIBLE);
        showAtLocation(recyclerView, Gravity.TOP | Gravity.LEFT, 0, 0);
        // The posted task runs after the layout pass, so the measured sizes are real; it then
        // hides the probe window.
        mContentLayout.post(() -> {
            dismiss();
            mWindowWidth = mContentLayout.getMeasuredWidth();
            mWindowHeight = mContentLayout.getMeasuredHeight();
        });
    }

    public void show(RecyclerView recyclerView, int itemWidth, int[] location) {
        mContentLayout.setVisibility(View.VISIBLE);
        // location holds x at [0] and y at [1]. With x 100, itemWidth 80 and window width 120, the
        // popup's left is 100 + 40 - 60 = 80, centered over the item. Subtracting the height puts
        // its bottom edge on the item's top.
        int center = location[0] + itemWidth / 2 - mWindowWidth / 2;
        showAtLocation(recyclerView, Gravity.TOP | Gravity.LEFT, center, location[1] - mWindowHeight);
    }

}
