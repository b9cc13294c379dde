/*
 * Shows a bottom-anchored keypad that displays the commission amount and collects a six-digit
 * password. onClick adds or removes digits, and showPoint redraws six dots to match the current
 * length. As soon as the sixth digit is entered, the password goes to the listener and the dialog
 * closes.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe：输入密码
 */
public class PayCommissionDialog extends BaseDialog implements View.OnClickListener {
    private OnInputCompletedListener mOnInputCompletedListener;
    private List<ImageView> mPointViewList;
    /**
     * Digits entered so far. It starts empty, and onClick hands it off once it reaches six
     * characters.
     */
    private String mPassword = "";
    private Vibrator mVibrator;
    private double mCommission;

    public PayCommissionDialog(Context context, double commission, OnInputCompletedListener onInputCompletedListener) {
        super(context);
        mOnInputCompletedListener = onInputCompletedListener;
        mCommission = commission;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_pay_commission);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        ImageView password1Iv = findViewById(R.id.password1_iv);
        ImageView password2Iv = findViewById(R.id.password2_iv);
        ImageView password3Iv = findViewById(R.id.password3_iv);
        ImageView password4Iv = findViewById(R.id.password4_iv);
        ImageView password5Iv = findViewById(R.id.password5_iv);
        ImageView password6Iv = findViewById(R.id.password6_iv);
        // The list order matches the dot positions, so showPoint can index it by character count.
        mPointViewList = new ArrayList<>(Arrays.asList(password1Iv, password2Iv, password3Iv, password4Iv, password5Iv, password6Iv));

        findViewById(R.id.num0_tv).setOnClickListener(this);
        findViewById(R.id.num1_tv).setOnClickListener(this);
        findViewById(R.id.num2_tv).setOnClickListener(this);
        findViewById(R.id.num3_tv).setOnClickListener(this);
        findViewById(R.id.num4_tv).setOnClickListener(this);
        findViewById(R.id.num5_tv).setOnClickListener(this);
        findViewById(R.id.num6_tv).setOnClickListener(this);
        findViewById(R.id.num7_tv).setOnClickListener(this);
        findViewById(R.id.num8_tv).setOnClickListener(this);
        findViewById(R.id.num9_tv).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);

        TextView priceTv = findViewById(R.id.price_tv);
        priceTv.setText("¥" + Tools.formatMoney(mCommission));

        // The vibrator comes from the application context rather than the dialog's context.
        mVibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        TextView numberView;
        if (v.getId() == R.id.delete_iv) {
            // Delete on an empty password returns early, which skips the redraw because nothing
            // has changed.
            if (mPassword.length() != 0) {
                mPassword = mPassword.substring(0, mPassword.length() - 1);
            } else {
                return;
            }
            showPoint();
        } else {
            // Each digit press vibrates for 50 ms as feedback.
            mVibrator.vibrate(50);
            // Every other view registered here is a num*_tv key, and its text is added to the
            // password as the digit.
            numberView = (TextView) v;
            mPassword += numberView.getText().toString();

            showPoint();
            // At exactly six digits the password is passed on and the dialog closes. For example,
            // after "12345", pressing 6 sends "123456".
            if (mPassword.length() == 6) {
                mOnInputCompletedListener.inputCompleted(mPassword);
                dismiss();
            }
        }
    }

    /**
     * 显示圆点
     */
    private void showPoint() {
        // Dot i is visible only while i is below the password length. For example, with "12"
        // entered, dots 0 and 1 show and dots 2 to 5 are hidden.
        for (int i = 0; i < 6; i++) {
            if (i < mPassword.length()) {
                mPointViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                mPointViewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

}
