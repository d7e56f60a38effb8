/*
 * Declares the authentication status screen: the Presenter fetches the stored authentication info
 * and looks up an address by province id, and the View shows the info, one address name or an
 * error.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.AuthenticationInfoBean;

public interface PersonAuthenticationStatusContract {
    interface View extends IBaseView {
        void showAuthenticationInfo(AuthenticationInfoBean authenticationInfoBean);

        void updateAddressView(String addressName);

        void getInfoError(boolean noNetwork, String message);

    }

    interface Presenter extends IPresenter<View> {
        void getAuthenticationInfo();

        //根据id获取政协委员地址
        void getAddressListData(String proviceId);

    }
}
