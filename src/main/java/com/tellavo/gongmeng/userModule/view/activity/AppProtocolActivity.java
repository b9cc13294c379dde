/*
 * Displays the app protocol page bundled in the app's assets in a WebView, and closes when the
 * back button is tapped.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.webkit.WebView;

import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

public class AppProtocolActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_app_protocol;
    }

    @Override
    protected void initData() {
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/appProtocol.htm");
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
