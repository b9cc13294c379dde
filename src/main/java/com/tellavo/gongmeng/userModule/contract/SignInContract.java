/*
 * Declares the sign-in screen. The presenter starts location, reacts to the sign-in control being
 * pressed or released, and performs sign-in. The view updates the time and address, reports failed
 * location, recolours a shadow, and shows the current record or the sign-in result.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.SignInResultBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;

public interface SignInContract {

    interface View extends IBaseView{

        void updateTime(String timeStr);

        void updateAddress(String addressStr);

        void locationFailed();

        /**
         * Takes two colours for the shadow's start and end.
         */
        void changeShadowView(int startColor, int endColor);


        void updateRecord(SignInRecordBean.ResultBean resultBean);

        void signInSucceed(SignInResultBean bean);

    }

    interface Presenter {
        /**
         * isDown tells whether the sign-in control is currently pressed.
         */
        void onDownSignIn(boolean isDown);

        void onSignIn();

        void startLocation();
    }

    interface Model {
    }
}
