/*
 * Declares the address list screen: the Presenter lists, deletes and sets the default address, and
 * the View receives the list plus success or error callbacks.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.AddressBean;

import java.util.List;

public interface PersonAddressContract {
    interface View extends IBaseView {
        //获取地址列表
        void updateAddressList(List<AddressBean> address_lists);

        void updateAddressInfoSuccess();

        void updateAddressInfoError(boolean hidePop ,String message);

        /**
         * android.view.View is fully qualified because the nested View interface would otherwise
         * shadow it; the Presenter uses the same qualified type.
         */
        void updateViewEnabledStatus(android.view.View view, boolean z);
    }

    interface Presenter extends IPresenter<View> {
        //设置收货地址是否为默认地址
        void setDefaultAddress(android.view.View view, String addressId);

        //获取个人的收货地址列表
        void getUserAddressList();

        //删除收货地址
        void deleteAddress(android.view.View view, String addressId);

    }
}
