/*
 * Defines the main screen's MVP contract: MainPresenter closes the view, toggles message tips,
 * shows the version dialog and handles back presses.
 */
package com.tellavo.gongmeng.mainModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;

public interface MainContract {

    interface View extends IBaseView {

        void close();

        void changeMsgTips(boolean isShow);

        void showVersionDialog(VersionBean.ResultBean bean);
    }

    interface Model {

    }

    interface Presenter {

        void onBackPressed();
    }
}
