/*
 * Lets a detail view show a ComplaintDetailBean and open the cancel flow with that bean. The
 * presenter's single action, onCancel, triggers that flow.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;

public interface ComplaintInfoBossContract {

    interface View extends IBaseView {

        void updateInfo(ComplaintDetailBean bean);

        void startCancel(ComplaintDetailBean bean);
    }

    interface Presenter {

        void onCancel();
    }

    interface Model {
    }
}
