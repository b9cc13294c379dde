/*
 * Observer base for API calls made from an IBaseView. Whichever of onNext, onError or onComplete
 * comes first runs onFinish once, which dismisses the progress dialog and ends a refresh; onNext
 * then hands the value to onNextX. onError maps the exception to an action: code 10008 forces
 * logout, 65538 on a refresh view shows the empty state, and everything else becomes a toast
 * chosen by the exception type.
 */
package com.tellavo.gongmeng.common.service;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.base.IBaseView;

import org.apache.http.conn.ConnectTimeoutException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的公共处理：关闭进度框、结束刷新、把错误转成提示
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private IBaseView mView;
    /**
     * Makes onFinish run once, so onComplete after onNext does not finish a second time; each
     * instance therefore serves a single request.
     */
    private boolean mIsFinished;

    public BaseObserver(IBaseView view) {
        mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * 先结束刷新再交给 onNextX，onNextX 里设置的“没有更多数据”才不会被覆盖
     */
    @Override
    public void onNext(T t) {
        onFinish();
        onNextX(t);
    }

    protected abstract void onNextX(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Runs before the branches, so RefreshHelper has recorded whether a load-more was pending
        // by the time showEmptyView reads it.
        onFinish();
        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            // Timeouts are turned into a ServiceException so they take the message branch below.
            e = new ServiceException(65539, "连接服务器超时");
        }
        String message;
        if (e instanceof ServiceException) {
            ServiceException se = (ServiceException) e;
            if (se.getCode() == 10008) {
                mView.forceQuit();
                return;
            }
            // On a page without a refresh list, an empty result falls through and its message is
            // shown as a toast.
            if (se.getCode() == 65538 && mView instanceof IBaseRefreshView) {
                ((IBaseRefreshView) mView).showEmptyView();
                return;
            }
            message = se.getMsg();
        } else if (e instanceof UnknownHostException) {
            message = "连接错误";
        } else if (e instanceof ConnectException) {
            message = "连接不到服务器";
        } else if (e instanceof HttpException) {
            // The message includes the HTTP status; for example, 500 gives "服务器错误（500）".
            message = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof MalformedJsonException || e instanceof JsonParseException
                || e instanceof NumberFormatException || e instanceof ClassCastException) {
            // Gson, number and cast failures all show the same parse-error message.
            message = "返回数据解析错误";
        } else {
            message = "未知错误";
        }
        mView.showToast(message);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    private void onFinish() {
        if (mIsFinished) {
            return;
        }
        mIsFinished = true;
        mView.dismissProgressDialog();
        if (mView instanceof IBaseRefreshView) {
            ((IBaseRefreshView) mView).finishRefresh();
        }
    }
}
