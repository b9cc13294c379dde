/*
 * Wires BusinessAccountFragment to its layout through ButterKnife. The constructor finds six
 * display views and the Next button, stores them in the fragment's fields, and gives five
 * clickable views a debouncing listener. Each of these listeners forwards to onViewClicked, which
 * switches on the view id. unbind undoes this once: it nulls the fields, removes the listeners,
 * and throws if it is called a second time.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class BusinessAccountFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private BusinessAccountFragment target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view2131296976;
    private View view2131296767;
    private View view2131297326;
    private View view2131297333;
    private View view2131297330;

    public BusinessAccountFragment_ViewBinding(final BusinessAccountFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when a required view is
        // missing or has the wrong type.
        target.mAccountIv = Utils.findRequiredViewAsType(source, R.id.account_iv, "field 'mAccountIv'", ImageView.class);
        target.mEnterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'mEnterpriseNameTv'", TextView.class);
        target.mBankCardNumEt = Utils.findRequiredViewAsType(source, R.id.bank_card_num_et, "field 'mBankCardNumEt'", EditText.class);
        target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
        target.mBranchTv = Utils.findRequiredViewAsType(source, R.id.branch_tv, "field 'mBranchTv'", TextView.class);
        // next_btn is both a field and a click target, so it is looked up plainly and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
        view2131296976 = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap on
        // Next sends one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The four layout rows have no field; they are bound only to forward clicks.
        view = Utils.findRequiredView(source, R.id.image_layout, "method 'onViewClicked'");
        view2131296767 = view;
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

        view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_branch_layout, "method 'onViewClicked'");
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessAccountFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest of the teardown makes any later unbind call throw.
        this.target = null;

        target.mAccountIv = null;
        target.mEnterpriseNameTv = null;
        target.mBankCardNumEt = null;
        target.mBankNameTv = null;
        target.mCityTv = null;
        target.mBranchTv = null;
        target.mNextBtn = null;

        // Removing the listeners drops the views' references to the fragment once bindings are
        // cleared.
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
    }
}
