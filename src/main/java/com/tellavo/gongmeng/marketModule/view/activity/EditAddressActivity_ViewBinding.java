/*
 * Binds EditAddressActivity to its layout. The constructor looks up the six form views by id and
 * stores them in the activity's fields. It then hooks the select-city, submit, back and delete
 * views to onViewClicked through debouncing listeners. Each clicked view is kept in a field so
 * that unbind can detach its listener. unbind clears the activity's fields and those listeners,
 * and a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * Each of these holds one view whose click listener is set in the constructor, so that unbind
     * can remove it.
     */
    private View view2131297333;
    private View view2131297466;
    private View view2131296351;
    private View view2131296608;

    /**
     * With no view given, lookups start at the window's decor view, so the activity's content has
     * to be set before this runs.
     */
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mCityTv'", TextView.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        target.mDefaultAddressSwitch = Utils.findRequiredViewAsType(source, R.id.default_address_switch, "field 'mDefaultAddressSwitch'", Switch.class);
        target.mDefaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'mDefaultLayout'", LinearLayout.class);
        // The quoted text names the target method and appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
        view2131297333 = view;
        // Each tap is forwarded with the tapped view, and onViewClicked then chooses the action by
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        view2131297466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // The target is read into a local and the field is nulled first, so a second unbind fails
        // at once instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.mNameEt = null;
        target.mPhoneEt = null;
        target.mCityTv = null;
        target.mAddressEt = null;
        target.mDefaultAddressSwitch = null;
        target.mDefaultLayout = null;

        // Removing the listeners stops taps on these views from reaching the activity, and the
        // field is then cleared.
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
    }
}
