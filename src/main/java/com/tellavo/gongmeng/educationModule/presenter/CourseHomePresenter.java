/*
 * Shows the guide when the Intent's isFirstSelect extra is true, and closes the screen when bus
 * event 1019 arrives. The bus subscription is scoped with the activity passed in.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.educationModule.contract.CourseHomeContract;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CourseHomePresenter implements CourseHomeContract.Presenter {

    private CourseHomeContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    public CourseHomePresenter(CourseHomeContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        this.mView = view;
        this.mRxAppCompatActivity = rxAppCompatActivity;

        if (intent.getBooleanExtra("isFirstSelect", false)) {
            mView.showGuide();
        }

        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class)
                .subscribe(msg -> {
                    // Any other event type is ignored.
                    if (msg.getMsgType() == 1019) {
                        mView.close();
                    }
                });
    }
}
