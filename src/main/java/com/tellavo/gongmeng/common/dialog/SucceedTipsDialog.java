/*
 * Toast with a custom layout that shows the given tip text for the short duration. The constructor
 * only builds it, so the caller must still call show().
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellavo.gongmeng.R;

public class SucceedTipsDialog extends Toast {

    public SucceedTipsDialog(Context context, String tips) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_succeed_tips, null);
        TextView tipsTv = view.findViewById(R.id.tips_tv);
        tipsTv.setText(tips);
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
    }
}
