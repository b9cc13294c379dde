/*
 * Bottom dialog with one option, whose text is given at construction, and a cancel button. Tapping
 * the option dismisses the dialog and then calls onConfirm on the listener, which must not be
 * null.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;

public class SingleChoiceDialog extends BaseDialog{

    private String mContent;
    private OnConfirmListener mOnConfirmListener;

    public SingleChoiceDialog(Context context, String content, OnConfirmListener onConfirmListener) {
        super(context);
        mOnConfirmListener = onConfirmListener;
        mContent = content;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_sing_choice);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());
        TextView optionTv = (TextView) findViewById(R.id.option_tv);
        optionTv.setText(mContent);
        optionTv.setOnClickListener(view -> {
            dismiss();
            mOnConfirmListener.onConfirm();
        });
    }
}
