/*
 * Shows the sign-in time and counts down on the confirm label, then closes itself after about
 * three seconds. The countdown subscription lives in mDisposable, and every dismissal disposes it
 * through a wrapped dismiss listener. Tapping confirm closes the dialog early.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.common.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SignInSucceedDialog extends BaseDialog {

    String mTime;
    TextView mConfirmTv;

    public SignInSucceedDialog(Context context, String time) {
        super(context);
        mTime = time;
        // Passing null still installs the wrapper, so the countdown is disposed even if the caller
        // never sets a listener.
        setOnDismissListener(null);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_sign_in_succeed);
    }

    @Override
    public void initView() {
        TextView timeTv = findViewById(R.id.time_tv);
        mConfirmTv = findViewById(R.id.confirm_tv);
        timeTv.setText(mTime);

        // intervalRange(0, 4, 0, 1s) emits 0 at once and then 1, 2 and 3 a second apart. The label
        // therefore reads 3s, 2s, 1s and 0s before onComplete dismisses.
        Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The subtraction runs before the string join, so aLong 0 gives 3 followed
                        // by the suffix, not "30".
                        mConfirmTv.setText(3 - aLong + "s自动关闭");
                    }

                    // Errors are ignored, so the label simply stops changing and the dialog stays
                    // until the user taps.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
        mConfirmTv.setOnClickListener(v -> {
            dismiss();
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(dialog -> {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        });
    }

    /**
     * Assigned in onSubscribe, so it is null until initView subscribes; both disposal sites check
     * for that.
     */
    Disposable mDisposable;

}
