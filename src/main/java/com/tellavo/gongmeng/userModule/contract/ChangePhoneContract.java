/*
 * Declares the roles for verifying a phone change. The presenter handles code input, sending the
 * code and submitting it. The view resizes the code field, updates the send-code button, and moves
 * to the new-phone step or closes.
 */
package com.tellavo.gongmeng.userModule.contract;

import android.text.Editable;

import com.tellavo.gongmeng.base.IBaseView;

public interface ChangePhoneContract {

    interface Model {
    }

    interface Presenter {

        void unregister();

        void onChange(String code);

        void onSendCode();

        void onInputCode(Editable code);
    }

    interface View extends IBaseView{

        void setCodeEtTextSize(int size);

        void setSendCodeEnable(boolean enable);

        void setSendCodeText(String text);

        void startNewPhone();

        void close();
    }
}
