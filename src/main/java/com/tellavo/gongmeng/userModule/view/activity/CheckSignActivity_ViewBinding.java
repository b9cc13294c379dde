/*
 * Connects CheckSignActivity's WebView field and back button to the layout. The constructors find
 * both by id under the given root and assign the WebView. They give the back button a debouncing
 * listener that calls onViewClicked. unbind clears the WebView field and the listener, and throws
 * if the bindings were already cleared.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CheckSignActivity_ViewBinding implements Unbinder {
    private CheckSignActivity target;

    private View backIvView;

    @UiThread
    public CheckSignActivity_ViewBinding(CheckSignActivity target) {
        // The window's decor view is used as the search root, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckSignActivity_ViewBinding(final CheckSignActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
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
        CheckSignActivity target = this.target;
        // A null target marks an earlier unbind, and this guard turns a repeat call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
