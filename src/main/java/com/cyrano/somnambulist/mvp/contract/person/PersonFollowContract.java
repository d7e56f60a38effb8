/*
 * Declares the follow list screen: the Presenter loads a page of followed entries and cancels a
 * follow of either kind, and the View receives the list, errors and a cancel result.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;

import java.util.List;

public interface PersonFollowContract {
    interface View extends IBaseView {
        void showMessage(String message);
        void userFollowList(List<PersonFollowListBean> arr);
        void getError(int code,boolean noNetwork, String message);
        /**
         * Carries success and network-error flags plus a PersonFollowListBean, which matches the
         * bean type both cancel methods take.
         */
        void cancelResult(boolean isSuccess,boolean isNetWorkError,String message, PersonFollowListBean bean);
    }

    interface Presenter extends IPresenter<View> {
        //关注
        void geFollowtList(int page);
        //征订点击 添加点击
        void cancelFollowCommitteeMember(android.view.View v, int position, PersonFollowListBean bean);

        void cancelFollowCPPCC(android.view.View v, int position, PersonFollowListBean bean);
    }
}
