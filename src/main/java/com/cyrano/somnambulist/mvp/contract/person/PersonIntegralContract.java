/*
 * Declares the points screen: the Presenter fetches points info, paged exchange records and coupon
 * lists, and the View receives each with its page numbers and a loadEnd callback.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.CouponBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralListBean;

import java.util.List;

public interface PersonIntegralContract {
    interface View extends IBaseView {
        void showMessage(String message);
        void IntegralInfo(PersonIntegralBean bean);
        /**
         * IntegralList gets a total page count while CouponList gets only the current page.
         */
        void IntegralList(int currentPage, int totalPage, List<PersonIntegralListBean> bean);
        void CouponList(int currentPage, List<CouponBean> bean);
        void loadEnd();
    }

    interface Presenter extends IPresenter<View> {
        //api/mainapi.php/Member/getCredit
        void getIntegralInfo();
        //兑换记录 //api/mainapi.php/Member/getCreditList
        void getIntegralList(int p);
        //所有权益「包括未开启」 //api/mainapi.php/Member/getCouponList
        void getCouponList(int page);
        //未使用权益「默认」
        void initData(int page);
        /**
         * Takes no page argument, unlike getIntegralList and getCouponList; getTotalPage and
         * getCouponTotalPage return the totals for the two lists.
         */
        void loadMore();
        void loadCouponMore();
        int getCouponTotalPage();
        int getTotalPage();
    }
}
