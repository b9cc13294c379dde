/*
 * Centered, dimmed dialog that shows a name as its title and a phone number beneath it. Tapping
 * the number opens the dialer with that number filled in, and the OK button closes the dialog.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;

public class ShowPhoneDialog extends BaseDialog {

    private TextView mPhoneTv;
    private String name;
    private String phone;

    public ShowPhoneDialog(Context context, String name, String phone) {
        // Uses the dim theme so the screen behind darkens while the dialog shows.
        super(context, R.style.BaseDialogDimTheme);
        this.name = name;
        this.phone = phone;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_show_phone);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);

        TextView titleTv = findViewById(R.id.titleTv);
        mPhoneTv = findViewById(R.id.tipsTv);

        titleTv.setText(name);
        mPhoneTv.setText(phone);

        findViewById(R.id.okBtn).setOnClickListener(v -> dismiss());

        // ACTION_DIAL only opens the dialer with the number entered; the user still places the
        // call, and the dialog stays open behind it.
        findViewById(R.id.tipsTv).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            mContext.startActivity(intent);
        });
    }
}
