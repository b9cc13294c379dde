/*
 * Base for screens: onCreate sets the layout from getContentViewId, binds views with ButterKnife
 * and then calls initData, so subclasses can use bound views there. It implements IBaseView with
 * toasts, a tips dialog and one reused progress dialog. It switches fragments inside a container
 * by hiding the current one rather than replacing it. forceQuit clears the saved user and restarts
 * at the login screen in a new task, and onDestroy dismisses the progress dialog and unbinds the
 * views.
 */
package com.tellavo.gongmeng.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.tellavo.gongmeng.common.dialog.common.ProgressDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定控件、初始化数据，并提供提示、进度框与 Fragment 切换
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    /**
     * Set to this activity at the start of onCreate, before any subclass code runs.
     */
    protected Context mContext;
    /**
     * 当前显示的 Fragment
     */
    protected Fragment mCurFragment;

    private Unbinder mUnbinder;
    /**
     * Created on the first showProgressDialog call and reused afterwards, so each activity has at
     * most one.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
        // Runs last, so subclasses see bound views here.
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 在容器中显示 fragment，隐藏当前的
     */
    public void showFragment(int containerId, Fragment fragment) {
        // Asking for the fragment already on screen is a no-op, so no empty transaction is
        // committed.
        if (fragment == mCurFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurFragment != null) {
            // The old fragment is hidden, not removed, so its view and state are kept for
            // switching back.
            transaction.hide(mCurFragment);
        }
        // A fragment added earlier is only shown again, and a new one is added to containerId.
        // Example: tabs A, then B, then A again; the second A is shown, not added twice.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Allows the commit after onSaveInstanceState instead of throwing, though the change may
        // then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        mCurFragment = fragment;
    }

    /**
     * 隐藏所有 fragment
     */
    public void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        // With nothing current, the next showFragment hides nothing before showing its fragment.
        mCurFragment = null;
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(String msg, int duration) {
        // The application context keeps the toast from holding a reference to this activity.
        Toast.makeText(getApplicationContext(), msg, duration).show();
    }

    @Override
    public void showTips(String tips) {
        // No dialog is shown while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            new TipsDialog(this, "提示", tips).show();
        }
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showProgressDialog(String tips) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // A dialog that is already visible keeps its text; a second call with different tips does
        // not update it.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show(tips);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void forceQuit() {
        // The dialog is closed before finish so its window does not outlive the activity. The user
        // is cleared before the login screen opens. NEW_TASK with CLEAR_TASK removes every
        // existing activity from the task.
        dismissProgressDialog();
        SharedPreferencesManager.getInstance().clearUser();
        MyApplication.getInstance().quit();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is closed while the activity still
        // exists.
        dismissProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
