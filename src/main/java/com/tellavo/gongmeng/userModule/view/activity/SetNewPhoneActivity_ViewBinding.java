/*
 * Connects SetNewPhoneActivity to its layout. The constructor looks up the two focus-line views,
 * the phone and code inputs, the send-code text and the change button, and stores them in the
 * activity's fields. Clicks on the send-code text, the change button and the back icon all go to
 * the activity's single onViewClicked(View) handler. Each clickable view is also kept here so that
 * unbind can detach its listener. The binding must be created after the activity's content view is
 * set, and unbind may be called only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class SetNewPhoneActivity_ViewBinding implements Unbinder {
    private SetNewPhoneActivity target;

    private View sendCodeTvView;

    private View changeBtnView;

    private View backIvView;

    /**
     * Binds against the window's decor view, so every ID is searched across the whole activity
     * hierarchy.
     */
    public SetNewPhoneActivity_ViewBinding(SetNewPhoneActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SetNewPhoneActivity_ViewBinding(final SetNewPhoneActivity target, View source) {
        this.target = target;

        target.mPhoneLineView = Utils.findRequiredViewAsType(source, R.id.phone_line_view, "field 'mPhoneLineView'", FocusLineView.class);
        target.mCodeLineView = Utils.findRequiredViewAsType(source, R.id.code_line_view, "field 'mCodeLineView'", FocusLineView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mPhoneEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mCodeEt'", EditText.class);
        View view;
        // findRequiredView throws an exception naming this field and method if the ID is absent,
        // so a layout without it fails when binding rather than on the first click.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
        sendCodeTvView = view;
        // The debouncing listener drops further clicks until its posted reset runs, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_btn, "field 'mChangeBtn' and method 'onViewClicked'");
        target.mChangeBtn = Utils.castView(view, R.id.change_btn, "field 'mChangeBtn'", Button.class);
        changeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and nulling target first means a second call fails with the
        // IllegalStateException below instead of reaching the already-nulled view fields.
        SetNewPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneLineView = null;
        target.mCodeLineView = null;
        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mSendCodeTv = null;
        target.mChangeBtn = null;

        sendCodeTvView.setOnClickListener(null);
        sendCodeTvView = null;
        changeBtnView.setOnClickListener(null);
        changeBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
