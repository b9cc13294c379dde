/*
 * Declares a settings sub-screen whose presenter exposes only unsubscribe, with empty view and
 * model roles.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface SettingMoreContract {

    interface View extends IBaseView{
    }

    interface Presenter {

        void unsubscribe();
    }

    interface Model {
    }
}
