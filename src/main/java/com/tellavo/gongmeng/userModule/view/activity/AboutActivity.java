/*
 * Loads contact details through getAbout and shows the phone number, WeChat account and email. A
 * tap then dials the number, copies the account or email to the clipboard, or opens the agreement
 * or privacy screen. The loaded data is kept in mAboutBean, and the three contact actions do
 * nothing until the request has succeeded.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.AboutBean;

public class AboutActivity extends BaseActivity {

    TextView mPhoneTv;
    TextView mWechatTv;
    TextView mEmailTv;

    /**
     * This stays null until onNextX runs, and the contact branches of onViewClicked check it
     * before using it.
     */
    AboutBean.DataBean mAboutBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // The filter passes to onNextX only those responses that ServiceErrorHandler.handlerCode
        // accepts.
        RetrofitHelper.getClient().create(UserInfoApi.class).getAbout()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AboutBean>(this) {
                    @Override
                    protected void onNextX(AboutBean data) {
                        mAboutBean = data.getData();
                        mPhoneTv.setText(mAboutBean.getContactNumber());
                        mWechatTv.setText(mAboutBean.getWxMpAccount());
                        mEmailTv.setText(mAboutBean.getEmail());
                    }
                });
    }

    /**
     * The view binding class routes clicks from six views here, and this method picks the action
     * by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.phone_layout:
                if (mAboutBean == null) break;
                // ACTION_DIAL opens the dialer with the number filled in, so no call starts unless
                // the user places it.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mAboutBean.getContactNumber());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.wechat_layout:
                if (mAboutBean == null) break;
                // The WeChat account replaces the current clipboard text, and a toast confirms the
                // copy.
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setText(mAboutBean.getWxMpAccount());
                showToast("复制成功");
                break;
            case R.id.email_layout:
                if (mAboutBean == null) break;
                // The email is copied the same way as the WeChat account, with the same
                // confirmation toast.
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(mAboutBean.getEmail());
                showToast("复制成功");
                break;
            case R.id.user_agreement_tv:
                startActivity(mContext, AppProtocolActivity.class);
                break;
            case R.id.privacy_tv:
                startActivity(mContext, PrivacyProtocolActivity.class);
                break;
        }
    }
}
