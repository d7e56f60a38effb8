/*
 * Pairs the new-or-edit shipping address View with its Presenter: saveAddress receives the form's
 * type, name, phone, region ids, detail and postal code, and the View's saveSuccess or saveError
 * receives the result.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

/**
 * 新增、编辑收货地址
 */
public interface PersonEditAddressContract {

    interface View extends IBaseView {

        void saveSuccess();

        void saveError(boolean isNetworkError, String error);
    }

    interface Presenter extends IPresenter<View> {
        //保存地址
        void saveAddress(String type, String name, String phone, String cProvinceId, String cCityId,
                         String cCountyId, String detail, String postalCode);
    }
}
