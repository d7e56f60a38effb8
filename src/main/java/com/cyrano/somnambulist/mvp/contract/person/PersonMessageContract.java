/*
 * Declares the message center: the Presenter fetches a page of messages with a page size and marks
 * messages read by a state string, and the View receives the list, PageInfo separately, and errors
 * with a no-network flag.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.person.PersonMessageListBean;

import java.util.List;

public interface PersonMessageContract {
    interface View extends IBaseView {

        //初始化列表
        void updateMessage( List<PersonMessageListBean.UserSysmessageListBean> data);

        //更新分页信息
        void updatePageInfo(PageInfo pageInfo);

        void getDataError(boolean noNetwork, String message);

        //动画开始－调用
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        //获取消息列表
        void getMessageList(int page,int pageSize);

        //阅读消息
        void readMessage(String state);


    }
}
