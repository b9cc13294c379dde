/*
 * Non-cancelable, dimmed dialog with one message line. show(tips) calls super.show() first because
 * Dialog runs onCreate, where mTips is found, on the first show; setting the text before that
 * would find no view.
 */
package com.tellavo.gongmeng.common.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.tellavo.gongmeng.R;

public class ProgressDialog extends Dialog {


    private TextView mTips;

    public ProgressDialog(Context context) {
        super(context, R.style.BaseDialogDimTheme);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        mTips = findViewById(R.id.tips_txt);
    }

    public void show(String tips){
        super.show();
        mTips.setText(tips);
    }
}
