/*
 * Shows a title, a message and cancel/confirm buttons, placed at the gravity passed in and
 * animated to match. The constructors only store values; initView, run when the content is built,
 * measures the longest message line to pick margins and text alignment, then fills the views and
 * wires the buttons. Both buttons dismiss the dialog before calling their listener, and the cancel
 * listener is optional.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

public class ConfirmDialog extends BaseDialog {

    private CharSequence tips;
    private int mGravity = Gravity.BOTTOM;
    private String confirmText;
    private String cancelText;
    private OnCancelListener onCancelListener;
    private OnConfirmListener OnConfirmListener;
    private CharSequence title;
    private int mInAnimations = R.style.DialogAnimFromBottom;

    public ConfirmDialog(Context context, String title, CharSequence tips, int gravity, String cancelText, String confirmText, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.tips = tips;
        this.mGravity = gravity;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        // Only BOTTOM and CENTER pick an animation; any other gravity keeps the bottom slide-in
        // set on the field.
        if (gravity == Gravity.BOTTOM) {
            mInAnimations = R.style.DialogAnimFromBottom;
        } else if (gravity == Gravity.CENTER) {
            mInAnimations = R.style.DialogAnim;
        }
        this.OnConfirmListener = onConfirmListener;
    }

    public ConfirmDialog(Context context, String title, String tips, int gravity, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.tips = tips;
        this.mGravity = gravity;
        if (gravity == Gravity.BOTTOM) {
            mInAnimations = R.style.DialogAnimFromBottom;
        } else if (gravity == Gravity.CENTER) {
            mInAnimations = R.style.DialogAnim;
        }
        this.OnConfirmListener = onConfirmListener;
    }

    /**
     * Keeps the field defaults: bottom gravity, bottom animation, and the layout's own button
     * labels.
     */
    public ConfirmDialog(Context context, String title, String tips, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.tips = tips;
        this.OnConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_confirm);
    }

    @Override
    public void initView() {
        this.getWindow().setGravity(mGravity);
        this.getWindow().setWindowAnimations(mInAnimations);

        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        TextView tipsTv = (TextView) findViewById(R.id.tipsTv);
        // Measures every line of tips at a 16dp text size; the widest line decides the layout
        // below.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(16f));
        String[] tipsStrings = tips.toString().split("\\n");
        float maxWidth = 0;
        for (int i = 0; i < tipsStrings.length; i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(tipsStrings[i]));
        }
        // Wide text keeps the layout's default margins and is left-aligned. Otherwise the content
        // gets 47dp side margins and a 60dp title, and is left-aligned only if the widest line
        // still exceeds the narrower limit. For example, with SCREEN_W 1080 and dip2px giving 345
        // and 465 for 115 and 155, a 700px line is under 735, so the margins apply, but it is over
        // 615, so it is left-aligned.
        if (maxWidth > DisplayUtil.SCREEN_W - DisplayUtil.dip2px(115f)) {
            tipsTv.setGravity(Gravity.START);
        } else {
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
            RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            contentLp.leftMargin = DisplayUtil.dip2px(47f);
            contentLp.rightMargin = DisplayUtil.dip2px(47f);
            contentLayout.setLayoutParams(contentLp);

            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
            titleLp.height = DisplayUtil.dip2px(60f);
            titleTv.setLayoutParams(titleLp);

            if (maxWidth > DisplayUtil.SCREEN_W - DisplayUtil.dip2px(155f)) {
                tipsTv.setGravity(Gravity.START);
            }
        }
        titleTv.setText(title);
        tipsTv.setText(tips);
        // An empty or null label leaves the button text from the layout unchanged.
        if (!TextUtils.isEmpty(cancelText)) {
            Button cancelBtn = (Button) findViewById(R.id.cancelBtn);
            cancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            Button okBtn = (Button) findViewById(R.id.okBtn);
            okBtn.setText(confirmText);
        }
        // Dismisses first, then notifies; with no listener set this is a plain close.
        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            dismiss();
            if (null != onCancelListener) {
                onCancelListener.onCancel();
            }
        });

        findViewById(R.id.okBtn).setOnClickListener(v -> {
            dismiss();
            OnConfirmListener.onConfirm();
        });
    }
}
