/*
 * Bottom sheet that asks what to do with unsaved work and offers three actions. Cancel only closes
 * the sheet; quit closes it and calls the cancel listener; save closes it and calls the confirm
 * listener. Neither listener is null-checked.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;

public class TipsSaveDialog extends BaseDialog {

    private OnConfirmListener mOnConfirmListener;
    private OnCancelListener mOnCancelListener;

    /**
     * Parameters come cancel first and confirm second, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public TipsSaveDialog(Context context, OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        super(context);
        mOnConfirmListener = confirmListener;
        mOnCancelListener = cancelListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_tips_save);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        // Dismisses before the callback, so the listener runs with the sheet already closing.
        findViewById(R.id.quit_tv).setOnClickListener(v -> {
            dismiss();
            mOnCancelListener.onCancel();
        });
        findViewById(R.id.save_tv).setOnClickListener(v -> {
            dismiss();
            mOnConfirmListener.onConfirm();
        });


    }


}
