/*
 * Declares the complaint-revocation form: the view shows the complaint and goes back, and the
 * presenter submits a responsibility and a coordination opinion.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;

public interface RevocationComplaintContract {

    interface View extends IBaseView {

        void updateInfo(ComplaintDetailBean bean);

        void back();
    }

    interface Presenter {

        void submit(String responsibility, String coordinationOpinion);
    }

    interface Model {
    }
}
