/*
 * Connects ChangePhoneActivity's fields and click handlers to its layout. The constructors look up
 * the phone text, the code field, the send-code text and the change button by id. The three
 * clickable views (send code, change and back) each get a debouncing listener that passes the
 * clicked view to onViewClicked, which switches on its id. References to the clickable views are
 * kept so unbind can detach the listeners and null every field. unbind throws if it is called
 * twice.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View sendCodeTvView;
    private View changeBtnView;
    private View backIvView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        // One lookup serves both the field and the click handler. The view is fetched once, cast
        // to TextView for mSendCodeTv, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
        sendCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along, because the activity's single onViewClicked tells
                // the three views apart by id.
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
        // back_iv has no field in the activity, so it is only found and given a listener, never
        // cast.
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
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind call throw instead of
        // running a second time.
        this.target = null;

        target.mPhoneTv = null;
        target.mCodeEt = null;
        target.mSendCodeTv = null;
        target.mChangeBtn = null;

        // Each listener is removed so these views no longer point back to the activity.
        sendCodeTvView.setOnClickListener(null);
        sendCodeTvView = null;
        changeBtnView.setOnClickListener(null);
        changeBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
