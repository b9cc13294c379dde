/*
 * Shows and refreshes the signed-in user's profile on a fragment screen, using the user cached by
 * SharedPreferencesManager. The constructor shows the cached user right away and then listens on
 * the bus. Type 1001 shows the cached user again; types 1002, 1003, 1032, 1035 and 1036 refetch
 * the user from the server. getUserInfo merges server fields into the cached bean, saves it and
 * shows it. That keeps the cache and the screen in step after changes in work state, location or
 * any of those events.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.userModule.contract.MyContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class MyPresenter implements MyContract.Presenter {

    private MyContract.View mView;
    private RxFragment mRxFragment;
    private UserInfoApi mApi;

    public MyPresenter(MyContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        // The cached user is shown only when its info carries a non-empty nickname; otherwise the
        // view keeps its default content.
        if (userInfoBean != null && userInfoBean.getInfo() != null
                && !TextUtils.isEmpty(userInfoBean.getInfo().getNickName())) {
            mView.showUserInfo(userInfoBean);
        }

        RxBus.get().toObservable(mRxFragment, EventMsg.class)
                .subscribe(
                        eventMsg -> {
                            int msgType = eventMsg.getMsgType();
                            // Message types not listed below are ignored.
                            switch (msgType) {
                                case 1001:
                                    mView.showUserInfo(SharedPreferencesManager.getInstance().getUser());
                                    break;
                                case 1002:
                                case 1003:
                                case 1032:
                                case 1035:
                                case 1036:
                                    getUserInfo();
                                    break;
                            }
                        });
    }

    private void getUserInfo() {
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        // With no cached user there is no userId to query, so no request is made.
        if (userInfoBean == null) {
            return;
        }
        mApi.getUserInfo(
                userInfoBean.getUserId())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(mView) {
                    @Override
                    protected void onNextX(UserInfoBean baseBean) {
                        // Only info, real name and credit point are copied onto the cached bean.
                        // Its other fields stay as they were before it is saved and shown.
                        userInfoBean.setInfo(baseBean.getInfo());
                        userInfoBean.setRealName(baseBean.getRealName());
                        userInfoBean.setCreditPoint(baseBean.getCreditPoint());
                        SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                        mView.showUserInfo(userInfoBean);
                    }
                });
    }

    @Override
    public void onQualification() {
        // This expects a cached user that has info. A realNameStatus other than 1 shows the
        // real-name tips instead of starting qualification.
        if(SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() != 1) {
            mView.showRealNameTips();
        } else {
            mView.startQualification();
        }
    }

    @Override
    public void changeWorkerStatus() {
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        // The request asks for the opposite of the cached state: a workState of 0 sends "1", and
        // any other value sends "0".
        mApi.changeStatus(
                userInfoBean.getUserId(),
                userInfoBean.getInfo().getWorkState()==0 ? "1" : "0")
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // After the server accepts the change, the cached user is re-read and its
                        // workState flipped the same way (0 becomes 1, anything else becomes 0),
                        // so the next toggle sends the new opposite.
                        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
                        userInfoBean.getInfo().setWorkState(userInfoBean.getInfo().getWorkState()==0 ? 1 : 0);
                        SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                    }
                });
    }

    @Override
    public void changeLocation(final List<CityJsonBean> cityJsonBeanList) {
        // The list must have at least two entries. The name and code of the first and second
        // entries are sent, with each code turned into a string.
        mApi.changeLocation(
                MyApplication.getInstance().getUserId_2(),
                cityJsonBeanList.get(0).getName(),
                ""+cityJsonBeanList.get(0).getCode(),
                cityJsonBeanList.get(1).getName(),
                ""+cityJsonBeanList.get(1).getCode())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // The user is refetched so that the saved and displayed profile reflects
                        // what the server now holds.
                        getUserInfo();
                    }
                });
    }
}
