/*
 * Fragment base mirroring BaseActivity: onCreateView inflates getContentViewId without attaching
 * it and binds views, then onViewCreated calls initData. Every IBaseView call is forwarded to the
 * host activity, which owns the toasts, dialogs and force-quit. Bindings are released in
 * onDestroyView, since the view can be recreated while the fragment lives on.
 */
package com.tellavo.gongmeng.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：设置布局、绑定控件、初始化数据；提示等交给宿主 Activity
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    /**
     * 宿主 Activity
     */
    public BaseActivity mContext;
    protected View mContentView;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        mContentView = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views.
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    @Override
    public void showToast(String msg) {
        mContext.showToast(msg);
    }

    @Override
    public void showToast(String msg, int duration) {
        mContext.showToast(msg, duration);
    }

    @Override
    public void showTips(String tips) {
        mContext.showTips(tips);
    }

    @Override
    public void showProgressDialog() {
        mContext.showProgressDialog();
    }

    @Override
    public void showProgressDialog(String tips) {
        mContext.showProgressDialog(tips);
    }

    @Override
    public void dismissProgressDialog() {
        // Unlike the other forwards, this one checks for null, so a call made before onAttach does
        // nothing.
        if (mContext != null) {
            mContext.dismissProgressDialog();
        }
    }

    @Override
    public void forceQuit() {
        mContext.forceQuit();
    }

    @Override
    public void onDestroyView() {
        // Unbinding is done with the view rather than the fragment, because onCreateView binds
        // again each time the view is recreated.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
