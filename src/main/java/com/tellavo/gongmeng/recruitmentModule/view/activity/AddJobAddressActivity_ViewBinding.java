/*
 * Connects the job-address screen to its activity. It looks up the district label and the address
 * input by id, and routes clicks on back, the region row and submit to onViewClicked through
 * debouncing listeners. unbind undoes all of this once; a second call throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class AddJobAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which makes a second unbind throw.
     */
    private AddJobAddressActivity target;

    /**
     * The three views with click listeners, kept so unbind can detach them.
     */
    private View viewBackIv;
    private View viewSelectCityLayout;
    private View viewSubmitBtn;

    /**
     * All five ids must exist in source's tree, and the two fields must be of the stated classes,
     * or the lookup fails naming the field or method.
     */
    public AddJobAddressActivity_ViewBinding(final AddJobAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mCityTv'", TextView.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back, region row and submit all reach the same handler, which switches on the
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_city_layout, "method 'onViewClicked'");
        viewSelectCityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        viewSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddJobAddressActivity target = this.target;
        // Reading into a local first keeps the activity reachable for the clearing below after the
        // field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityTv = null;
        target.mAddressEt = null;

        // Listeners are removed before the references are dropped, since each one captures the
        // activity.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSelectCityLayout.setOnClickListener(null);
        viewSelectCityLayout = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
    }
}
