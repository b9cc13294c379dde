/*
 * Binds LoginActivity's views from its layout into the activity's fields, in ButterKnife's style,
 * and routes clicks on five views to onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type; required lookups fail when a view is absent. Each click-bound view
 * is also kept in its own field so unbind can detach its listener. unbind nulls the activity's
 * fields and removes the listeners, and may be called only once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null in unbind, which is how a second unbind call is
     * detected.
     */
    private LoginActivity target;

    /**
     * These five fields hold the click-bound views only so unbind can remove their listeners
     * later.
     */
    private View view7f09027c;
    private View view7f0900dd;
    private View view7f090364;
    private View view7f09054f;
    private View view7f090462;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneLineView = Utils.findRequiredViewAsType(source, R.id.phone_line_view, "field 'mPhoneLineView'", FocusLineView.class);
        target.mCodeLineView = Utils.findRequiredViewAsType(source, R.id.code_line_view, "field 'mCodeLineView'", FocusLineView.class);
        target.mInvitationLineView = Utils.findRequiredViewAsType(source, R.id.invitation_code_line_view, "field 'mInvitationLineView'", FocusLineView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mPhoneEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mCodeEt'", EditText.class);
        target.mInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitation_code_et, "field 'mInvitationCodeEt'", EditText.class);
        target.mInvitationCodeLayout = Utils.findRequiredViewAsType(source, R.id.invitation_layout, "field 'mInvitationCodeLayout'", LinearLayout.class);
        // send_code_tv is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
        view7f090462 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_btn is bound the same way as send_code_tv: field, kept view and click listener.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoginTypeTv = Utils.findRequiredViewAsType(source, R.id.login_type_tv, "field 'mLoginTypeTv'", TextView.class);
        target.mCurLoginTypeTv = Utils.findRequiredViewAsType(source, R.id.cur_login_type_tv, "field 'mCurLoginTypeTv'", TextView.class);
        target.mAcceptCb = Utils.findRequiredViewAsType(source, R.id.accept_cb, "field 'mAcceptCb'", CheckBox.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mScrollView'", ScrollView.class);

        // The mode-switch, agreement and privacy views have no fields; they are looked up only to
        // attach click listeners.
        view = Utils.findRequiredView(source, R.id.change_login_layout, "method 'onViewClicked'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onViewClicked'");
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind after target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call throws at the check
        // above.
        this.target = null;

        target.mPhoneLineView = null;
        target.mCodeLineView = null;
        target.mInvitationLineView = null;
        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mInvitationCodeEt = null;
        target.mInvitationCodeLayout = null;
        target.mSendCodeTv = null;
        target.mLoginBtn = null;
        target.mLoginTypeTv = null;
        target.mCurLoginTypeTv = null;
        target.mAcceptCb = null;
        target.mScrollView = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding a reference to it after unbind.
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f090462.setOnClickListener(null);
        view7f090462 = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f090364.setOnClickListener(null);
        view7f090364 = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
    }
}
