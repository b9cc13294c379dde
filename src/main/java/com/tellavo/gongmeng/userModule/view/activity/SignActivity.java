/*
 * Signing screen. It loads the contract page whose URL arrives in the signUrl extra into a
 * JavaScript-enabled WebView, and exposes itself to that page as the "android" object. A status
 * check runs when the page calls signSuccess, or when the user tries to leave while no contract
 * number is stored. The check asks the server for the user's info, and a non-empty contract number
 * is copied into the stored user before the screen finishes. The isRealNameStart extra decides
 * whether the next step opens an info screen or just returns RESULT_OK.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

/**
 * 签约协议
 */
public class SignActivity extends BaseActivity {

    WebView mWebView;

    UserInfoApi mUserInfoApi;

    /**
     * Set from the isRealNameStart extra; it stays false when the caller omits the extra.
     */
    boolean mIsFirstRealNameStart = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        String signUrl = getIntent().getStringExtra("signUrl");
        mIsFirstRealNameStart = getIntent().getBooleanExtra("isRealNameStart", false);

        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets page script call android.signSuccess(). Only methods annotated with
        // JavascriptInterface are reachable from the page.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(signUrl);

        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    }

    @JavascriptInterface
    public void signSuccess() {
        // Interface methods are called on a WebView background thread, so the toast and the
        // request are moved to the UI thread.
        runOnUiThread(() -> {
            showToast("签约成功");
            queryStatus();
        });
    }

    /**
     * 查询合同签约状态
     */
    private void queryStatus() {
        mUserInfoApi.getUserInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onNextX(UserInfoBean bean) {
                        // Only the info and the real-name value are replaced in the stored user;
                        // its other saved fields stay as they were.
                        if (!TextUtils.isEmpty(bean.getInfo().getContractNo())) {// 已签约
                            UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
                            userInfoBean.setInfo(bean.getInfo());
                            userInfoBean.setRealName(bean.getRealName());
                            SharedPreferencesManager.getInstance().saveUser(userInfoBean);

                            if (mIsFirstRealNameStart) {
                                // In the real-name flow the next screen depends on isEnterprise;
                                // otherwise the caller gets RESULT_OK with no extras.
                                startActivity(mContext, userInfoBean.isEnterprise() ? EnterpriseCertificationInfoActivity.class : RealNameInfoActivity.class);
                            } else {
                                setResult(RESULT_OK);
                            }
                        }
                        // Finishes whether or not a contract number came back, so an unsigned user
                        // also leaves after the check.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    public void onViewClicked() {
        if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
            queryStatus();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
            queryStatus();
        } else {
            super.onBackPressed();
        }
    }
}
