/*
 * Connects WithdrawActivity's annotated fields to its layout views and sends clicks from six views
 * to onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root to search. Each click goes through a DebouncingOnClickListener
 * before reaching the activity. unbind clears the fields, removes the listeners, and throws if
 * called a second time.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131296540;
    private View view2131297326;
    private View view2131297151;
    private View view2131296324;
    private View view2131296351;
    private View view2131296274;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'mLogoIv'", ImageView.class);
        target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
        target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
        target.mErrorTipsTv = Utils.findRequiredViewAsType(source, R.id.error_tips_tv, "field 'mErrorTipsTv'", TextView.class);
        // confirm_btn is both a field and a click target, so it is found once, then cast and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
        view2131296540 = view;
        // Taps are routed through a debouncing listener, so onViewClicked gets the tapped view and
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAcceptCb = Utils.findRequiredViewAsType(source, R.id.accept_cb, "field 'mAcceptCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onViewClicked'");
        view2131297151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_bank_layout, "method 'onViewClicked'");
        view2131297326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.accept_layout, "method 'onViewClicked'");
        view2131296274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mLogoIv = null;
        target.mBankNameTv = null;
        target.mAmountEt = null;
        target.mBalanceTv = null;
        target.mHintTv = null;
        target.mErrorTipsTv = null;
        target.mConfirmBtn = null;
        target.mAcceptCb = null;

        // Removing each listener drops the views' references to the activity.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
        view2131296274.setOnClickListener(null);
        view2131296274 = null;
    }
}
