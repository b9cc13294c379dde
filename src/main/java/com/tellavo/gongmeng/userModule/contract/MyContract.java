/*
 * Declares the worker profile page's roles. The view shows user info, opens the qualification flow
 * and shows a real-name tip. The presenter handles qualification, changing the location from a
 * CityJsonBean list, and toggling the worker's status.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import java.util.List;

public interface MyContract {

    interface View extends IBaseView{

        void showUserInfo(UserInfoBean bean);

        void startQualification();


        void showRealNameTips();
    }

    interface Presenter {
        void onQualification();

        void changeLocation(List<CityJsonBean> list);

        void changeWorkerStatus();
    }

    interface Model {
    }
}
