/*
 * Declares nickname editing: the presenter tracks edits and submits the nickname, and the view
 * toggles its clear control and reports success with an int type.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface SetNicknameContract {

    interface View extends IBaseView{
        void modifySuccessfully(int type);

        /**
         * visibility is passed as an int rather than a boolean.
         */
        void setClearVisibility(int visibility);
    }

    interface Presenter {
        void onSubmit(String nickname);

        void editNickname(String str);
    }

    interface Model {
    }
}
