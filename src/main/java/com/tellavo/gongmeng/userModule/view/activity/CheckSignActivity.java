/*
 * Loads the URL passed as "signUrl" in a WebView with JavaScript enabled. Closes either from the
 * back button or when the page's script calls signSuccess on the object exposed to it as
 * "android".
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

public class CheckSignActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_sign;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("signUrl");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called from page script on a WebView background thread rather than the UI thread; all it
     * does is finish the activity.
     */
    @JavascriptInterface
    public void signSuccess() {
        finish();
    }
}
