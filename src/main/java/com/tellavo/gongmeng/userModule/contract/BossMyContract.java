/*
 * Pairs a profile view that displays one UserInfoBean with a presenter role that declares no
 * methods.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

public interface BossMyContract {
    interface View extends IBaseView{

        void showUserInfo(UserInfoBean bean);
    }
    interface Presenter {
    }
}
