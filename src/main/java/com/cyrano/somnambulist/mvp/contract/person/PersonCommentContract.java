/*
 * Declares the comment history screen: the Presenter loads one page of commented articles and,
 * separately, the comment chart values, and each arrives at its own View callback.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.PersonCommentArticleBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCommentResponse;

import java.util.List;

public interface PersonCommentContract {
    interface View extends IBaseView {
        void showMessage(String lists);
        void userCommentList(List<PersonCommentArticleBean> data);//初始化列表
        void userCommentchartValue(List<PersonCommentResponse.CommentData> data);//初始化列表
        //错误信息
        void getCode(int code);
        /**
         * Carries the no-network flag and message alongside the code that getCode receives alone.
         */
        void getError(int code,  boolean noNetwork, String message);
    }

    interface Presenter extends IPresenter<View> {
        //初始化列表
        void getCommentList(int page);

        //api/mainapi.php/Member/commentchart  评论列表
        void getCommentchartValue();
    }
}
