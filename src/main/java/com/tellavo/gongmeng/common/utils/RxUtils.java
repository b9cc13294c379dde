/*
 * Reactive transformers shared by requests: they run work on an IO thread, deliver results on the
 * Android main thread, and end the stream when the owning activity or fragment is destroyed.
 * commonSettingA and commonSettingF first swap the upstream for an error when no network is
 * connected, then apply scheduling and the lifecycle binding. They can also show a progress dialog
 * on the given view.
 */
package com.tellavo.gongmeng.common.utils;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：请求工具
 */
public class RxUtils {

    /**
     * 线程调度
     */

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn puts the upstream work on the IO pool, and observeOn moves every emission,
        // completion and error to the main thread, so subscribers may touch views.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //绑定声明周期
    public static <T> LifecycleTransformer<T> bindLifecycle(RxAppCompatActivity rxAppCompatActivity) {
        // Stops the stream when the activity reaches DESTROY, so no callbacks reach a destroyed
        // screen.
        return rxAppCompatActivity.<T>bindUntilEvent(ActivityEvent.DESTROY);
    }

    //通用设置A
    public static <T> ObservableTransformer<T, T> commonSettingA(IBaseView iBaseView,
                                                                 final RxAppCompatActivity rxAppCompatActivity,
                                                                 final boolean showProgressDialog) {
        // The dialog is shown on the calling thread as soon as the transformer is built, before
        // any subscription, and it is not hidden here.
        if (showProgressDialog) {
            iBaseView.showProgressDialog();
        }
        // The network check runs when compose applies this transformer, not on each subscribe. A
        // no-network error still passes through the scheduler, so onError arrives on the main
        // thread.
        return upstream -> checkNetWork(upstream)
                .compose(rxSchedulerHelper())
                .compose(rxAppCompatActivity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    //通用设置B
    public static <T> ObservableTransformer<T, T> commonSettingF(IBaseView iBaseView,
                                                                 final RxFragment rxFragment,
                                                                 final boolean showProgressDialog) {
        if (showProgressDialog) {
            iBaseView.showProgressDialog();
        }
        // Same chain as the activity version, ended by the fragment's DESTROY event.
        return upstream -> checkNetWork(upstream)
                .compose(rxSchedulerHelper())
                .compose(rxFragment.<T>bindUntilEvent(FragmentEvent.DESTROY));
    }


    private static <T> Observable<T> checkNetWork(Observable<T> upstream) {
        boolean checkNetworkIsOpened = Tools.checkNetworkIsOpened();
        // No exception is thrown here: a disconnected device turns the whole stream into an
        // onError carrying code 65537.
        return checkNetworkIsOpened ? upstream : Observable.error(new ServiceException(65537, "网络没有连接"));
    }

}
