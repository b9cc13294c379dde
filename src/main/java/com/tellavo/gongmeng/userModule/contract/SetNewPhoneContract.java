/*
 * Declares the roles for entering a new phone number. The presenter handles phone and code edits,
 * sending a code to the new phone, checking validity and changing the phone. The view resizes both
 * fields and toggles the send-code and change buttons.
 */
package com.tellavo.gongmeng.userModule.contract;

import android.text.Editable;

import com.tellavo.gongmeng.base.IBaseView;

public interface SetNewPhoneContract {

    interface Model {
    }

    interface Presenter {

        void unregister();

        void changePhone(String newPhone, String code);

        void onSendCode(String phone);

        void onPhoneEdit(Editable s);

        void onInputPw(Editable s);

        /**
         * Validity depends on both the new phone and the code; setChangeEnable is the view's
         * switch for the change button.
         */
        void checkValidity(String newPhone, String code);

    }

    interface View extends IBaseView{

        void setSendCodeEnable(boolean enable);

        void setSendCodeText(String text);

        void setPhoneEtTextSize(int size);

        void setPwEtTextSize(int size);

        void setChangeEnable(boolean enable);
    }
}
