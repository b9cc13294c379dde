/*
 * Connects PaymentSendCodeActivity's fields to the views of its layout and sends clicks on the
 * send-code label, the confirm button and the back icon to onViewClicked. The constructor finds
 * each view in source, sets the matching activity field and installs a DebouncingOnClickListener.
 * It also keeps the clickable views in its own fields so unbind can later remove their listeners.
 * unbind clears the activity's fields and those listeners, and may be called only once.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class PaymentSendCodeActivity_ViewBinding implements Unbinder {
    private PaymentSendCodeActivity target;

    private View view2131297378;
    private View view2131296540;
    private View view2131296351;

    public PaymentSendCodeActivity_ViewBinding(PaymentSendCodeActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentSendCodeActivity_ViewBinding(final PaymentSendCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        // The view is fetched once and then cast, because it serves both as the mSendCodeTv field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
        view2131297378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along, so onViewClicked tells the buttons apart by
                // getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentSendCodeActivity target = this.target;
        // A second call finds target null and throws, since the references below are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneTv = null;
        target.mCodeEt = null;
        target.mSendCodeTv = null;
        target.mConfirmBtn = null;

        // Removing the listeners stops these views from holding references back to the activity.
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
