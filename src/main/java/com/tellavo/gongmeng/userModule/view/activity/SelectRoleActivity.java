/*
 * Lets the user choose between two roles and leaves the next step to SelectRolePresenter, which
 * calls back startMain, back or startSelectCity. The boss row sends role 0x1 and the worker row
 * sends 0x2.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.contract.SelectRoleContract;
import com.tellavo.gongmeng.userModule.presenter.SelectRolePresenter;

public class SelectRoleActivity extends BaseActivity implements SelectRoleContract.View {
    private SelectRoleContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_role;
    }

    @Override
    protected void initData() {
        // Must run before any tap, since onViewClicked uses mPresenter.
        mPresenter = new SelectRolePresenter(this, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boss_layout:
                mPresenter.selectRole(0x1);
                break;
            case R.id.worker_layout:
                mPresenter.selectRole(0x2);
                break;
        }
    }

    @Override
    public void startMain() {
        startActivity(mContext, MainActivity.class);
        finish();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void startSelectCity() {
        // Opens city selection in login mode, where its back button is hidden, and finishes this
        // screen so back navigation cannot return to the role choice.
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        intent.putExtra("startType", SelectCityActivity.START_LOGIN);
        intent.putExtra("title", "选择当前工作城市");
        startActivity(intent);
        finish();
    }
}
