/*
 * Connects AddAddressActivity to its layout. The constructor looks up five input views into the
 * activity's fields and routes clicks on the district row, submit button and back icon to
 * onViewClicked through debouncing listeners. unbind reverses all of this. The single-argument
 * constructor uses the window's decor view as the lookup root, so it must run after the content
 * view is set, and a required view missing from the layout makes the lookup fail.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private AddAddressActivity target;

    /**
     * These references are kept only so unbind can detach their listeners.
     */
    private View selectCityLayoutView;
    private View submitBtnView;
    private View backIvView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        // The description string only labels the lookup in the failure message if the id is absent
        // or the view has the wrong type.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mCityTv'", TextView.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        target.mDefaultAddressSwitch = Utils.findRequiredViewAsType(source, R.id.default_address_switch, "field 'mDefaultAddressSwitch'", Switch.class);

        View view;
        view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
        selectCityLayoutView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap on submit yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        submitBtnView = view;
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
        AddAddressActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mCityTv = null;
        target.mAddressEt = null;
        target.mDefaultAddressSwitch = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach back to it.
        selectCityLayoutView.setOnClickListener(null);
        selectCityLayoutView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
