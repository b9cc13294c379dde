/*
 * Bottom sheet showing the current user's work state from the stored user record: 0 shows as busy
 * and any other value as free. Tapping the state closes the sheet and calls the confirm listener;
 * the cancel button only closes it.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.SharedPreferencesManager;

public class SelectWorkerStatusDialog extends BaseDialog {
    private TextView mStatusTv;
    private OnConfirmListener mOnConfirmListener;

    public SelectWorkerStatusDialog(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_worker_status);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());
        mStatusTv = findViewById(R.id.status_tv);
        mStatusTv.setText(SharedPreferencesManager.getInstance().getUser().getInfo().getWorkState() == 0?"忙碌中":"有空");
        // The sheet is dismissed before the listener runs; a null listener would throw here.
        mStatusTv.setOnClickListener(view -> {
            dismiss();
            mOnConfirmListener.onConfirm();
        });
    }
}
