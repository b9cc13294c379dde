/*
 * Declares role selection: the presenter receives the chosen role as an int, and the view can open
 * the main screen, city selection, or go back.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface SelectRoleContract {
    interface View extends IBaseView{

        void startMain();


        void startSelectCity();

        void back();
    }
    interface Presenter {

        void selectRole(int role);
    }
    interface Model {
    }
}
