/*
 * Process-wide event bus: a single serialized PublishSubject carries every event, and subscribers
 * filter it by class. Posts from other threads are handed to the main looper, and each
 * subscription is tied to an Activity or Fragment so that it ends at DESTROY.
 */
package com.tellavo.gongmeng.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 描述：事件总线，事件在主线程发给订阅者，订阅随页面销毁解除
 */
public class RxBus {

    /**
     * volatile makes the double-checked locking in get() publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus mInstance;

    /**
     * A PublishSubject sends each event only to current subscribers, and nothing is replayed to
     * later ones. toSerialized keeps concurrent onNext calls in order.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RxBus() {
    }

    public static RxBus get() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送事件（非主线程发送的转到主线程）
     */
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mSubject.onNext(event);
        } else {
            // A post from a background thread is queued on the main looper and reaches subscribers
            // later, not before post returns.
            mHandler.post(() -> mSubject.onNext(event));
        }
    }

    /**
     * 接收某类事件，Activity 销毁时解除
     */
    public <T> Observable<T> toObservable(RxAppCompatActivity activity, Class<T> eventType) {
        // ofType passes events that are instances of eventType, subclasses included.
        // bindUntilEvent completes the stream when the Activity is destroyed.
        return mSubject.ofType(eventType).compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 接收某类事件，Fragment 销毁时解除
     */
    public <T> Observable<T> toObservable(RxFragment fragment, Class<T> eventType) {
        return mSubject.ofType(eventType).compose(fragment.<T>bindUntilEvent(FragmentEvent.DESTROY));
    }
}
