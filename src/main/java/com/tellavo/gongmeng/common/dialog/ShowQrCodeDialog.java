/*
 * Centered dialog that shows a QR code for the given URL, with a close icon that dismisses it.
 * initView builds a 600 by 600 bitmap through CodeUtils.createImage from mUrl, passing the app's
 * launcher icon as the extra bitmap argument.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.ImageView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.view.zxing.CodeUtils;

public class ShowQrCodeDialog extends BaseDialog {

    /**
     * Text encoded into the QR code; set once in the constructor and read when initView runs.
     */
    String mUrl;

    public ShowQrCodeDialog(Context context, String url) {
        super(context);
        mUrl = url;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_qr_code);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.DialogAnim);

        findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        ((ImageView) findViewById(R.id.qr_code_iv)).setImageBitmap(CodeUtils.createImage(mUrl, 600, 600,
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)));

    }
}
