/*
 * Runs the sign-in screen for one order. The constructor reads "orderId" from the arguments, ticks
 * a clock every second, sets up an AMap location client for sign-in, asks for location permission
 * and loads today's sign-in record. Each successful fix is stored in mLocationAddress, which
 * onSignIn sends with the user and order ids. A successful sign-in posts EventMsg 1034, the event
 * SignInRecordPresenter listens for to mark today as signed.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.Manifest;
import android.animation.ValueAnimator;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.SignInResultBean;
import com.tellavo.gongmeng.userModule.contract.SignInContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignInPresenter implements SignInContract.Presenter {
    private SignInContract.View mView;
    private RxFragment mRxFragment;
    private OrderCenterApi mApi;
    private AMapLocationClient mAMapLocationClient;

    private String mOrderId;
    /**
     * Address from the last successful fix; null until one arrives, and kept rather than cleared
     * when a later fix fails.
     */
    private String mLocationAddress;

    public SignInPresenter(SignInContract.View view, RxFragment rxFragment, Bundle data){
        mView=view;
        mRxFragment=rxFragment;
        mApi=RetrofitHelper.getClient().create(OrderCenterApi.class);

        mOrderId=data.getString("orderId");

        // An initial delay of 0 fires the first tick at once, so the time shows without a
        // one-second wait; bindUntilEvent(DESTROY) stops the ticking with the fragment.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(aLong -> view.updateTime(DateUtils.parse("HH:mm:ss", Calendar.getInstance().getTimeInMillis())));
        mAMapLocationClient = new AMapLocationClient(MyApplication.getInstance());
        AMapLocationClientOption aMapLocationClientOption=new AMapLocationClientOption();
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mAMapLocationClient.setLocationOption(aMapLocationClientOption);

        // A null location or any error code goes to locationFailed; otherwise the address is saved
        // and shown.
        mAMapLocationClient.setLocationListener(aMapLocation -> {
            if(aMapLocation!=null && aMapLocation.getErrorCode()==AMapLocation.LOCATION_SUCCESS){
                mLocationAddress=aMapLocation.getAddress();
                view.updateAddress(mLocationAddress);
            }else {
                view.locationFailed();
            }
        });

        mRxFragment.lifecycle()
                .filter(event -> event == FragmentEvent.DESTROY)
                .take(1)
                .subscribe(event -> {
                    mAMapLocationClient.stopLocation();
                    mAMapLocationClient.onDestroy();
                });

        startLocation();

        // Requests today's record with the date formatted as yyyy/MM/dd; only the first entry of a
        // non-empty result is shown, and an empty list leaves the view unchanged.
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getSignInRecord(MyApplication.getInstance().getUserId_2(), DateUtils.parse("yyyy/MM/dd",DateUtils.setZeroTimeStamp2(Calendar.getInstance().getTimeInMillis())))
                .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<SignInRecordBean>(mView){
                    @Override
                    protected void onNextX(SignInRecordBean signInRecordBean) {
                        if(!Tools.listIsEmpty(signInRecordBean.getResult())){
                            mView.updateRecord(signInRecordBean.getResult().get(0));
                        }
                    }
                });
    }

    @Override
    public void startLocation() {
        // When permission is granted the client is stopped before being started, so a repeated
        // call restarts any request already running.
        AndPermission.with(mRxFragment).requestCode(1002).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, List<String> list) {
                        mAMapLocationClient.stopLocation();
                        mAMapLocationClient.startLocation();
                    }

                    @Override
                    public void onFailed(int i, List<String> list) {
                        // On denial the view shows the failure and a dialog sends the user to
                        // system settings, with request code 1000.
                        mView.locationFailed();
                        AndPermission.defaultSettingDialog(mRxFragment, 1000).show();
                    }
                }).start();
    }

    @Override
    public void onDownSignIn(boolean flag) {
        ValueAnimator animator;
        // flag true grows the shadow width from 142 to 148 dp, false shrinks it back; the height
        // stays at 120 dp and each frame goes to the view over 150 ms.
        if(flag){
            animator=ValueAnimator.ofInt(DisplayUtil.dip2px(142), DisplayUtil.dip2px(148));
        }else {
            animator=ValueAnimator.ofInt(DisplayUtil.dip2px(148), DisplayUtil.dip2px(142));
        }
        animator.setDuration(150);
        animator.addUpdateListener(animation -> mView.changeShadowView((Integer) animation.getAnimatedValue(),DisplayUtil.dip2px(120)));
        animator.start();
    }

    @Override
    public void onSignIn() {
        // mLocationAddress is passed as it stands, so a sign-in before the first fix passes null
        // as the address.
        mApi.signIn(MyApplication.getInstance().getUserId_2(),mOrderId,mLocationAddress)
                .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<SignInResultBean>(mView){
                    @Override
                    protected void onNextX(SignInResultBean signInResultBean) {
                        RxBus.get().post(new EventMsg(1034, ""));
                        mView.signInSucceed(signInResultBean);
                    }
                });
    }

}
