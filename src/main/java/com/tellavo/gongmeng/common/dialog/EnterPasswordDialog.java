/*
 * Provides a bottom-sheet keypad for a six-digit password. Each digit key appends its label text
 * to mPassword, the delete key removes the last character, and showPoint redraws six dot views to
 * match the current length. When the sixth character arrives, the whole string goes to the
 * listener and the dialog closes.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterPasswordDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Starts empty and grows by one character per digit key, up to six.
     */
    private String mPassword = "";
    private Vibrator mVibrator;
    private List<ImageView> mPointViewList;
    private OnInputCompletedListener mOnInputCompletedListener;

    public EnterPasswordDialog(Context context, BaseDialog.OnInputCompletedListener onInputCompletedListener) {
        super(context);
        mOnInputCompletedListener = onInputCompletedListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_enter_password);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        ImageView password1ImageView = findViewById(R.id.password1_iv);
        ImageView password2ImageView = findViewById(R.id.password2_iv);
        ImageView password3ImageView = findViewById(R.id.password3_iv);
        ImageView password4ImageView = findViewById(R.id.password4_iv);
        ImageView password5ImageView = findViewById(R.id.password5_iv);
        ImageView password6ImageView = findViewById(R.id.password6_iv);
        // Order matters here: the dot at index i becomes visible once i + 1 digits are entered.
        mPointViewList = new ArrayList<>(Arrays.asList(
                password1ImageView, password2ImageView, password3ImageView,
                password4ImageView, password5ImageView, password6ImageView));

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

        mVibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Every other registered view is one of the digit TextViews, which is why the cast below
        // holds.
        if (view.getId() == R.id.delete_iv) {
            // A delete with no digits entered is ignored, so substring never gets a negative end.
            if (mPassword.length() != 0) {
                mPassword = mPassword.substring(0, mPassword.length() - 1);
                showPoint();
            }
        } else {
            mVibrator.vibrate(50);

            // Takes the character from the key's displayed text, so the layout labels define what
            // is appended.
            mPassword += ((TextView) view).getText().toString();
            showPoint();
            // Checked right after each append, so input stops at exactly six characters; the
            // listener is called without a null check.
            if (mPassword.length() == 6) {
                mOnInputCompletedListener.inputCompleted(mPassword);
                dismiss();
            }
        }
    }

    private void showPoint() {
        // Loops a fixed six times to match mPointViewList. INVISIBLE keeps each dot's space so the
        // row does not shift; with 2 digits entered, dots 0 and 1 show and dots 2 to 5 are hidden.
        for (int i = 0; i < 6; i++) {
            if (i < mPassword.length()) {
                mPointViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                mPointViewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

}
