/*
 * Centered, dimmed dialog with a title, a tip text and an OK button. Its layout depends on the
 * widest line of the tip. initView measures each line at 16dp text size against the screen width
 * and either left-aligns the text or narrows the content with 47dp side margins. show(String) can
 * swap the text later, re-measuring at 15dp and switching between left and centered alignment. OK
 * calls the optional listener and then dismisses.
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

public class TipsDialog extends BaseDialog {

    /**
     * Default title, kept unless a constructor passes another.
     */
    private String title = "提示";
    /**
     * Dereferenced in initView, so it must be set, by a constructor or show(String), before the
     * view is built.
     */
    private String tips;
    private String okText;
    private OnConfirmListener OnConfirmListener;
    private TextView mTipsTv;

    public TipsDialog(Context context) {
        super(context, R.style.BaseDialogDimTheme);
    }

    public TipsDialog(Context context, String title) {
        super(context, R.style.BaseDialogDimTheme);
        this.title = title;
    }

    public TipsDialog(Context context, String title, String tips) {
        super(context, R.style.BaseDialogDimTheme);
        this.title = title;
        this.tips = tips;
    }

    public TipsDialog(Context context, String title, String tips, String okText) {
        super(context, R.style.BaseDialogDimTheme);
        this.title = title;
        this.tips = tips;
        this.okText = okText;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        OnConfirmListener = listener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_tips);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        mTipsTv = (TextView) findViewById(R.id.tipsTv);

        //判断文本长度
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.dip2px(16));
        // Splits on newlines and keeps the pixel width of the widest line.
        String[] splitArr =  tips.toString().split("\\n");
        float maxLen = 0;
        for (int i = 0; i < splitArr.length; i++) {
            maxLen = Math.max(maxLen, paint.measureText(splitArr[i]));
        }
        // If the widest line exceeds the screen width minus 115dp, the text is left-aligned and
        // the margins stay as laid out. Otherwise 47dp margins and a 60dp title are applied, and
        // the text is still left-aligned past screen width minus 155dp. For example, with SCREEN_W
        // 1080 and 3 px per dp, the thresholds are 735 and 615, so a 700 px line gets the margins
        // and START gravity.
        if (maxLen > DisplayUtil.SCREEN_W - DisplayUtil.dip2px(115)) {
            mTipsTv.setGravity(Gravity.START);
        } else {
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
            // The cast requires content_layout's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.leftMargin = DisplayUtil.dip2px(47);
            params.rightMargin = DisplayUtil.dip2px(47);
            contentLayout.setLayoutParams(params);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams)titleTv.getLayoutParams();
            titleParams.height = DisplayUtil.dip2px(60);
            titleTv.setLayoutParams(titleParams);

            if (maxLen > DisplayUtil.SCREEN_W - DisplayUtil.dip2px(155)) {
                mTipsTv.setGravity(Gravity.START);
            }
        }

        titleTv.setText(title);
        mTipsTv.setText(tips);
        Button okBtn = (Button) findViewById(R.id.okBtn);
        // A null or empty okText keeps the button text from the layout.
        if (!TextUtils.isEmpty(okText)) {
            okBtn.setText(okText);
        }
        // The listener runs before dismiss, and a missing listener just closes the dialog.
        findViewById(R.id.okBtn).setOnClickListener(view -> {
            if (OnConfirmListener != null) {
                OnConfirmListener.onConfirm();
            }
            dismiss();
        });

    }

    /**
     * Before the first initView, mTipsTv is null and only tips is stored for initView to use.
     * After that, the text is re-measured at 15dp and set to START or CENTER_HORIZONTAL, while the
     * margins chosen in initView are left unchanged.
     */
    public void show(String content) {
        tips = content;
        if (mTipsTv != null) {
            Paint paint = new Paint();
            paint.setTextSize(DisplayUtil.dip2px(15));
            String[] splitArr =  content.split("\\n");
            float maxLen = 0;
            for (int i = 0; i < splitArr.length; i++) {
                maxLen = Math.max(maxLen, paint.measureText(splitArr[i]));
            }
            if (maxLen > DisplayUtil.SCREEN_W - DisplayUtil.dip2px(115)) {
                mTipsTv.setGravity(Gravity.START);
            } else {
                mTipsTv.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            mTipsTv.setText(tips);
        }
        super.show();
    }

}
