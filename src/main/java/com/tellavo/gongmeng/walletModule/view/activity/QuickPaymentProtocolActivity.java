/*
 * Shows a protocol page bundled with the app in a web view and closes when the back button is
 * tapped.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

public class QuickPaymentProtocolActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quick_payment;
    }

    @Override
    protected void initData() {
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/quickPaymentProtocol.htm");
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
