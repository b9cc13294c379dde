/*
 * Shows one news article in a WebView. The page address comes from the launching intent, with the
 * news id and the current user id appended as query parameters. The presenter is built from the
 * same intent, and the back icon closes the screen.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.mainModule.contract.NewsInfoContract;
import com.tellavo.gongmeng.mainModule.presenter.NewsInfoPresenter;

import java.text.MessageFormat;

/**
 * 新闻详情
 */
public class NewsInfoActivity extends BaseActivity implements NewsInfoContract.View {
    @BindView(R.id.web_view)
    WebView mWebView;

    NewsInfoContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initData() {
        mPresenter = new NewsInfoPresenter(this, this, getIntent());

        String newsId = getIntent().getStringExtra("newsId");
        // MessageFormat puts the news id into {0} and the user id into {1}. For example, a newsUrl
        // of /news with id 7 loads /news?newsId=7&userId= followed by the user id.
        String url = getIntent().getStringExtra("newsUrl") + "?newsId={0}&userId={1}";

        //详情页
        mWebView.setWebViewClient(new WebViewClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser; the page also gets JavaScript enabled.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(MessageFormat.format(url, newsId, MyApplication.getInstance().getUserId_2()));
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
