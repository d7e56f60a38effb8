/*
 * View callbacks for password recovery: SMS code sent, phone not registered, password updated, or
 * an error message.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

/**
 * 找回密码
 */
public interface PersonRetrievePasswordContract {

    interface View extends IBaseView {
        void sendMSMCodeSuccess();

        void phoneNotRegister();

        void updateSuccess();

        void showErrorMessage(String msg);
    }
}
