/*
 * Defines the login contract: the View callbacks a login screen implements and the Presenter
 * operations that drive account-password login, third-party login and identity checks.
 */
package com.cyrano.somnambulist.function.login.presenter;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.login.model.MemberInfo;

public interface PersonLoginContract {

    interface View extends IBaseView {
        void loginSuccess();
        void OtherLoginSuccess(MemberInfo memberInfo);
        void loginFailedForCode(String errorMsg);
        void loginFailed(String errorMsg);
        /**
         * Receives the outcome of the identity check as a pass flag plus a message.
         */
        void tencentCheckResult(boolean result, String msg);
        void getCodeSuccess(int type);
    }

    interface Presenter extends IPresenter<View> {
        void doAccountPasswordLogin(String userName, String passWord);
        void tencentCheck(String name, String iDCard);
        void doOtherWayLogin(Activity activity, SHARE_MEDIA shareMedia);
    }
}
