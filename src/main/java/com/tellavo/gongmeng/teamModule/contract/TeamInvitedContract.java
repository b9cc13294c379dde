/*
 * Defines the MVP contract for the invite screen, which shows a user looked up by phone and
 * submits the invitation.
 */
package com.tellavo.gongmeng.teamModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.teamModule.model.bean.FindUserBean;

public interface TeamInvitedContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateInfo(FindUserBean data);

        void showNoInviteTips(String message);

        void back();

    }

    interface Presenter {

        void onSubmit();

    }

}
