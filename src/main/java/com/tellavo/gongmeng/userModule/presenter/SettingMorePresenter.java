/*
 * Presenter for the extra-settings screen; it holds the view and activity, and its only behaviour
 * is unsubscribe, which makes the view force-quit.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.userModule.contract.SettingMoreContract;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SettingMorePresenter implements SettingMoreContract.Presenter {
    private SettingMoreContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    public SettingMorePresenter(SettingMoreContract.View view,RxAppCompatActivity rxAppCompatActivity){
        mView=view;
        mRxAppCompatActivity=rxAppCompatActivity;
    }


    @Override
    public void unsubscribe() {
        mView.forceQuit();
    }
}
