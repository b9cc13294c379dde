/*
 * Connects SettingActivity to its layout. It stores the version and cache-size texts in the
 * activity's fields and attaches a debounced click listener to each of the eight rows and buttons.
 * All of them forward to the activity's onViewClicked(View), which switches on the view ID. Each
 * clickable view is kept in its own field only so that unbind can remove its listener later. A new
 * row needs its lookup, listener and field here plus a matching case in the activity.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These fields hold the clickable views between bind and unbind; the activity itself keeps no
     * reference to them.
     */
    private View versionLayoutView;

    private View clearCacheLayoutView;

    private View aboutLayoutView;

    private View protocolLayoutView;

    private View privacyPolicyLayoutView;

    private View logoutAccountLayoutView;

    private View backIvView;

    private View logoutTvView;

    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Searches from the decor view, so the IDs are resolved across the whole window hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Required lookups: a missing ID, or a view of another type, fails here with the field
        // name in the message.
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
        target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.version_layout, "method 'onViewClicked'");
        versionLayoutView = view;
        // These rows get only a listener and no field, because the activity reacts to them solely
        // by their ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onViewClicked'");
        clearCacheLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_layout, "method 'onViewClicked'");
        aboutLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_layout, "method 'onViewClicked'");
        protocolLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "method 'onViewClicked'");
        privacyPolicyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_account_layout, "method 'onViewClicked'");
        logoutAccountLayoutView = view;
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
        view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
        logoutTvView = view;
        // The same debouncing applies, so a rapid double tap on logout reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and cleared first, so a repeated unbind throws and this object stops
        // referencing the activity.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersionTv = null;
        target.mCacheSizeTv = null;

        // Listeners are removed before the fields are dropped, so the views stop holding anonymous
        // listeners that reference the activity.
        versionLayoutView.setOnClickListener(null);
        versionLayoutView = null;
        clearCacheLayoutView.setOnClickListener(null);
        clearCacheLayoutView = null;
        aboutLayoutView.setOnClickListener(null);
        aboutLayoutView = null;
        protocolLayoutView.setOnClickListener(null);
        protocolLayoutView = null;
        privacyPolicyLayoutView.setOnClickListener(null);
        privacyPolicyLayoutView = null;
        logoutAccountLayoutView.setOnClickListener(null);
        logoutAccountLayoutView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        logoutTvView.setOnClickListener(null);
        logoutTvView = null;
    }
}
