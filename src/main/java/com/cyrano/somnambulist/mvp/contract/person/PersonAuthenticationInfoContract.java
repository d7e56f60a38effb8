/*
 * Declares the authentication form screen: the Presenter loads region lists, submits
 * authentication info and fetches past submissions, and the View shows region choices, addresses,
 * progress, submit results and errors.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.function.bean.person.AuthListBean;

import java.util.List;

public interface PersonAuthenticationInfoContract {

    interface View extends IBaseView {

        /**
         * Takes province, city and county names as separate strings, while submitAuthInfo sends
         * only province and city ids.
         */
        void updateAddressView(String provinceName, String cityName, String countyName);

        void showAddressChoseDialog(List<RegionListResult.Region> dataList);

        void showProgressDialog(boolean b);

        void submitResult(boolean b, boolean isAuthentication, String statueDesc);

        void getDataError(boolean isAuthentication, String message);

        //查看已提交的审核信息
        void updateSubmitList(List<AuthListBean> auth_lists);
    }

    /**
     * getAddressList is overloaded, with no arguments and with two strings, so each call resolves
     * by argument count.
     */
    interface Presenter extends IPresenter<View> {

        //api/mainapi.php/Official/getAdress
        void getAddressList();

       //提交政协认证信息  api/mainapi.php/Member/Auth
        void submitAuthInfo(boolean isSubmit, String provinceId, String cityId);

        //获取审核信息列表 api/mainapi.php/Member/poster
        void getUserSubmitInfoList();

        //政协委员收货地址获取
        void getAddressList(String addressViewID, String choseAddressIdStr);
    }
}
