/*
 * Connects SignActivity to its layout. It stores the WebView in mWebView and makes the back icon
 * call the activity's no-argument onViewClicked, which checks the signing status before closing.
 * unbind clears both, once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    private View backIvView;

    public SignActivity_ViewBinding(SignActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments and serves only this icon.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws.
        this.target = null;

        target.mWebView = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
