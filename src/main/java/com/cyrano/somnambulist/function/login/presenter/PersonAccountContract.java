/*
 * Declares the View callbacks a presenter calls to report a sent SMS code, phone binding, a
 * password change, errors and the Tencent check result.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

/**
 * 账号与安全：绑定/更换手机号、修改密码
 */
public interface PersonAccountContract {

    interface View extends IBaseView {
        void sendMSMCodeSuccess();

        void getPhoneCodeSuccess(int code);

        void bindPhoneSuccess();

        void doUpdatePasswordSuccess();

        void showErrorMessage(String msg);

        void tencentCheckResult(boolean isSuccess, String msg);
    }
}
