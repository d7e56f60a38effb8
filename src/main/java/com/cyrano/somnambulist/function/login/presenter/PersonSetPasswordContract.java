/*
 * View callbacks for setting a password at registration: success, or failure with its message.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

/**
 * 注册时设置密码
 */
public interface PersonSetPasswordContract {

    interface View extends IBaseView {
        void doPostPasswordSuccess();

        void loginFailed(String msg);
    }
}
