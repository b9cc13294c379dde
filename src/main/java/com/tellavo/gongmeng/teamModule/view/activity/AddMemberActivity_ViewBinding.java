/*
 * Looks up the AddMemberActivity views by id, stores them in the activity's fields, and routes
 * clicks on the clear and back icons to onViewClicked; unbind undoes all of it. Every lookup is
 * required, so the activity's layout must already be set and contain each id.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the clear icon and the back icon.
     */
    private View view7f0900fb;
    private View view7f09005f;

    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        // Without an explicit root, the window's decor view is searched, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        // The clear icon is both a field and a click target, so it is looked up once and then cast
        // to ImageView.
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
        target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
        view7f0900fb = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop referencing its views after unbinding.
        target.mPhoneEt = null;
        target.mClearIv = null;
        target.mRecordTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
    }
}
