/*
 * Drives the settings screen. The constructor shows the installed version name, checks the server
 * version without a dialog and shows the external cache size. The fetched VersionBean is kept so a
 * later onUpdate can compare without a second request. logout calls the server and then makes the
 * view quit.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.userModule.contract.SettingContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private UserInfoApi mApi;
    /**
     * Last version answer from the server; null until the first getVersion response passes the
     * result-code filter.
     */
    private VersionBean mVersionBean;

    public SettingPresenter(SettingContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);

        try {
            // The label is "V" plus versionName; a missing package only logs the stack trace and
            // leaves the label unset.
            mView.setVersionsTv("V" + MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        checkUpdate(false);
        // Size of the app's external cache directory, turned into a display string by
        // FileUtil.fileLengthTransform.
        long length = FileUtil.getFileSize(MyApplication.getInstance().getExternalCacheDir());
        mView.showCache(FileUtil.fileLengthTransform(length));
    }

    @Override
    public void logout() {
        // forceQuit runs on a successful response and also in onError, so the user leaves the
        // session even when the call fails.
        mApi.logout(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mView.forceQuit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.forceQuit();
                    }
                });
    }

    /**
     * isShowTips picks the reply: true goes through compareVersions to a dialog or an up-to-date
     * toast, false only shows the lighter update tip, and only when an update exists.
     */
    public void checkUpdate(boolean isShowTips) {
        mApi.getVersion("android").compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<VersionBean>(mView) {
                    @Override
                    protected void onNextX(VersionBean versionBean) {
                        mVersionBean = versionBean;
                        if (isShowTips) {
                            compareVersions();
                        } else {
                            try {
                                PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
                                // Compares the integer versionCode with the server's
                                // privateVersion, not versionName; installed 12 against server 13
                                // shows the tip, 13 against 13 shows nothing.
                                if (packageInfo.versionCode < versionBean.getResult().getPrivateVersion()) {
                                    mView.showUpdateTips();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onUpdate() {
        // Before any cached answer exists the fetch runs with tips on, so the user still gets the
        // dialog or toast once it arrives.
        if (mVersionBean == null) {
            checkUpdate(true);
        } else {
            compareVersions();
        }
    }

    private void compareVersions() {
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            if (packageInfo.versionCode < mVersionBean.getResult().getPrivateVersion()) {
                mView.showVersionDialog(mVersionBean.getResult());
            } else {
                mView.showToast("当前已是最新版本");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
