/*
 * Declares the settings screen. The presenter checks for updates and logs out. The view shows the
 * version text, an update tip or a version dialog built from VersionBean.ResultBean, the cache
 * size as a string, and can close.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;

public interface SettingContract {

    interface View extends IBaseView{

        void close();

        void showUpdateTips();

        void setVersionsTv(String version);

        void showVersionDialog(VersionBean.ResultBean bean);

        void showCache(String cacheSize);
    }

    interface Presenter {

        void onUpdate();

        void logout();
    }

    interface Model {
    }
}
