/*
 * Binds only AppProtocolActivity's back button. It finds the view with id back_iv under the given
 * root and attaches a debouncing listener that calls onViewClicked. It keeps the view so unbind
 * can detach that listener later.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AppProtocolActivity_ViewBinding implements Unbinder {
    private AppProtocolActivity target;

    private View backIvView;

    @UiThread
    public AppProtocolActivity_ViewBinding(AppProtocolActivity target) {
        // The decor view is the root of the activity's whole window, so back_iv is found anywhere
        // in the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppProtocolActivity_ViewBinding(final AppProtocolActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppProtocolActivity target = this.target;
        // A null target means unbind has already run, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
