/*
 * Shows the privacy agreement by loading an HTML file bundled in the app's assets into a WebView;
 * the back button's handler just closes the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.webkit.WebView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

/**
 * 隐私协议
 */

public class PrivacyProtocolActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy_protocol;
    }

    @Override
    protected void initData() {
        final WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/privacyProtocol.htm");
    }

    public void onViewClicked() {
        finish();
    }
}
