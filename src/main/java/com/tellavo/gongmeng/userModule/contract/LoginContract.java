/*
 * Declares the login screen's roles. The presenter handles phone, password and code edits, sending
 * a code, checking validity, logging in and switching to quick login. The view resizes fields,
 * toggles the login and send-code buttons, moves focus, shows invitation or enterprise details,
 * and navigates to the main or role-selection screen.
 */
package com.tellavo.gongmeng.userModule.contract;

import android.text.Editable;

import com.tellavo.gongmeng.base.IBaseView;

public interface LoginContract {
    interface View extends IBaseView{

        void setLoginEnable(boolean enable);

        void setSendCodeText(String text);

        void setPhoneEtTextSize(int size);

        void setPwEtTextSize(int size);

        void startMain();

        void setSendCodeEnable(boolean enable);

        void setCodeFocus();

        void showEnterpriseName(String name);

        void showInvitationLayout();

        void startSelectRole();

        void clearInput(String unit, int index);
    }
    interface Presenter {
        void onSendCode(String phone);

        void onPhoneEdit(Editable phone);

        void onInputPw(Editable pw);

        /**
         * Validity is checked from all three inputs plus an isBossAdmin flag, separately from
         * onLogin.
         */
        void checkValidity(String phone, String code, String pw, boolean isBossAdmin);

        void onLogin(String phone, String pw, String code, String registeredPhone);

        void unregister();

        void onChangeType(boolean quickLogin);
    }
    interface Model {
    }
}
