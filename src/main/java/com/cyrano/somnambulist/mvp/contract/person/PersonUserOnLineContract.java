/*
 * Pairs an online status request taking uid and key with a no-argument View callback.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonUserOnLineContract {
    interface View extends IBaseView {
        void userOnLineInfo( );
    }

    interface Presenter extends IPresenter<View> {
        void userOnLineInfo(String uid, String key);
    }
}
