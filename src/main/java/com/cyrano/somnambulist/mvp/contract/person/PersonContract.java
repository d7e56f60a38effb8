/*
 * Declares the personal center screen: the Presenter fetches user info and the home tab and option
 * lists, and the View gets success, token overdue and message callbacks plus both lists in one
 * Functions call.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.FirstPageTabSelectBean;
import com.cyrano.somnambulist.function.bean.person.ItemOptionBean;

import java.util.List;

public interface PersonContract {
    interface View extends IBaseView {
        void showMessage(String message);
        void getPersonUserInfoSuccess();

        void getPersonUserTokenOverdue();

        void Functions(List<FirstPageTabSelectBean> tabList, List<ItemOptionBean> list_options);
    }

    interface Presenter extends IPresenter<View> {
        //获取个人信息
        void getPersonUserInfo();

        //获取首页 导航条数据列表
        void getFunctions();
    }
}
