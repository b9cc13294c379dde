/*
 * Settings screen. It shows the version text, the update marker and the cache size as
 * SettingPresenter reports them through the view callbacks, and turns each tapped row into an
 * action. Logout goes through a confirmation dialog that calls back into the presenter, and
 * version taps ask the presenter to check for updates. Cache clearing is done locally. Account
 * cancellation fetches a support phone number from the server and offers to dial it, and close
 * lets the presenter end the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.VersionUpdateDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.SettingContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.AboutBean;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;
import com.tellavo.gongmeng.userModule.presenter.SettingPresenter;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    TextView mVersionTv;
    TextView mCacheSizeTv;

    SettingContract.Presenter mPresenter;

    private ConfirmDialog mLogoutDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        mPresenter = new SettingPresenter(this, this);
        // Built once and reused for every tap; confirming runs the presenter's logout.
        mLogoutDialog = new ConfirmDialog(mContext, "确认退出", "退出后不会删除任何历史数据，下次登陆依然可以使用本账号。", () -> mPresenter.logout());
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.logout_tv:
                mLogoutDialog.show();
                break;
            case R.id.version_layout:
                mPresenter.onUpdate();
                break;
            case R.id.clear_cache_layout:
                // Deletes the external cache directory, then shows 0MB directly instead of
                // measuring the size again.
                FileUtil.deleteFile(getExternalCacheDir());
                showToast("清理完成");
                mCacheSizeTv.setText("0MB");
                break;
            case R.id.about_layout:
                startActivity(mContext, AboutActivity.class);
                break;
            case R.id.protocol_layout:
                startActivity(mContext, AppProtocolActivity.class);
                break;
            case R.id.privacy_policy_layout:
                startActivity(mContext, PrivacyProtocolActivity.class);
                break;
            case R.id.logout_account_layout:
                // Requests the about information on every tap. Responses that
                // ServiceErrorHandler.handlerCode rejects are filtered out, so no dialog appears
                // for them.
                RetrofitHelper.getClient().create(UserInfoApi.class)
                        .getAbout()
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<AboutBean>(this) {
                            @Override
                            protected void onNextX(AboutBean bean) {
                                // A new centered dialog is created for each response, and its
                                // confirm action uses the number from that same response.
                                ConfirmDialog mLogoutAccountDialog = new ConfirmDialog(mContext, "注销账号", "请致电客服注销 " + bean.getData().getContactNumber(), Gravity.CENTER,
                                        "取消", "呼叫", () -> {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // so no call permission is needed and the user still places
                                    // the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + bean.getData().getContactNumber());
                                    intent.setData(data);
                                    startActivity(intent);
                                });
                                mLogoutAccountDialog.show();
                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setVersionsTv(String code) {
        mVersionTv.setText(code);
    }

    @Override
    public void showVersionDialog(VersionBean.ResultBean bean) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(mContext, bean.getType(), bean.getPublicVersion(), bean.getContent(), bean.getAppUrl());
        dialog.show();
    }

    @Override
    public void showUpdateTips() {
        // Reveals the update marker; nothing in this class hides it again.
        findViewById(R.id.update_tips_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCache(String size) {
        // A zero size ("0MB", "0.00MB") is shown as 0MB; any other size is shown unchanged.
        if (size.matches("[0.]+\\D*")) {
            mCacheSizeTv.setText("0MB");
        } else {
            mCacheSizeTv.setText(size);
        }
    }
}
