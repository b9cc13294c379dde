/*
 * Sets SelectTeamActivity's recycler view field and sends clicks on the submit button and back
 * icon to onViewClicked through debouncing listeners. Both clickable views are kept in this
 * object's own fields so unbind can detach their listeners. unbind also clears the activity's
 * field and throws if called a second time.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SelectTeamActivity_ViewBinding implements Unbinder {
    private SelectTeamActivity target;

    private View view2131297466;
    private View view2131296351;

    public SelectTeamActivity_ViewBinding(SelectTeamActivity target) {
        // The decor view is the search root for every id looked up below.
        this(target, target.getWindow().getDecorView());
    }

    public SelectTeamActivity_ViewBinding(final SelectTeamActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The submit button has no field in the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        view2131297466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        SelectTeamActivity target = this.target;
        // Guards against a second unbind after the references have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
