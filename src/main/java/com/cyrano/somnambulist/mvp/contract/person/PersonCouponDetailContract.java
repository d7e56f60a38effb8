/*
 * Declares a coupon detail screen where the Presenter requests details by cid and a use string,
 * and the View receives a CouponDetailBean or a message.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.CouponDetailBean;

public interface PersonCouponDetailContract {
    interface View extends IBaseView {
        void showMessage(String message);
        void CouponDetailInfo(CouponDetailBean bean);
    }

    interface Presenter extends IPresenter<View> {
        //兑换info  api/mainapi.php/Member/exchangeCoupon
        void getCouponDetail(String cid,String use);
    }
}
