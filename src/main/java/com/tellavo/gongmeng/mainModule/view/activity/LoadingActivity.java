/*
 * Start screen that closes itself when the launch only brings an existing task to the front.
 * Otherwise it hands control to LoadingPresenter, which calls back startMain or startLogin. Each
 * route opens its screen and finishes this one, and every finish plays the
 * activity_in_anim/activity_out_anim transition.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.content.Intent;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.mainModule.contract.LoadingContract;
import com.tellavo.gongmeng.mainModule.presenter.LoadingPresenter;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;

/**
 * 功能描述: 启动页面
 */
public class LoadingActivity extends BaseActivity implements LoadingContract.View {

    private LoadingContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initData() {
        // 表示app进入前台运行
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // On this path no presenter is created, so neither route runs.
            finish();
            return;
        }
        mPresenter = new LoadingPresenter(this, this);
    }

    @Override
    public void startMain() {
        startActivity(mContext, MainActivity.class);
        finish();
    }

    @Override
    public void startLogin() {
        startActivity(mContext, LoginActivity.class);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim);
    }
}
